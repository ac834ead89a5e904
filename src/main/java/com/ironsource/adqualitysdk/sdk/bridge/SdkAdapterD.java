package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the BidMachine descriptor creates. */
final class SdkAdapterD extends SdkAdapters {

    SdkAdapterD(String key) {
        super(key);
    }
}
