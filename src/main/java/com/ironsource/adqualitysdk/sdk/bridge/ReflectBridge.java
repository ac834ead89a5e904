/*
 * Lets bridge calls reach reflection and value lookup through the bridge object held by
 * AdQualityRuntime. invokeMethod and prepareInvoke decode a positional argument list into a class,
 * a target object and a ClassRegistry, and pass them to MethodInvoker. stringify routes to the
 * bridge's class-name, member-name or stringify lookups. The call methods wrap a FunctionRef call
 * in a RequestCallback, let the function produce RequestSettings, and ask the bridge for one
 * Accessor or a list of them. callFunctionAll and evaluate then unwrap those accessors into plain
 * values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ReflectBridge extends BridgeFunctionBase {

    // Accepts (target, registry), (class, registry, arg), (class, target, registry),
    // (target, registry, arg) or (class, target, registry, arg).
    public static Object invokeMethod(List<Object> args) {
        ClassRegistry registry = null;
        Class type = null;
        Object obj = null;
        Object arg0 = null, arg1 = null;

        switch (args.size()) {
            case 2:
                // When index 0 is a Class, obj stays null because arg0 is never set, so the
                // invocation has no target instance.
                if (args.get(0) instanceof Class) {
                    type = getArg(args, 0, Class.class);
                } else {
                    arg0 = getArg(args, 0, Object.class);
                    if(arg0 != null) {
                        type = arg0.getClass();
                    }
                }
                registry = getArg(args, 1, ClassRegistry.class);
                obj = arg0;
                break;
            case 3:
                // With three elements and a leading Class, the type of index 1 decides the layout:
                // a ClassRegistry means the third element is the argument, and anything else means
                // the third element is the registry.
                if (args.get(0) instanceof Class) {
                    type = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof ClassRegistry) {
                        registry = getArg(args, 1, ClassRegistry.class);
                        arg1 = getArg(args, 2, Object.class);
                    } else {
                        obj = getArg(args, 1, Object.class);
                        registry = getArg(args, 2, ClassRegistry.class);
                    }
                } else {
                    obj = getArg(args, 0, Object.class);
                    // In this layout the target's runtime class supplies the type, so index 0 must
                    // be non-null.
                    type = obj.getClass();
                    registry = getArg(args, 1, ClassRegistry.class);
                    arg1 = getArg(args, 2, Object.class);
                }
                break;
            case 4:
                type = getArg(args, 0, Class.class);
                obj = getArg(args, 1, Object.class);
                registry = getArg(args, 2, ClassRegistry.class);
                arg1 = getArg(args, 3, Object.class);
                break;
        }

        AdQualityRuntime.getInstance().getBridge();
        return MethodInvoker.invoke(type, obj, registry, arg1);
    }

    /**
     * Uses the same layouts as invokeMethod without a trailing argument and returns
     * MethodInvoker.invokeAll's list.
     */
    public static List<Object> prepareInvoke(List<Object> args) {
        ClassRegistry registry = null;
        Class type = null;
        Object arg0 = null;

        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    type = getArg(args, 0, Class.class);
                } else {
                    arg0 = getArg(args, 0, Object.class);
                    if (arg0 != null) {
                        type = arg0.getClass();
                    }
                }
                registry = getArg(args, 1, ClassRegistry.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    type = getArg(args, 0, Class.class);
                    // A registry at index 1 means any third element is ignored.
                    if (args.get(1) instanceof ClassRegistry) {
                        registry = getArg(args, 1, ClassRegistry.class);
                    } else {
                        arg0 = getArg(args, 1, Object.class);
                        registry = getArg(args, 2, ClassRegistry.class);
                    }
                } else {
                    arg0 = getArg(args, 0, Object.class);
                    type = arg0.getClass();
                    registry = getArg(args, 1, ClassRegistry.class);
                }
                break;
        }

        AdQualityRuntime.getInstance().getBridge();
        return MethodInvoker.invokeAll(type, arg0, registry);
    }

    /**
     * Pairs the list at index 0 with the int at index 1 in a FunctionRef.Pair.
     */
    public static FunctionRef.Pair createListWrapper(List<Object> args) {
        List<Object> list = getArg(args, 0, List.class);
        int index = getArg(args, 1, Integer.class);

        return new FunctionRef.Pair(list, index);
    }

    public static String stringify(List<Object> args) {
        String stringified = "";
        // A leading Class selects a class-name lookup with the String at index 1. Otherwise the
        // type of index 1 chooses between stringify and a member-name lookup.
        if (args.get(0) instanceof Class) {
            final Class type = getArg(args, 0, Class.class);
            final String className = getArg(args, 1, String.class);
            stringified = AdQualityRuntime.getInstance().getBridge().getClassName(type, className);
        } else {
            Object obj = getArg(args, 0, Object.class);
            if (args.get(1) instanceof List) {
                List<Object> list = getArg(args, 1, List.class);
                // A plain List is converted to a JSONArray so that both branches call the same
                // bridge stringify method.
                JSONArray array = new JSONArray(list);
                stringified = AdQualityRuntime.getInstance().getBridge().stringify(obj, array);
            } else if (args.get(1) instanceof JSONArray) {
                JSONArray array = getArg(args, 1, JSONArray.class);
                stringified = AdQualityRuntime.getInstance().getBridge().stringify(obj, array);
            } else {
                String itemName = getArg(args, 1, String.class);
                stringified = AdQualityRuntime.getInstance().getBridge().getMemberName(obj, itemName);
            }
        }
        return stringified;
    }

    /**
     * The FunctionRef at index 1 builds RequestSettings from a callback that calls it with the
     * bridge call's tag and the list at index 2. The bridge then resolves those settings against
     * the object at index 0. A null function gives null.
     */
    public final <T> Accessor<T> callFunction(BridgeFunctionContext context, final BridgeCall bridgeCall, List<Object> args) {
        Object thisArg = getArg(args, 0, Object.class);
        final FunctionRef fn = getArg(args, 1, FunctionRef.class);
        final List<Object> contextArgs = getListArg(args, 2);

        if (fn != null) {
            RequestSettings settings = fn.request(new RequestCallback() {
                @Override
                public void makeJSCall() throws Throwable {
                    fn.call(bridgeCall.getTag(), contextArgs);
                }
            });
            return AdQualityRuntime.getInstance().getBridge().get(thisArg, settings);
        }
        return null;
    }

    /**
     * Works the same way as callFunction but asks the bridge for every matching Accessor.
     */
    public final List<Accessor> callFunctionRaw(BridgeFunctionContext context, final BridgeCall bridgeCall, List<Object> args) {
        Object thisArg = getArg(args, 0, Object.class);
        final FunctionRef fn = getArg(args, 1, FunctionRef.class);
        final List<Object> contextArgs = getListArg(args, 2);
        if (fn != null) {
            RequestSettings settings = fn.request(new RequestCallback() {
                @Override
                public void makeJSCall() throws Throwable {
                    fn.call(bridgeCall.getTag(), contextArgs);
                }
            });
            return AdQualityRuntime.getInstance().getBridge().getAll(thisArg, settings);
        }
        return null;
    }

    public final List<Object> callFunctionAll(BridgeFunctionContext context, final BridgeCall bridgeCall, List<Object> args) {
        // Never returns null: a null raw list yields an empty list, and null accessors are
        // skipped, so the result may be shorter than the raw list.
        List<Object> result = new ArrayList<Object>();
        List<Accessor> raw = callFunctionRaw(context, bridgeCall, args);
        if (raw == null) {
            return result;
        }
        for (Accessor val : raw) {
            if (val != null) {
                result.add(val.getValue());
            }
        }
        return result;
    }

    /**
     * Returns the single accessor's value, or null when callFunction found no function or no
     * accessor.
     */
    public final Object evaluate(BridgeFunctionContext context, BridgeCall bridgeCall, List<Object> args) {
        Object value = null;
        Accessor ref = callFunction(context, bridgeCall, args);
        if (ref != null) {

            value = ref.getValue();
        }

        return value;
    }
}
