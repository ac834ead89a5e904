/*
 * Connects a BroadcastReceiver to a bridge function. onReceive invokes the function with
 * (receiver, context, intent, extras...), directly when sync is set. Otherwise it posts a
 * ReceiverDispatchTask, which later calls dispatchReceive with the fields it reads back from this
 * binding.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverBinding extends BroadcastReceiver {
    final BridgeFunction function;
    final BridgeCall call;
    final List extraArgs;
    final BridgeFunctionContext bridgeContext;

    private boolean sync;
    private ViewListenerBinder outer;

    ReceiverBinding(ViewListenerBinder binder, boolean isSync, BridgeFunction fn, BridgeFunctionContext ctx, BridgeCall bridgeCall, List args) {
        outer = binder;
        sync = isSync;
        function = fn;
        bridgeContext = ctx;
        call = bridgeCall;
        extraArgs = args;
    }

    /**
     * Static entry used by the deferred task; it builds the same argument order as the inline path
     * in onReceive.
     */
    static void dispatchReceive(ReceiverBinding receiver, BridgeFunction function, BridgeFunctionContext ctx, BridgeCall call, List extraArgs, Context context, Intent intent) {
        function.invoke(ctx, call, ViewListenerBinder.appendArgs(extraArgs, new Object[]{receiver, context, intent}));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (sync) {
            function.invoke(bridgeContext, call, ViewListenerBinder.appendArgs(extraArgs, new Object[]{this, context, intent}));
        } else {
            ThreadRunner.runOrPostToBackground(new ReceiverDispatchTask(this, context, intent));
        }
    }
}
