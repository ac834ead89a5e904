/*
 * Plain stand-in for the ad-quality SDK's public entry point (an ad service, not rebuilt here).
 * The bridge only names its class and asks for its version; being no release of the SDK, it
 * reports version 0.0.0.
 */
package com.ironsource.adqualitysdk.sdk;

public class IronSourceAdQuality {

    public static String getSDKVersion() {
        return "0.0.0";
    }
}
