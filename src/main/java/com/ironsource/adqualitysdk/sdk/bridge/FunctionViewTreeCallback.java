package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Calls a script function, with the callback and the given arguments, when the app's tree of views
 * has changed.
 */
final class FunctionViewTreeCallback implements ViewTreeCallback {
    private final List<Object> extraArgs;
    private final BridgeFunction function;
    private final BridgeFunctionContext context;
    private final BridgeCall call;

    FunctionViewTreeCallback(List<Object> extraArgs, BridgeFunction function, BridgeFunctionContext context,
            BridgeCall call) {
        this.extraArgs = extraArgs;
        this.function = function;
        this.context = context;
        this.call = call;
    }

    @Override
    public void onTreeChanged() {
        // The callback itself goes to the script function together with extraArgs, so the script
        // receives the very listener that fired.
        function.invoke(context, call, ViewListenerBinder.appendArgs(extraArgs, new Object[]{this}));
    }
}
