// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveAdManager: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    /**
     * Null here, unlike DT Exchange, which returns its version.
     */
    public static String getVersion() {
        return null;
    }
}
