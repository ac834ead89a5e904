/* Stand-in for the LevelPlay interstitial ad (an ad service, not rebuilt here): it never loads an ad. */
package com.unity3d.mediation.interstitial;

public class LevelPlayInterstitialAd {
    private final String adUnitId;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
