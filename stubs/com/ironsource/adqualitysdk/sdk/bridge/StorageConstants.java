/*
 * Plain stand-in for the ad-quality SDK's constants (not rebuilt here). The key of its stored
 * values' encryption is hidden, so it is not here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StorageConstants {
    public static final String KEY = null;

    private StorageConstants() {
    }
}
