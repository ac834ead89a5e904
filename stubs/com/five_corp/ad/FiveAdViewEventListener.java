// Plain stand-in for FIVE's SDK class FiveAdViewEventListener: only what the ad-quality bridge calls.
package com.five_corp.ad;

public interface FiveAdViewEventListener {
}
