package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the Chartboost descriptor creates. */
final class ChartboostProvider extends SdkAdapters {

    ChartboostProvider(String key) {
        super(key);
    }
}
