package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the BidMachine descriptor creates. */
final class BidMachineAdapter extends SdkAdapters {

    BidMachineAdapter(String key) {
        super(key);
    }
}
