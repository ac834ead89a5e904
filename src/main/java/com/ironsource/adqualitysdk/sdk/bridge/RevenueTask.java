package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Watches the activities for a RevenueReporter: when an activity comes back after a full-screen
 * ad's revenue was reported, it has RevenueTaskDelegate report that the ad is over.
 */
final class RevenueTask extends ActivityLifecycleHandler {
    final RevenueReporter reporter;

    RevenueTask(RevenueReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // It runs on the background thread, not in the lifecycle callback, for every resumed
        // activity.
        ThreadRunner.runOrPostToBackground(new RevenueTaskDelegate(this));
    }
}
