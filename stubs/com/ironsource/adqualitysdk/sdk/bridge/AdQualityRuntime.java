/*
 * Plain stand-in for the ad-quality SDK's runtime and its reflective bridge into other SDKs' objects
 * (not rebuilt here). The bridge reaches nothing in this build: lookups find nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class AdQualityRuntime {
    private static final AdQualityRuntime INSTANCE = new AdQualityRuntime();
    private final Bridge bridge = new Bridge();

    public static AdQualityRuntime getInstance() {
        return INSTANCE;
    }

    public Bridge getBridge() {
        return bridge;
    }

    public static final class Bridge {
        public <T> Accessor<T> get(Object target, RequestSettings settings) {
            return null;
        }

        public List<Accessor> getAll(Object target, RequestSettings settings) {
            return new ArrayList<>();
        }

        public String getClassName(Class type, String key) {
            return null;
        }

        public String getMemberName(Object target, String name) {
            return null;
        }

        public String stringify(Object target, JSONArray path) {
            return null;
        }
    }
}
