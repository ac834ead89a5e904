package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reports the calls made on a proxy of ReflectiveInvoker to a bridge call, as an event of the
 * handler's name with the proxy, the method's name and its arguments: at once when sync, else on
 * the background thread.
 */
final class ReflectionCallHandler implements InvocationHandler {
    private final ViewListenerBinder binder;
    private final String name;
    private final boolean sync;
    private final BridgeCall call;

    ReflectionCallHandler(ViewListenerBinder binder, String name, boolean sync, BridgeCall call) {
        this.binder = binder;
        this.name = name;
        this.sync = sync;
        this.call = call;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // The payload is the proxy, the method name and then the arguments, so a call with no
        // arguments gives a list of two.
        final List<Object> payload = new ArrayList<>();
        payload.add(proxy);
        payload.add(method.getName());
        if (args != null) {
            payload.addAll(Arrays.asList(args));
        }
        if (sync) {
            call.dispatch(name, payload);
        } else {
            ThreadRunner.runOrPostToBackground(new MainThreadTask() {
                @Override
                public void execute() {
                    call.dispatch(name, payload);
                }
            });
        }
        // ReflectiveInvoker drops this result and returns the target's result instead.
        return null;
    }
}
