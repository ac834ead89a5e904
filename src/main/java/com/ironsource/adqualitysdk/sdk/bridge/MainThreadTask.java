package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A piece of work the bridge hands to a thread or a Handler. Running it runs execute(); a task
 * overrides execute() or run().
 */
public abstract class MainThreadTask implements Runnable {
    @Override
    public void run() {
        execute();
    }

    /**
     * Empty by default, so a task overriding neither method does nothing when run.
     */
    public void execute() {
    }
}
