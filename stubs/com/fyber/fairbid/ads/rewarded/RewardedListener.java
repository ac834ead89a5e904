// Plain stand-in for Fyber FairBid's SDK interface RewardedListener: only what the ad-quality bridge calls.
package com.fyber.fairbid.ads.rewarded;

public interface RewardedListener {
}
