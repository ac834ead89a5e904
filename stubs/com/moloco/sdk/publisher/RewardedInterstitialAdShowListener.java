// Plain stand-in for Moloco's SDK interface RewardedInterstitialAdShowListener: only what the ad-quality bridge calls.
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAdShowListener {
}
