package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Base of the ad-network bridges: each one keeps the SDK key it was made with, names its handlers,
 * resolves the network's classes by name and reads the network SDK's version.
 */
public abstract class BridgeBase {
    /**
     * Not final: setSdkKey replaces it under the instance lock.
     */
    private String sdkKey;
    private Map<String, MethodHandler> handlers;

    BridgeBase(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    // The bridge's handlers by name; built by the subclass.
    abstract Map<String, MethodHandler> createHandlerMap();

    // The network's class known under the given name, or null.
    abstract Class findClassByName(String name);

    // The version of the network's SDK as the SDK reports it.
    public abstract String getSdkVersion();

    // The version in the form the bridge reports it; bridges whose SDK reports a longer form
    // shorten it.
    public String getVersion() {
        return getSdkVersion();
    }

    public boolean isValid() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    // The handler registered under the name; the map is built on first use.
    final synchronized Object getHandler(String name) {
        // Built on first use under the lock, so createHandlerMap runs at most once per bridge; an
        // unknown name gets null.
        if (handlers == null) {
            handlers = createHandlerMap();
        }
        return handlers.get(name);
    }

    final synchronized void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    /**
     * Typed Object although the key is a String, so callers cast.
     */
    final synchronized Object getSdkKey() {
        return sdkKey;
    }

    // Tells the call context that a wrapped object of the network was called: the payload is the
    // wrapper followed by the call's arguments.
    final void reportCall(Object source, CallContext callContext, String name, Object... args) {
        // reportCall(w, ctx, "x", a, b) sends the payload [w, a, b]; with no extra arguments it is
        // just [w].
        List<Object> payload = new ArrayList<>();
        payload.add(source);
        payload.addAll(Arrays.asList(args));
        callContext.onMessage(name, payload);
    }

    // The first argument, as the given type.
    static Object readArgument(List<Object> args, Class type) {
        // Throws on an empty list and when the first argument is not of the type; a null first
        // argument passes.
        return type.cast(args.get(0));
    }

    // A call the bridge answers: the call's arguments in, its result out.
    interface MethodHandler {
        Object handle(List<Object> args, CallContext callContext);
    }
}
