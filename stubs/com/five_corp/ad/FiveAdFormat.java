// Plain stand-in for FIVE's SDK class FiveAdFormat: only what the ad-quality bridge calls.
package com.five_corp.ad;

public class FiveAdFormat {
}
