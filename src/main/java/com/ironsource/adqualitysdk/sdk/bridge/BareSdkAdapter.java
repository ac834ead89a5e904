package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the adapters the SDK descriptors create for networks the bridge has no calls for: they
 * answer no handler, know no class by name, and report no SDK version unless the subclass can read
 * one. The MBridge and Mintegral adapters are kept here.
 */
abstract class BareSdkAdapter extends BridgeBase {

    BareSdkAdapter(String key) {
        super(key);
    }

    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        // A new empty map; getHandler keeps it, so every handler name then resolves to null.
        return new HashMap<>();
    }

    @Override
    final Class findClassByName(String name) {
        return null;
    }

    /**
     * Not final, unlike the two methods above, so a subclass that can read the network's version
     * overrides this.
     */
    @Override
    public String getSdkVersion() {
        return null;
    }

    static final class MBridgeAdapter extends BareSdkAdapter {
        MBridgeAdapter(String key) {
            super(key);
        }
    }

    static final class MIntegralAdapter extends BareSdkAdapter {
        MIntegralAdapter(String key) {
            super(key);
        }
    }
}
