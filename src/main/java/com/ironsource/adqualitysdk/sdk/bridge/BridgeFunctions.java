/*
 * Gives scripts entry points that read arguments by position through getArg and forward to
 * singletons (ComponentRegistry, LayoutTouchMonitor, ActivityTracker, SdkConfig) or to the
 * BridgeCall passed in. Most methods are one-line getters. Those that act only by side effect
 * return null, so the script sees no value. addListener wraps a script function in
 * ScriptEventListener and registers it on the call, so later events invoke the function with a
 * fixed argument order. decryptString decodes a log tag while holding XorDecodeState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.XorDecodeState.index;
import static com.ironsource.adqualitysdk.sdk.bridge.XorDecodeState.lock;

import android.app.Activity;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class BridgeFunctions extends BridgeFunctionBase {

    /**
     * Character source and 64-bit multiplier for this class's own decryptString. The base class's
     * fields of the same names are private and separate.
     */
    private static char[] ciphertext = {};
    private static long decryptKey = 723373940113802113L;

    /**
     * Last touch recorded by LayoutTouchMonitor. Each call reads it again, so two separate calls
     * may see different touches.
     */
    private static TouchStats getTouchStats() {
        return LayoutTouchMonitor.getInstance().getLastTouch();
    }

    public static JSONObject getInfoJson() {
        return ComponentRegistry.getInstance().getSettings().getJson();
    }

    public static boolean isFlagEnabled() {
        return ComponentRegistry.getInstance().isEnabled();
    }

    public static double getDoubleValue() {
        return ComponentRegistry.getInstance().getDouble();
    }

    public static boolean isDebugMode() {
        return ComponentRegistry.getInstance().isDebug();
    }

    public static String getConfigString() {
        return ComponentRegistry.getInstance().getSettings().getName();
    }

    public static JSONObject getConfigObject() {
        return ComponentRegistry.getInstance().getSettings().getConfigJson();
    }

    public static AdInfoReport createAdInfoReport() {
        return new AdInfoReport();
    }

    public static AdEventPayload createAdEventPayload() {
        return new AdEventPayload();
    }

    public static OwnedEventPayload createOwnedEventPayload() {
        return new OwnedEventPayload();
    }

    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public static JSONObject getDeviceJson() {
        return JsonUtils.toJsonObject(ComponentRegistry.getInstance().getConfig());
    }

    /**
     * This is the event time of the last touch, not the current time; getUptime gives the current
     * elapsed time.
     */
    public static long getTimestamp() {
        return getTouchStats().getEventTime();
    }

    public static Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    /**
     * Argument 0 must be a String or null and argument 1 a JSONObject or null, or getArg throws
     * ClassCastException. Fewer than two arguments throws from List.get before anything is sent.
     */
    public static Object sendJsonCallback(BridgeCall call, List<Object> args) {
        String eventName = getArg(args, 0, String.class);
        JSONObject value = getArg(args, 1, JSONObject.class);
        call.sendJson(eventName, value);
        return null;
    }

    public static Object getContext(BridgeCall call) {
        return call.getContext();
    }

    /**
     * A null argument registers nothing, and an argument that is not a BridgeFunction throws. The
     * listener keeps this call's context, so the function later runs in the scope it was added
     * from.
     */
    public final Object addListener(BridgeCall call, List<Object> args, BridgeFunctionContext context) {
        BridgeFunction function = getArg(args, 0, BridgeFunction.class);
        if (function != null) {
            call.addCallback(new ScriptEventListener(function, context, call));
        }

        return null;
    }

    public static String getNodeValue(BridgeCall call) {
        return call.getNode().getValue();
    }

    public static String getAppKey(BridgeCall call) {
        return call.getTaskManager().getAppKey();
    }

    public static String getSettingsName(BridgeCall call) {
        return call.getTaskManager().getSettingsName();
    }

    public static String getSdkKey(BridgeCall call) {
        return call.getTaskManager().getSdkKey();
    }

    public static long getUptime() {
        return Clock.elapsedTimeMillis();
    }

    public static String getAdTypeName(List<Object> args) {
        // toLowerCase() without a locale uses the device's default locale on the enum name.
        return ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class)).name().toLowerCase();
    }

    /**
     * Missing or non-list event arguments become an empty list through getListArg. With no
     * AdController the event is dropped silently, and null is returned either way.
     */
    public final Object notifyEvent(List<Object> args) {
        String eventName = getArg(args, 0, String.class);
        List<Object> eventArgs = getListArg(args, 1);
        AdController adController = SdkConfig.getInstance().getAdController();
        if (adController == null) {
            return null;
        } else {
            adController.notify(eventName, eventArgs);
            return null;
        }
    }

    public static JSONObject getCallJson(BridgeCall call) {
        return call.getJson();
    }

    public static Object logMessage(List<Object> args) {
        float maxVolume = AudioTrack.getMaxVolume();
        // The tag is decoded from this class's ciphertext; its offset is one minus the sign of
        // AudioTrack.getMaxVolume(). Argument 0 is the message and must be a String or null.
        ErrorLogger.logInfoTagged(decryptString((char) (45924 - (byte) KeyEvent.getModifierMetaStateMask()), TextUtils.getOffsetAfter("", 0) + 12, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), getArg(args, 0, String.class));
        return null;
    }

    public static EventPayload createEventPayload() {
        return new EventPayload();
    }

    public static String getPolicyVersion(BridgeCall call) {
        return call.getTaskManager().getPolicyVersion();
    }

    public static Object getTaskManager(BridgeCall call) {
        return call.getTaskManager();
    }

    public static Object getConfigValue(List<Object> args) {
        String key = getArg(args, 0, String.class);
        return ComponentRegistry.getInstance().getSettings().getValue(key);
    }

    public static JSONObject getDeviceInfoJson() {
        // Reading the stats once keeps x, y and both times from the same touch, even if a new
        // touch arrives meanwhile.
        TouchStats stats = getTouchStats();
        return JsonUtils.buildDeviceJson(stats.getX(), stats.getY(), stats.getEventTime(), stats.getTimestamp());
    }

    // Decodes an obfuscated string from the ciphertext table with a position-dependent xor.
    private static String decryptString(char key, int length, int offset) {
        // index is a static field of XorDecodeState and is shared with BridgeListFunctions'
        // decoder, so this one lock serializes both classes' decoding.
        synchronized (lock) {
            char[] res = new char[length];
            for (index = 0; index < length; index++) {
                // The long product index * decryptKey is xored with the promoted chars, and the
                // char cast keeps the low 16 bits. At index 0 the product is 0, so the first
                // character is ciphertext[offset] ^ key. offset + length must stay within
                // ciphertext.
                res[index] = (char) (ciphertext[offset + index] ^ index * decryptKey ^ key);
            }
            return new String(res);
        }
    }

    /**
     * A script function listening to the events of a bridge call. It is called with the event's name,
     * its payload and the two flags of the dispatch (at once in the caller's thread; on the background
     * thread), so the function picks the dispatches it acts on.
     */
    static final class ScriptEventListener {
        private final BridgeFunction function;
        private final BridgeFunctionContext context;
        private final BridgeCall call;

        ScriptEventListener(BridgeFunction function, BridgeFunctionContext context, BridgeCall call) {
            this.function = function;
            this.context = context;
            this.call = call;
        }

        void onEvent(String eventName, boolean immediate, boolean background, List<Object> payload) {
            // The list order is name, payload, immediate, background, which differs from the
            // parameter order: payload comes second.
            function.invoke(context, call, Arrays.<Object>asList(eventName, payload, immediate, background));
        }
    }
}
