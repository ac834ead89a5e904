package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Whether AdMobClassLookup takes the alternate AdMob SDK as present without looking its class up.
 * Nothing in the project switches it on.
 */
final class AlternateAdMobSwitch {

    /**
     * Constant false, so the alternate SDK counts as present only by its class lookup.
     */
    static boolean isEnabled() {
        return false;
    }
}
