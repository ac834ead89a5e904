// Plain stand-in for Facebook Audience Network's SDK class DynamicLoaderFactory: only what the ad-quality bridge calls.
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFactory {
    public static DynamicLoader getDynamicLoader() {
        return null;
    }
}
