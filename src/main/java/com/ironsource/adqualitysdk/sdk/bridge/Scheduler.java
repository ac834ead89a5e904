package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs the tasks a bridge call posts, on the main thread or on the background thread.
 */
public interface Scheduler {
    /**
     * One call per task; the flag picks the background thread over the main one.
     */
    void post(MainThreadTask task, boolean background);
}
