// Plain stand-in for Presage (Ogury)'s SDK interface PresageInterstitialCallback: only what the ad-quality bridge calls.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
}
