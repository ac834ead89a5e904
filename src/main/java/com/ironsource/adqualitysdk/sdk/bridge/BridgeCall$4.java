package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The bridge call whose activity events BridgeCall$4$5 hands on.
 */
final class BridgeCall$4 {
    final BridgeCall bridge;

    BridgeCall$4(BridgeCall bridge) {
        this.bridge = bridge;
    }
}
