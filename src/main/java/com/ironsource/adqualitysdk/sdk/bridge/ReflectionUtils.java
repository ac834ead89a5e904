package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Finds classes and methods by name for the bridge's calls into classes it does not link against.
 */
final class ReflectionUtils {
    private ReflectionUtils() {
    }

    // The class of that name, or null when the app does not have it
    static Class findClass(String name, boolean initialize) {
        try {
            // With initialize false, the class loads without running its static initializers.
            return Class.forName(name, initialize, ReflectionUtils.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // The public method of that name that takes the given objects: a static one when target is a
    // Class, else one of the target's class. Null when there is none.
    static Method findMethod(Object target, String name, List<Object> args) {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            // getMethods includes inherited public methods. The first one that fits is returned,
            // and their order is not fixed.
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] parameterTypes, List<Object> args) {
        if (parameterTypes.length != args.size()) {
            return false;
        }
        for (int i = 0; i < parameterTypes.length; i++) {
            // A null argument fits any parameter, but a primitive parameter never fits, since
            // isInstance is false for primitive classes.
            if (args.get(i) != null && !parameterTypes[i].isInstance(args.get(i))) {
                return false;
            }
        }
        return true;
    }
}
