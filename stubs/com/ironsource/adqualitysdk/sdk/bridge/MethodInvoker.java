/*
 * Plain stand-in for the ad-quality SDK's reflective invoker of other SDKs' methods (not rebuilt
 * here). It calls nothing in this build.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class MethodInvoker {
    private MethodInvoker() {
    }

    public static Object invoke(Class type, Object target, ClassRegistry registry, Object argument) {
        return null;
    }

    public static List<Object> invokeAll(Class type, Object target, ClassRegistry registry) {
        return new ArrayList<>();
    }
}
