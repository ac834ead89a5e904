/*
 * Plain stand-in for the ad-quality SDK's settings (its configuration service, not rebuilt here).
 * Nothing configures it here, so the interpreter's source tracking stays off.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    private boolean active;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    // The delay before a reported revenue is handed on; none is configured here
    public long getDelay() {
        return 0L;
    }
}
