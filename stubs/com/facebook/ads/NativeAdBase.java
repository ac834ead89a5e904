// Plain stand-in for Facebook Audience Network's SDK class NativeAdBase: only what the ad-quality bridge calls.
package com.facebook.ads;

public class NativeAdBase {
}
