// Plain stand-in for Moloco's SDK class InterstitialAd: only what the ad-quality bridge calls.
package com.moloco.sdk.publisher;

public class InterstitialAd {
}
