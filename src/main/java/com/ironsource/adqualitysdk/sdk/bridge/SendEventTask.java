package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one named event of an EventSender on its thread, with the device's information, the
 * event's data and the last touch, and hands it to the callback on the main thread.
 */
final class SendEventTask extends MainThreadTask {
    private final EventSender sender;
    private final String name;
    private final JSONObject data;
    private final JSONObject extra;
    private final boolean detailed;
    private final EventSender.EventCallback callback;

    SendEventTask(EventSender sender, String name, JSONObject data, JSONObject extra, boolean detailed,
            EventSender.EventCallback callback) {
        this.sender = sender;
        this.name = name;
        this.data = data;
        this.extra = extra;
        this.detailed = detailed;
        this.callback = callback;
    }

    @Override
    public void execute() {
        final JSONObject event = sender.collectDeviceInfo(data, detailed, true, false);
        // Extra keys are merged before the name is added, so a name key in extra is overwritten.
        JsonUtils.merge(event, extra);
        try {
            // A null name removes any name key instead of storing one.
            event.put(JsonKeys.NAME, name);
        } catch (JSONException ignored) {
            // a name that JSON cannot hold is left out
        }
        // The event is built on this task's thread; only the callback is moved to the main thread.
        ThreadRunner.runOrPostToMain(new MainThreadTask() {
            @Override
            public void execute() {
                callback.onEventGenerated(event);
            }
        });
    }
}
