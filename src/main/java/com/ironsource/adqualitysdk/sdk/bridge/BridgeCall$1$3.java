package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeCall$1$3 extends MainThreadTask {
    private BridgeCall$1 owner;
    private String eventName;
    private boolean deferred;
    private List payload;

    BridgeCall$1$3(BridgeCall$1 owner, String eventName, boolean deferred, List payload) {
        this.owner = owner;
        this.eventName = eventName;
        this.deferred = deferred;
        this.payload = payload;
    }

    @Override
    public final void run() {
        BridgeCall.access$1100(owner.bridge, eventName, false, deferred, payload);
    }
}
