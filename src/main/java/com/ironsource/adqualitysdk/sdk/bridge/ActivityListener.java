package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/**
 * Receives the activity lifecycle events ActivityTracker passes on, and the app's moves to the
 * foreground (its first activity started) and to the background (its last activity stopped).
 */
public interface ActivityListener {
    void onActivityCreated(Activity activity, Bundle bundle);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    void onActivityDestroyed(Activity activity);

    /**
     * The activity given is the one whose start brought the app to the foreground.
     */
    void onAppForeground(Activity activity);

    /**
     * The activity given is the last one to stop.
     */
    void onAppBackground(Activity activity);
}
