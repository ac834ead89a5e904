// Plain stand-in for Ogury's SDK class OguryInterstitialAd: only what the ad-quality bridge calls.
package com.ogury.ad;

public class OguryInterstitialAd {
    private OguryInterstitialAdListener listener;

    public void setListener(OguryInterstitialAdListener listener) {
        this.listener = listener;
    }
}
