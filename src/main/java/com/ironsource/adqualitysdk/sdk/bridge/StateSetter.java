package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class StateSetter implements BridgeBase.MethodHandler {
    private BridgeBase bridge;

    StateSetter(BridgeBase bridgeBase) {
        this.bridge = bridgeBase;
    }

    @Override
    public final Object handle(List<Object> list, CallContext callContext) {
        // Text is set before the state is read, so the returned state reflects the new text.
        this.bridge.setText((String) BridgeBase.readArgument(list, String.class));
        return this.bridge.getState();
    }
}
