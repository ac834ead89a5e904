// Plain stand-in for Fyber FairBid's SDK interface InterstitialListener: only what the ad-quality bridge calls.
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
