package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeCall$9$2 extends MainThreadTask {
    private BridgeCall$9 owner;
    private String eventName;
    private List payload;

    BridgeCall$9$2(BridgeCall$9 owner, String eventName, List payload) {
        this.owner = owner;
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override
    public final void run() {
        BridgeCall$9.access$800(owner, eventName, payload);
    }
}
