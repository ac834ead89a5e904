package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the AppLovin descriptor creates. */
final class AppLovinBridge extends BareSdkAdapter {

    /**
     * Adds nothing to BareSdkAdapter, so its SDK version is always null.
     */
    AppLovinBridge(String key) {
        super(key);
    }
}
