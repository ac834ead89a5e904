package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the BidMachine descriptor creates. */
final class BidMachineAdapter extends BareSdkAdapter {

    /**
     * Adds nothing to BareSdkAdapter, so its SDK version is always null.
     */
    BidMachineAdapter(String key) {
        super(key);
    }
}
