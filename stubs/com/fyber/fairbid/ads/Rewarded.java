// Plain stand-in for Fyber FairBid's SDK class Rewarded: only what the ad-quality bridge calls.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

public class Rewarded {
    private static RewardedListener rewardedListener;

    /**
     * Kept but never called, unlike FairBid's.
     */
    public static void setRewardedListener(RewardedListener rewardedListener) {
        Rewarded.rewardedListener = rewardedListener;
    }
}
