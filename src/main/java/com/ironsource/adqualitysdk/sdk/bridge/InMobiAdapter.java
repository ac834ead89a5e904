package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the InMobi descriptor creates. */
final class InMobiAdapter extends BareSdkAdapter {

    /**
     * Only forwards the key; all behaviour comes from BareSdkAdapter.
     */
    InMobiAdapter(String key) {
        super(key);
    }
}
