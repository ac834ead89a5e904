package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the Pangle (ByteDance) descriptors creates. */
final class SdkAdapterB extends SdkAdapters {

    SdkAdapterB(String key) {
        super(key);
    }
}
