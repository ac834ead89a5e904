// Plain stand-in for FIVE's SDK class FiveAdVideoRewardEventListener: only what the ad-quality bridge calls.
package com.five_corp.ad;

public interface FiveAdVideoRewardEventListener {
}
