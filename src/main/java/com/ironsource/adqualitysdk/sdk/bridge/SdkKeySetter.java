package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Handler that sets the bridge's SDK key from the call's String argument and returns the key as
 * read back.
 */
final class SdkKeySetter implements BridgeBase.MethodHandler {
    private BridgeBase bridge;

    SdkKeySetter(BridgeBase bridgeBase) {
        this.bridge = bridgeBase;
    }

    @Override
    public final Object handle(List<Object> list, CallContext callContext) {
        // The key is set before it is read, so the answer is the new key.
        this.bridge.setSdkKey((String) BridgeBase.readArgument(list, String.class));
        return this.bridge.getSdkKey();
    }
}
