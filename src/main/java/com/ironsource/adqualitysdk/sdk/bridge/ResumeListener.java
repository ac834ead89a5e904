package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Told by ActivityResumeWatcher when the user leaves an activity and when they come back.
 */
public interface ResumeListener {
    /**
     * This receives the activity the user left.
     */
    void onLeave(Activity activity);

    void onReturn(Activity activity);
}
