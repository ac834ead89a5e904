// Plain stand-in for Amazon APS's SDK class ApsAdView: only what the ad-quality bridge calls.
package com.amazon.aps.ads;

public class ApsAdView {
}
