package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A statement of the bridge's script: evaluated once in its block, it may leave a flow mark on
 * its result.
 */
public abstract class Statement {
    /**
     * The value and any flow mark come back together in the returned EvalResult.
     */
    public abstract EvalResult evaluate(BridgeFunctionContext context, BridgeCall call);
}
