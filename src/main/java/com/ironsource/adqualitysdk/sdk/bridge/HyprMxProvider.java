package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the HyprMX descriptor creates. */
final class HyprMxProvider extends SdkAdapters {

    HyprMxProvider(String key) {
        super(key);
    }
}
