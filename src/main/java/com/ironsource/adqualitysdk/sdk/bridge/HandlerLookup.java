/*
 * Returns the bridge's handler registered under the name passed as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class HandlerLookup implements BridgeBase.MethodHandler {
    private BridgeBase bridge;

    HandlerLookup(BridgeBase bridgeBase) {
        this.bridge = bridgeBase;
    }

    @Override
    public final Object handle(List<Object> list, CallContext callContext) {
        // An empty list or a non-String first element throws before the bridge is consulted.
        return this.bridge.getHandler((String) list.get(0));
    }
}
