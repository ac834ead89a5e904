// Plain stand-in for FIVE's SDK class FiveAd: only what the ad-quality bridge calls.
package com.five_corp.ad;

public class FiveAd {
    private static final FiveAd INSTANCE = new FiveAd();

    /**
     * Null here, unlike FIVE's SDK, which returns its version.
     */
    public static String getSdkSemanticVersion() {
        return null;
    }

    public static FiveAd getSingleton() {
        return INSTANCE;
    }
}
