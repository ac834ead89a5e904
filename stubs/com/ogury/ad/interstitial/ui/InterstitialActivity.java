// Plain stand-in for Ogury's SDK class InterstitialActivity: only what the ad-quality bridge calls.
package com.ogury.ad.interstitial.ui;

public class InterstitialActivity {
}
