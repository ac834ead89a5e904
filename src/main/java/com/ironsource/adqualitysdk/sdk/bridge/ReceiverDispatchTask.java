/*
 * Deferred half of ReceiverBinding.onReceive. It keeps the binding, context and intent until run,
 * then passes them to ReceiverBinding.dispatchReceive together with the binding's own fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverDispatchTask extends MainThreadTask {
    private ReceiverBinding binding;
    private Intent receivedIntent;
    private Context appContext;

    ReceiverDispatchTask(ReceiverBinding receiver, Context context, Intent intent) {
        binding = receiver;
        appContext = context;
        receivedIntent = intent;
    }

    @Override
    public final void run() {
        ReceiverBinding receiver = binding;
        ReceiverBinding.dispatchReceive(receiver, receiver.function, receiver.bridgeContext, receiver.call, receiver.extraArgs, appContext, receivedIntent);
    }
}
