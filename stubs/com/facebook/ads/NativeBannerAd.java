// Plain stand-in for Facebook Audience Network's SDK class NativeBannerAd: only what the ad-quality bridge calls.
package com.facebook.ads;

public class NativeBannerAd {
}
