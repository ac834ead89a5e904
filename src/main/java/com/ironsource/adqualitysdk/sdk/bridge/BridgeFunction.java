package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A function of the bridge's script that the SDK calls back, with its arguments, in a block of
 * the script and a running call.
 */
public interface BridgeFunction {
    /**
     * Called with the enclosing block, the running call and the argument list.
     */
    EvalResult invoke(BridgeFunctionContext context, BridgeCall call, List<Object> args);

    String getName();
}
