// Plain stand-in for Ogury's SDK class Ogury: only what the ad-quality bridge calls.
package com.ogury.sdk;

public class Ogury {
    public static String getSdkVersion() {
        // Null here; Ogury's SDK returns its version string.
        return null;
    }
}
