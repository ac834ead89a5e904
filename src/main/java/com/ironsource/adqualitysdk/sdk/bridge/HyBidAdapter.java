package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the HyBid descriptor creates. */
final class HyBidAdapter extends BareSdkAdapter {

    /**
     * Passes the key on unchanged and adds nothing to BareSdkAdapter.
     */
    HyBidAdapter(String key) {
        super(key);
    }
}
