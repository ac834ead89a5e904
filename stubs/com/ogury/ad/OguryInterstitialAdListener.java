// Plain stand-in for Ogury's SDK interface OguryInterstitialAdListener: only what the ad-quality bridge calls.
package com.ogury.ad;

public interface OguryInterstitialAdListener {
}
