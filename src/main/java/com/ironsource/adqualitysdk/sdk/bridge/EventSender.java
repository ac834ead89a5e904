/*
 * Builds event JSON for one labelled session and sends it through a private background thread. The
 * constructor starts a HandlerThread and binds the handler to its looper. sendArray and sendEvent
 * post tasks to that handler, so tasks run one at a time in the order they were posted.
 * collectDeviceInfo fills each event: it takes the superclass's device fields, then adds
 * wall-clock and elapsed times, the label, the event type, an index, an optional test flag, the
 * user id and the last touch. Key strings come from xorDecode and keyedDecode, and the static
 * counter and tempState fields are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender extends DeviceInfoCollector {
    /**
     * Each method reassigns this and tempState modulo 128, so after any update they hold a value
     * from 0 to 127.
     */
    static int counter = 1;
    static int tempState;
    private static char[] cipherChars = {};
    /**
     * xorDecode multiplies this by the character position and XORs the result into each output
     * char.
     */
    private static long xorKey = 5472208067325909720L;
    private static long keyedXorKey = 1286633909584155132L;
    /**
     * This label and the eventType below are set once in the constructor and copied into every
     * event that collectDeviceInfo builds.
     */
    private String label;
    private int eventType;

    private Handler handler;
    /**
     * currentIndex reports this value when it is non-zero.
     */
    int index;
    int pending;

    public interface EventCallback {
        void onEventGenerated(JSONObject jsonObject);
    }

    EventSender(Context context, DeviceInfo deviceInfo, int eventType, String label, long startTime) {
        super(context, deviceInfo, startTime);
        this.eventType = eventType;
        this.index = 0;
        this.pending = 1;
        this.label = label;
        // The thread must be started before getLooper is called, because getLooper returns null
        // while the thread is not alive.
        HandlerThread handlerThread = new HandlerThread(xorDecode((char) Color.red(0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23, AndroidCharacter.getMirror('0') - 48).intern());
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    // Device info collection and JSON population
    @Override
    public final JSONObject collectDeviceInfo(JSONObject json, boolean detailed, boolean includeTouchData, boolean extended) {
        long time;
        long elapsed;
        // Both clocks are read together under the instance lock, before the slower superclass
        // work, so the pair describes nearly the same moment.
        synchronized (this) {
            time = Clock.currentTimeMillis();
            elapsed = Clock.elapsedTimeMillis();
        }
        JSONObject info = super.collectDeviceInfo(json, detailed, includeTouchData, extended);
        try {
            // optLong returns 0 when the key is absent or not numeric, so 0 means there is no
            // stored timestamp to align with.
            long optLong = info.optLong(JsonKeys.TIMESTAMP);
            info.remove(JsonKeys.TIMESTAMP);
            if (optLong != 0) {
                // Move the elapsed time back to the moment stored under the timestamp key
                long adjustedElapsed = elapsed - (time - optLong);
                // The current wall-clock and elapsed readings are kept under their own keys before
                // both values are replaced by the aligned pair.
                info.put(xorDecode((char)(TextUtils.lastIndexOf("", '0') + 1), 4 - (ViewConfiguration.getZoomControlsTimeout() < 0L ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : 1)), 23 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), time);
                info.put(keyedDecode("", Gravity.getAbsoluteGravity(0, 0)).intern(), elapsed);
                time = optLong;
                elapsed = adjustedElapsed;
            }
            // Writes either the fresh readings or the aligned pair, depending on whether a stored
            // timestamp was found.
            info.put(keyedDecode("", TextUtils.getOffsetBefore("", 0)).intern(), time);
            info.put(xorDecode((char)(ViewConfiguration.getPressedStateDuration() >> 16), (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)) + 2, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26).intern(), elapsed);
            info.put(xorDecode((char) (43808 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 4 - KeyEvent.normalizeMetaState(0), TextUtils.getOffsetBefore("", 0) + 28).intern(), this.label);
            info.put(keyedDecode("", View.combineMeasuredStates(0, 0)).intern(), this.eventType);
            info.put(xorDecode((char) (14682 - MotionEvent.axisFromString("")), 2 - ImageFormat.getBitsPerPixel(0), android.os.Process.getGidForName("") + 33).intern(), currentIndex());
            if (ComponentRegistry.getInstance().isTestMode()) {
                info.put(keyedDecode("", View.combineMeasuredStates(0, 0)).intern(), true);
            }
            UserData userData = ComponentRegistry.getInstance().getUserData();
            if (userData != null) {
                String userId = userData.getUserId();
                // The user id is added only when it is neither null nor empty.
                if (!TextUtils.isEmpty(userId)) {
                    info.put(keyedDecode("", Color.argb(0, 0, 0, 0)).intern(), userId);
                }
            }
            if (includeTouchData) {
                // addTouchData synchronizes on this instance, so touch data cannot be added while
                // another thread is adding it.
                addTouchData(info);
            }
        } catch (JSONException e) {
            // When a put fails, the error is logged and info is still returned, holding whatever
            // fields were written before the failure.
            ErrorLogger.logErrorWithThrowable(xorDecode((char) KeyEvent.normalizeMetaState(0), 24 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)), ViewConfiguration.getEdgeSlop() >> 16).intern(), keyedDecode("", Color.green(0)).intern(), e);
        }
        return info;
    }

    // Background task dispatched to handler
    public final void sendArray(final JSONArray events, final boolean detailed, final EventCallback callback) {
        // Everything in this task runs on the handler thread. Only the callback is handed back
        // through ThreadRunner.
        handler.post(new MainThreadTask() {
            private static int counter = 1;
            private static int state;
            // shiftDecode subtracts this from every char after adding its key, so a char c becomes
            // c + key - 165, cut to 16 bits by the char cast.
            private static int shift = 165;

            // Shifts each char by key minus shift, then optionally rotates and reverses the result
            private static String shiftDecode(boolean reverse, int length, String input, int rotation, int key) {
                char[] charArray = input != null ? input.toCharArray() : null;
                // The ShiftState counters are static and shared, so this lock stops concurrent
                // calls from overwriting each other's index.
                synchronized (ShiftState.lock) {
                    char[] output = new char[length];
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        ShiftState.current = charArray[ShiftState.index];
                        output[ShiftState.index] = (char) (ShiftState.current + key); output[ShiftState.index] -= shift; ShiftState.index++;
                    }
                    if (rotation > 0) {
                        ShiftState.rotation = rotation;
                        char[] rotated = new char[length];
                        System.arraycopy(output, 0, rotated, 0, length);
                        System.arraycopy(rotated, 0, output, length - ShiftState.rotation, ShiftState.rotation);
                        System.arraycopy(rotated, ShiftState.rotation, output, 0, length - ShiftState.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        ShiftState.index = 0;
                        while (ShiftState.index < length) {
                            int next = ShiftState.index + 1; ShiftState.index = next;
                            reversed[ShiftState.index - 1] = output[length - next];
                        }
                        output = reversed;
                    }
                    return new String(output);
                }
            }

            @Override
            public final void execute() {
                state = (counter + 55) % 128;
                // Passing null and false asks for a fresh object without touch data, and the
                // events array is attached afterwards.
                JSONObject event = collectDeviceInfo(null, detailed, false, false);
                try {
                    event.put(shiftDecode(false, 6 - Color.alpha(0), "", 5 - (SystemClock.elapsedRealtime() < 0 ? -1 : (SystemClock.elapsedRealtime() == 0 ? 0 : 1)), 275 + TextUtils.indexOf("", "")).intern(), events);
                    state = (counter + 113) % 128;
                } catch (JSONException e) {
                    ErrorLogger.logErrorWithThrowable(shiftDecode(true, android.os.Process.getGidForName("") + 24, "", 23 - View.MeasureSpec.makeMeasureSpec(0, 0), 268 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), shiftDecode(false, 24 - View.MeasureSpec.getMode(0), "", 10 + (ViewConfiguration.getTapTimeout() >> 16), 263 - Color.alpha(0)).intern(), e);
                }
                // The callback receives the event even if attaching the array failed, so it may
                // get the object without that key.
                ThreadRunner.runOrPostToMain(new MainThreadTask() {
                    @Override
                    public final void execute() {
                        callback.onEventGenerated(event);
                    }
                });
            }
        });
        // This runs on the caller's thread right after posting, not when the task executes.
        tempState = (counter + 35) % 128;
    }

    /**
     * Returns index when it is non-zero, otherwise 0 or 1 according to the parity of counter +
     * 117. With counter 1, index 0 takes the even branch, next is 118, which is even, so the
     * method returns 1.
     */
    private int currentIndex() {
        int state = counter + 23;
        tempState = state % 128;
        int parity = state % 2;
        if (parity != 0) {
            int value = this.index;
            int unused = 14 / 0;
            if (value != 0) {
                return value;
            }
        } else if (this.index != 0) {
            return this.index;
        }
        int next = counter + 117;
        tempState = next % 128;
        return next % 2 != 0 ? 0 : 1;
    }

    // XORs the chars of cipherChars from the offset with the position-scaled key and the seed char
    private static String xorDecode(char seed, int length, int offset) {
        synchronized (XorState.lock) {
            char[] output = new char[length];
            XorState.index = 0;
            while (XorState.index < length) {
                output[XorState.index] = (char) (cipherChars[XorState.index + offset] ^ (XorState.index * xorKey) ^ seed);
                XorState.index = XorState.index + 1;
            }
            return new String(output);
        }
    }

    private synchronized void addTouchData(JSONObject json) {
        int state = counter;
        tempState = (state + 33) % 128;
        TouchStats stats = LayoutTouchMonitor.getInstance().getLastTouch();
        // Reads x, y, event time and timestamp from the last touch the monitor recorded and packs
        // them into one nested object.
        JSONObject touchJson = JsonUtils.buildDeviceJson(stats.getX(), stats.getY(), stats.getEventTime(), stats.getTimestamp());
        try {
            json.put(xorDecode((char) (19712 - TextUtils.getOffsetAfter("", 0)), 9 - (android.os.Process.myPid() >> 22), KeyEvent.getDeadChar(0, 0) + 35).intern(), touchJson);
        } catch (JSONException e) {
            ErrorLogger.logErrorWithThrowable(xorDecode((char) ((ViewConfiguration.getZoomControlsTimeout() < 0L ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : 1)) - 1), View.MeasureSpec.getMode(0) + 23, View.resolveSize(0, 0)).intern(), xorDecode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), View.MeasureSpec.getSize(0) + 30, (SystemClock.uptimeMillis() < 0L ? -1 : (SystemClock.uptimeMillis() == 0L ? 0 : 1)) + 43).intern(), e);
            // The early return skips the tempState update below, so a failed put leaves that field
            // unchanged.
            return;
        }
        tempState = (counter + 111) % 128;
    }

    public final synchronized void sendEvent(final String name, JSONObject data, JSONObject extra, final boolean detailed, final EventCallback callback) {
        // SendEventTask receives this instance and all of the arguments, and it builds and
        // delivers the event on the handler thread.
        this.handler.post(new SendEventTask(this, name, data, extra, detailed, callback));
        int state = tempState + 95;
        counter = state % 128;
        if (state % 2 == 0) {
            int unused = 97 / 0;
        }
    }

    // Expands the input with the key, then XORs each char after the 4-char header with the header and the scaled key
    private static String keyedDecode(String input, int seed) {
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (KeyedXorState.lock) {
            char[] result = KeyedXorState.prepare(keyedXorKey, chars, seed);
            KeyedXorState.index = 4;
            while (KeyedXorState.index < result.length) {
                KeyedXorState.offset = KeyedXorState.index - 4;
                result[KeyedXorState.index] = (char) (result[KeyedXorState.index] ^ result[KeyedXorState.index % 4]);
                result[KeyedXorState.index] = (char) (result[KeyedXorState.index] ^ (KeyedXorState.offset * keyedXorKey));
                KeyedXorState.index++;
            }
            return new String(result, 4, result.length - 4);
        }
    }
}
