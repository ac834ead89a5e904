package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The adapter the AdMob descriptor creates; Alt is the one it creates when the alternate AdMob SDK
 * is present.
 */
class AdMobBridge extends BareSdkAdapter {

    AdMobBridge(String key) {
        super(key);
    }

    /**
     * Alt inherits everything, so only its type tells the two SDK variants apart.
     */
    static final class Alt extends AdMobBridge {
        Alt(String key) {
            super(key);
        }
    }
}
