package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the SuperAwesome descriptor creates. */
final class AwesomeAdsAdapter extends SdkAdapters {

    AwesomeAdsAdapter(String key) {
        super(key);
    }
}
