// Plain stand-in for Facebook Audience Network's SDK class InterstitialAd: only what the ad-quality bridge calls.
package com.facebook.ads;

public class InterstitialAd {
    private InterstitialAdListener adListener;

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }
}
