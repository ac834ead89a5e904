/*
 * Gives every ActivityListener callback an empty body, so a subclass overrides only the events it
 * acts on; the events it leaves alone arrive and are dropped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/**
 * An ActivityListener that ignores every event; a handler overrides the events it needs.
 */
public abstract class ActivityLifecycleHandler implements ActivityListener {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * The app-level events are empty too, so a handler that wants only activity events can ignore
     * the foreground and background moves.
     */
    @Override
    public void onAppForeground(Activity activity) {
    }

    @Override
    public void onAppBackground(Activity activity) {
    }
}
