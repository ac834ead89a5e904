package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Calls the methods of a class that a ClassRegistry selects, on the target or, where there is
 * none, statically. A method is selected when the class or one of its superclasses up to the
 * registry's level declares it, it returns the registry's target class (any type when none is
 * set), its parameter types are the registry's classes, and its modifiers hold every bit of the
 * mask and none of the flags. Without a target only static methods are selected; a disabled
 * registry, or none, selects nothing.
 */
public final class MethodInvoker {

    // The result of the first selected method, called with the argument where it takes one.
    public static Object invoke(Class type, Object target, ClassRegistry registry, Object argument) {
        List<Method> methods = select(type, target, registry);
        // An empty selection gives null. getDeclaredMethods returns methods in no fixed order, so
        // with several matches which one runs is not fixed.
        return methods.isEmpty() ? null : call(methods.get(0), target, argument);
    }

    public static List<Object> invokeAll(Class type, Object target, ClassRegistry registry) {
        List<Object> results = new ArrayList<Object>();
        for (Method method : select(type, target, registry)) {
            // Every method is called without an argument; one taking a parameter receives null.
            results.add(call(method, target, null));
        }
        return results;
    }

    private static List<Method> select(Class type, Object target, ClassRegistry registry) {
        List<Method> selected = new ArrayList<Method>();
        if (registry == null || !registry.isEnabled()) {
            return selected;
        }
        // Parameter types must match exactly and in order; an empty class list selects only
        // no-argument methods.
        Class[] parameters = registry.getClasses().toArray(new Class[0]);
        // An override is called once, through the subclass that declares it.
        Set<String> signatures = new HashSet<String>();
        Class owner = type;
        // Depth 0 is the class itself and level 1 adds its direct superclass; the walk also stops
        // past Object.
        for (int depth = 0; owner != null && depth <= registry.getLevel(); depth++) {
            for (Method method : owner.getDeclaredMethods()) {
                int modifiers = method.getModifiers();
                // Keying on the name is enough because every candidate has the same parameter
                // types. signatures.add comes last so only a method passing every other test
                // claims its name.
                if (!method.isSynthetic()
                        && (registry.getTargetClass() == null || method.getReturnType() == registry.getTargetClass())
                        && Arrays.equals(method.getParameterTypes(), parameters)
                        && (modifiers & registry.mask) == registry.mask && (modifiers & registry.flags) == 0
                        && (target != null || Modifier.isStatic(modifiers))
                        && signatures.add(method.getName())) {
                    selected.add(method);
                }
            }
            owner = owner.getSuperclass();
        }
        return selected;
    }

    private static Object call(Method method, Object target, Object argument) {
        // Lets private and protected methods be called too.
        method.setAccessible(true);
        try {
            // With no parameters the argument is dropped; for a static method the target is
            // ignored.
            return method.getParameterTypes().length == 0 ? method.invoke(target) : method.invoke(target, argument);
        } catch (ReflectiveOperationException e) {
            // Also wraps InvocationTargetException, so an exception thrown by the called method
            // arrives as its cause.
            throw new IllegalStateException(e);
        }
    }
}
