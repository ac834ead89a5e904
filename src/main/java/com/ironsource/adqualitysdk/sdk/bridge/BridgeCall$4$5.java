package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class BridgeCall$4$5 extends MainThreadTask {
    private BridgeCall$4 owner;
    private String eventName;
    private Activity activity;

    BridgeCall$4$5(BridgeCall$4 owner, String eventName, Activity activity) {
        this.owner = owner;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BridgeCall.access$1100(
                owner.bridge,
                eventName,
                false,
                false,
                Collections.<Object>singletonList(activity));
    }
}
