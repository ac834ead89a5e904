// Plain stand-in for Facebook Audience Network's SDK class AdSdkVersion: only what the ad-quality bridge calls.
package com.facebook.ads.internal.settings;

public class AdSdkVersion {
}
