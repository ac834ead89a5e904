// Plain stand-in for Tapjoy's SDK class Tapjoy: only what the ad-quality bridge calls.
package com.tapjoy;

public class Tapjoy {
    /**
     * Always null here; Tapjoy returns its version.
     */
    public static String getVersion() {
        return null;
    }
}
