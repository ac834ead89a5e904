package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the SuperAwesome descriptor creates. */
final class AwesomeAdsAdapter extends BareSdkAdapter {

    /**
     * Adds nothing to BareSdkAdapter, so its SDK version is always null.
     */
    AwesomeAdsAdapter(String key) {
        super(key);
    }
}
