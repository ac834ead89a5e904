// Plain stand-in for Fyber FairBid's SDK class Interstitial: only what the ad-quality bridge calls.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public class Interstitial {
    private static InterstitialListener interstitialListener;

    /**
     * Kept but never called, unlike FairBid's.
     */
    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        Interstitial.interstitialListener = interstitialListener;
    }
}
