// Plain stand-in for GDT (Tencent Ads)'s SDK interface RewardVideoADListener: only what the ad-quality bridge calls.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
