// Plain stand-in for FIVE's SDK class FiveAdLoadListener: only what the ad-quality bridge calls.
package com.five_corp.ad;

public interface FiveAdLoadListener {
}
