package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the HyprMX descriptor creates. */
final class HyprMxAdapter extends BareSdkAdapter {

    /**
     * Hands the key to BareSdkAdapter as is, with no behaviour of its own.
     */
    HyprMxAdapter(String key) {
        super(key);
    }
}
