// Plain stand-in for Presage (Ogury)'s SDK class PresageSdk: only what the ad-quality bridge calls.
package io.presage.common;

public class PresageSdk {
    /**
     * Always null here; the SDK returns its version.
     */
    public static String getAdsSdkVersion() {
        return null;
    }
}
