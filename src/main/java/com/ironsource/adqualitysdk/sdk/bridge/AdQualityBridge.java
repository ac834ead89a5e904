package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/** The adapter the ad-quality descriptor AdQualityClassLookup creates; it reports the ad-quality SDK's version. */
final class AdQualityBridge extends BareSdkAdapter {

    AdQualityBridge(String key) {
        super(key);
    }

    /**
     * The version comes from the ad-quality SDK itself, not from any network SDK.
     */
    @Override
    public String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }
}
