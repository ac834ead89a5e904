// Plain stand-in for FIVE's SDK class FiveAdInterstitialEventListener: only what the ad-quality bridge calls.
package com.five_corp.ad;

public interface FiveAdInterstitialEventListener {
}
