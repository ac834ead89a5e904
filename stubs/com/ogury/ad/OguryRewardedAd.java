// Plain stand-in for Ogury's SDK class OguryRewardedAd: only what the ad-quality bridge calls.
package com.ogury.ad;

public class OguryRewardedAd {
    private OguryRewardedAdListener listener;

    public void setListener(OguryRewardedAdListener listener) {
        this.listener = listener;
    }
}
