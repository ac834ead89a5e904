package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeCall$1 implements CallContext {
    final BridgeCall bridge;

    BridgeCall$1(BridgeCall bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onMessage(String eventName, List<Object> payload) {
        BridgeCall.access$1100(bridge, eventName, true, false, payload);

        BridgeCall.access$1000(
                bridge,
                new BridgeCall$1$3(this, eventName, false, payload),
                false);

        BridgeCall.access$1000(
                bridge,
                new BridgeCall$1$3(this, eventName, true, payload),
                true);
    }
}
