// Plain stand-in for Moloco's SDK interface BannerAdShowListener: only what the ad-quality bridge calls.
package com.moloco.sdk.publisher;

public interface BannerAdShowListener {
}
