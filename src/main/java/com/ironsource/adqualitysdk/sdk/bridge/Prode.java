package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Whether the descriptors' probe is switched on: when it is, AdMobClassLookup takes the alternate
 * AdMob SDK as present without looking its class up. Nothing in the project switches it on.
 */
final class Prode {

    static boolean isEnabled() {
        return false;
    }
}
