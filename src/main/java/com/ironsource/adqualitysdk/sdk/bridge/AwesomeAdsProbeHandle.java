package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the SuperAwesome descriptor creates. */
final class AwesomeAdsProbeHandle extends SdkAdapters {

    AwesomeAdsProbeHandle(String key) {
        super(key);
    }
}
