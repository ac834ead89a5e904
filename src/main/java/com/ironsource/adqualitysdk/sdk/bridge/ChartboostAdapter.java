package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the Chartboost descriptor creates. */
final class ChartboostAdapter extends BareSdkAdapter {

    /**
     * The key is passed unchanged to BareSdkAdapter.
     */
    ChartboostAdapter(String key) {
        super(key);
    }
}
