// Plain stand-in for Amazon DTB (Amazon Publisher Services)'s SDK class AdRegistration: only what the ad-quality bridge calls.
package com.amazon.device.ads;

public class AdRegistration {
    /**
     * Null here. The SDK returns its version string.
     */
    public static String getVersion() {
        return null;
    }

    public static String getAppKey() {
        return null;
    }
}
