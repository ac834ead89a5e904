/*
 * Calls loadAd with the step's ad key only when step.force is set. It passes a LaunchTask that
 * links back to this task, so later tasks can reach the step's config.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Starts ad loading if {@link InitStep#force} is true.
 */
final class StartTask extends MainThreadTask {
    final InitStep step;

    StartTask(InitStep step) {
        this.step = step;
    }

    @Override
    public final void run() {
        if (this.step.force) {
            SdkConfig.getAdController(this.step.config).loadAd(this.step.adKey, new LaunchTask(this));
        }
    }
}
