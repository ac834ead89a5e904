// Plain stand-in for Moloco's SDK class RewardedInterstitialAd: only what the ad-quality bridge calls.
package com.moloco.sdk.publisher;

public class RewardedInterstitialAd {
}
