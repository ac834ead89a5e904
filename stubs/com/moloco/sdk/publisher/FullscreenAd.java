// Plain stand-in for Moloco's SDK class FullscreenAd: only what the ad-quality bridge calls.
package com.moloco.sdk.publisher;

public class FullscreenAd {
}
