/*
 * Plain stand-in for the ad-quality SDK's ad listener (part of its public API, not rebuilt here):
 * told when an ad of a unit is shown and closed.
 */
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {
    void adDisplayed(String adUnitId, ISAdQualityAdType adType);

    void adClosed(String adUnitId, ISAdQualityAdType adType);
}
