// Plain stand-in for Facebook Audience Network's SDK class RewardedVideoAdListener: only what the ad-quality bridge calls.
package com.facebook.ads;

public interface RewardedVideoAdListener {
}
