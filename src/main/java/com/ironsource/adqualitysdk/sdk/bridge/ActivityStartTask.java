/*
 * Task that hands one captured activity to ActivityHelper.handleActivityStart when executed; the
 * tracker posts one each time it records a current activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityStartTask extends MainThreadTask {

    private Activity activity;

    ActivityStartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ActivityHelper.handleActivityStart(activity);
    }

}
