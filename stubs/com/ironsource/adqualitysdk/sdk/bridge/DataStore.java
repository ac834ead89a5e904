/*
 * Plain stand-in for the ad-quality SDK's store of its script configuration and session (filled by
 * the SDK from its server, not rebuilt here). Nothing fills it: it has no sections, no client
 * configuration, no keys and no session.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public class DataStore {
    private final Map<String, SectionConfig> sections = new HashMap<>();
    private final TaskSink taskSink = new TaskSink();

    public Map<String, SectionConfig> getSections() {
        return sections;
    }

    public TaskSink getTaskSink() {
        return taskSink;
    }

    public ClientConfig getClientConfig() {
        return null;
    }

    public String getAppKey() {
        return null;
    }

    public String getSessionId() {
        return null;
    }

    public String getSessionKey(String sdkKey) {
        return null;
    }

    public String getSettingValue() {
        return null;
    }

    public String getSettingsUrl() {
        return null;
    }

    public String getSettingsName() {
        return null;
    }
}
