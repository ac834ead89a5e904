/*
 * Plain stand-in for the ad-quality SDK's report sender (its reporting service, which sends reports
 * to its server, not rebuilt here). No server is reached in this build: reports go nowhere, and
 * there is no user id from the server.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ReportSender {
    private final List<JsonEventListener> listeners = new ArrayList<>();
    private SdkInitializer.ReadyCallback readyCallback;

    public ReportSender(Context context, DeviceInfo deviceInfo, ConfigStrings configStrings, boolean fromActivity,
            String appId, InitProgressListener progressListener) {
    }

    public String getUserId() {
        return null;
    }

    public synchronized void addListener(JsonEventListener listener) {
        listeners.add(listener);
    }

    public void setReadyCallback(SdkInitializer.ReadyCallback readyCallback) {
        this.readyCallback = readyCallback;
    }

    public void start() {
    }

    public void send(String name, String payload) {
    }
}
