package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The SDK's initialisation that a ReportSender reports its progress to.
 */
final class InitProgressListener {
    /**
     * Set once when the listener is made and never replaced.
     */
    private final InitTask initTask;

    InitProgressListener(InitTask initTask) {
        this.initTask = initTask;
    }
}
