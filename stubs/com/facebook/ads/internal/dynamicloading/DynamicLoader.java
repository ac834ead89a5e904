// Plain stand-in for Facebook Audience Network's SDK class DynamicLoader: only what the ad-quality bridge calls.
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoader {
}
