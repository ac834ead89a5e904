package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

/**
 * A script function listening to the events of a bridge call. It is called with the event's name,
 * its payload and the two flags of the dispatch (at once in the caller's thread; on the background
 * thread), so the function picks the dispatches it acts on.
 */
final class BridgeFunctions$3 {
    private final BridgeFunction function;
    private final BridgeFunctionContext context;
    private final BridgeCall call;

    BridgeFunctions$3(BridgeFunction function, BridgeFunctionContext context, BridgeCall call) {
        this.function = function;
        this.context = context;
        this.call = call;
    }

    void onEvent(String eventName, boolean immediate, boolean background, List<Object> payload) {
        function.invoke(context, call, Arrays.<Object>asList(eventName, payload, immediate, background));
    }
}
