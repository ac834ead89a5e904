package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the Pangle (ByteDance) descriptors create. */
final class PangleAdapter extends SdkAdapters {

    PangleAdapter(String key) {
        super(key);
    }
}
