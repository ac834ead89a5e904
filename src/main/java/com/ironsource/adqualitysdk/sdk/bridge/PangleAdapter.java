package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the Pangle (ByteDance) descriptors create. */
final class PangleAdapter extends BareSdkAdapter {

    /**
     * The key is passed on unchanged to BareSdkAdapter.
     */
    PangleAdapter(String key) {
        super(key);
    }
}
