/*
 * Plain stand-in for the ad-quality SDK's registry of its components and server settings (filled
 * by the SDK from its server, not rebuilt here). Nothing fills it: there are no settings, no user
 * data and no session token, flags are off and no component is available.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    private final Settings settings = new Settings();
    private final Session session = new Session();
    private final List<ConfigListener> configListeners = new ArrayList<>();
    private final List<Object> components = new ArrayList<>();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SdkProviders providers, ConfigStrings configStrings, ComponentListener listener,
            long timeout) {
    }

    public synchronized void addConfigListener(ConfigListener listener) {
        configListeners.add(listener);
    }

    public synchronized void register(Object component) {
        components.add(component);
    }

    public boolean isAvailable(String name, String appId) {
        return false;
    }

    public Map<String, Object> getConfig() {
        return new HashMap<>();
    }

    public Settings getSettings() {
        return settings;
    }

    public UserData getUserData() {
        return null;
    }

    public Session getSession() {
        return session;
    }

    public double getDouble() {
        return 0.0;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isDebug() {
        return false;
    }

    public boolean isTestMode() {
        return false;
    }

    public interface ComponentListener {
        void onConfigTimeout();

        void onNoNetwork();
    }

    // The settings the SDK's server sent; none here.
    public static final class Settings {
        public JSONObject getJson() {
            return new JSONObject();
        }

        public JSONObject getConfigJson() {
            return new JSONObject();
        }

        public String getName() {
            return null;
        }

        public Object getValue(String name) {
            return null;
        }
    }

    // The SDK's session with its server; none here, so it has no token.
    public static final class Session {
        public String getToken() {
            return null;
        }
    }
}
