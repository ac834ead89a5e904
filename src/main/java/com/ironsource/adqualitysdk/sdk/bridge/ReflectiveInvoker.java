package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Makes the proxies through which the bridge watches the calls an SDK makes on an interface, and
 * reads the script's values as flags.
 */
final class ReflectiveInvoker {
    private ReflectiveInvoker() {
    }

    // A proxy of the interface: each call is reported to the handler, then made on the target
    // (when there is one), whose result it returns.
    static Object createHandler(Class type, final Object target, final InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // The handler sees the call first, and its result is dropped.
                handler.invoke(proxy, method, args);
                if (target == null) {
                    return null;
                }
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // The target's own exception is rethrown so callers see it unwrapped.
                    throw e.getCause();
                }
            }
        });
    }

    // A Boolean is itself; any other value is true unless it is null
    static boolean evaluate(Object value) {
        return new EvalResult(value).asBoolean();
    }
}
