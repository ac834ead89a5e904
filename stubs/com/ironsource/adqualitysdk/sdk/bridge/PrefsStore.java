/*
 * Plain stand-in for the ad-quality SDK's store of values in the app's shared preferences (not
 * rebuilt here): a preferences file of the given name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public class PrefsStore {
    private final SharedPreferences preferences;

    public PrefsStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    // The string values whose keys start with the prefix, at most limit of them
    public AbstractMap<String, String> getAll(String prefix, int limit) {
        HashMap<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (values.size() >= limit) {
                break;
            }
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                values.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return values;
    }
}
