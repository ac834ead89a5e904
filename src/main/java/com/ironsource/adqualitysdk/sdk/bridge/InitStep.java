package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * What a start of the SDK does once it is initialised: load the ad under a key (when forced), send
 * the start report with an id or without, and start the report sender again.
 */
final class InitStep {
    final SdkConfig config;
    final String adKey;
    final boolean force;
    final boolean hasId;
    final String id;
    final boolean restart;

    /**
     * Stores every argument as given, without checks, so a null config, key or id is kept.
     */
    InitStep(SdkConfig config, String adKey, boolean force, boolean hasId, String id, boolean restart) {
        this.config = config;
        this.adKey = adKey;
        this.force = force;
        this.hasId = hasId;
        this.id = id;
        this.restart = restart;
    }
}
