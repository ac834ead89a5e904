// Plain stand-in for Presage (Ogury)'s SDK class InterstitialActivity: only what the ad-quality bridge calls.
package io.presage.interstitial;

public class InterstitialActivity {
}
