package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class BridgeCall$6 implements ViewPredicate {
    private BridgeCall bridge;
    private BridgeFunction function;

    BridgeCall$6(BridgeCall bridge, BridgeFunction function) {
        this.bridge = bridge;
        this.function = function;
    }

    @Override
    public final boolean isViewAllowed(View view) {
        return function.invoke(
        BridgeCall.access$900(this.bridge),
        this.bridge,
        Collections.<Object>singletonList(view)).asBoolean();
    }
}
