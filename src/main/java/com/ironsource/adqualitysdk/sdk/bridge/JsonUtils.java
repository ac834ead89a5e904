package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the JSON of the bridge's configuration and reports.
 */
final class JsonUtils {
    private JsonUtils() {
    }

    // Makes one item of a configuration's list or map from its JSON value.
    interface Converter<T> {
        T convert(Object value);
    }

    static JSONObject toJsonObject(Map<String, ?> values) {
        // A null map gives an empty object, never null, so callers can put into the result
        // directly.
        return values == null ? new JSONObject() : new JSONObject(values);
    }

    // A touch as the reports write it: where it went down, its uptime and its wall-clock time
    static JSONObject buildDeviceJson(int x, int y, long eventTime, long timestamp) {
        JSONObject json = new JSONObject();
        try {
            json.put(JsonKeys.X, x);
            json.put(JsonKeys.Y, y);
            json.put(JsonKeys.EVENT_TIME, eventTime);
            json.put(JsonKeys.TIMESTAMP, timestamp);
        } catch (JSONException ignored) {
            // numbers always fit
        }
        return json;
    }

    // Puts every key of the source into the target, over the target's own
    static void merge(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
                // the key is left as it was
            }
        }
    }

    static JSONObject copy(JSONObject json) {
        JSONObject copy = new JSONObject();
        // Copies only the top level: nested objects and arrays stay shared with the original. A
        // null json gives an empty copy.
        merge(copy, json);
        return copy;
    }

    // Null when there is no array
    static <T> List<T> toList(JSONArray array, Converter<T> converter) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Every element goes through the converter, so the list has array.length() items in
            // the array's order.
            list.add(converter.convert(array.opt(i)));
        }
        return list;
    }

    // Null when there is no object
    static <V> Map<String, V> toMap(JSONObject json, Converter<V> converter) {
        if (json == null) {
            return null;
        }
        Map<String, V> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A HashMap keeps no key order, and a null from the converter is stored as the value.
            map.put(key, converter.convert(json.opt(key)));
        }
        return map;
    }

    // The strings of the array under the key, or the fallback when there is none
    static List<String> optStringList(JSONObject json, String key, List<String> fallback) {
        // A null json throws, and a key holding something other than an array also yields the
        // fallback.
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return fallback;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optString never returns null, so the list holds no null entries.
            list.add(array.optString(i));
        }
        return list;
    }
}
