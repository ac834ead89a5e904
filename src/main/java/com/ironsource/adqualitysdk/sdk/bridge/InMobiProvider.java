package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the InMobi descriptor creates. */
final class InMobiProvider extends SdkAdapters {

    InMobiProvider(String key) {
        super(key);
    }
}
