// Plain stand-in for Presage (Ogury)'s SDK class PresageInterstitial: only what the ad-quality bridge calls.
package io.presage.interstitial;

public class PresageInterstitial {
    private PresageInterstitialCallback interstitialCallback;

    public void setInterstitialCallback(PresageInterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }
}
