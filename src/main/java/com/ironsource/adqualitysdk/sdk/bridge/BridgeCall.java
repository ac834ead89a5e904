package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * One running call of the bridge's script: the tag its logs carry, the scopes its names are read
 * from and the fields the script reads from it.
 */
public class BridgeCall {
    private String tag;
    private final FieldScopeStack scope = new FieldScopeStack();
    private final Map<String, Object> fields = new HashMap<>();

    final String getTag() {
        return tag;
    }

    final FieldScopeStack getScope() {
        return scope;
    }

    final Object getField(String name) {
        return fields.get(name);
    }

    // The call as the runtime runs it: the task manager and the section of the configuration it
    // runs for, the scheduler of its posted tasks, its root block and the script functions
    // listening to its events. No anonymous class may live in this file: the names BridgeCall$1,
    // $4, $5, $6 and $9 are taken.
    private TaskManager taskManager;
    private Scheduler scheduler;
    private TaskNode node;
    private final BridgeFunctionContext functionContext = new BridgeFunctionContext(null);
    private final JSONObject json = new JSONObject();
    private final List<BridgeFunctions$3> callbacks = new CopyOnWriteArrayList<>();
    private final CallContext callContext = new BridgeCall$1(this);
    private volatile boolean cancelled;

    BridgeCall() {
    }

    BridgeCall(TaskManager taskManager, Scheduler scheduler, BridgeBase policy, TaskNode node, TaskSink sink) {
        this.taskManager = taskManager;
        this.scheduler = scheduler;
        this.node = node;
        // The call's logs carry the name of its section
        this.tag = node != null ? node.getKey() : null;
    }

    final TaskManager getTaskManager() {
        return taskManager;
    }

    final TaskNode getNode() {
        return node;
    }

    final Context getContext() {
        return taskManager.getAppContext();
    }

    final BridgeFunctionContext getFunctionContext() {
        return functionContext;
    }

    // The JSON the script keeps on the call
    final JSONObject getJson() {
        return json;
    }

    // Sends the JSON as an event to every call of the task manager
    final void sendJson(String eventName, JSONObject value) {
        taskManager.dispatchEvent(eventName, Collections.<Object>singletonList(value));
    }

    final void addCallback(BridgeFunctions$3 callback) {
        callbacks.add(callback);
    }

    // An event of the SDK for the call's listeners: told at once, then on the main thread, then on
    // the background thread
    final void dispatch(String eventName, List<Object> payload) {
        if (!cancelled) {
            callContext.onMessage(eventName, payload);
        }
    }

    final void cancel() {
        cancelled = true;
        callbacks.clear();
    }

    static BridgeFunctionContext access$900(BridgeCall call) {
        return call.functionContext;
    }

    static void access$1000(BridgeCall call, MainThreadTask task, boolean background) {
        call.scheduler.post(task, background);
    }

    static void access$1100(BridgeCall call, String eventName, boolean immediate, boolean background,
            List<Object> payload) {
        for (BridgeFunctions$3 callback : call.callbacks) {
            callback.onEvent(eventName, immediate, background, payload);
        }
    }

    // Whether the activity is one the filter names (by class name); no filter takes every activity
    static boolean access$1200(Activity activity, List filter) {
        return filter == null || filter.isEmpty() || filter.contains(activity.getClass().getName());
    }
}
