// Plain stand-in for FIVE's SDK class FiveAdListener: only what the ad-quality bridge calls.
package com.five_corp.ad;

public interface FiveAdListener {
}
