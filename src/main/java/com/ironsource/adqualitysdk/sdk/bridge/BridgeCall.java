/*
 * Represents one running script call: it keeps the log tag taken from its node's key, the task
 * manager and scheduler it runs with, and the script listeners that receive its events. An event
 * enters through dispatch, which hands it to an EventDispatcher unless the call is cancelled. The
 * dispatcher tells every listener at once, then posts two DeferredDispatchTasks, one to the main
 * side of the scheduler and one to its background side. The nested adapters let script functions
 * act as a web-view finder, as a view predicate, or as an activity-lifecycle listener whose events
 * come back through notifyListeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.util.Arrays;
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
    /**
     * Null when the call was made with the no-argument constructor or without a node.
     */
    private String tag;
    private final FieldScopeStack scope = new FieldScopeStack();
    private final Map<String, Object> fields = new HashMap<>();

    final String getTag() {
        return tag;
    }

    final FieldScopeStack getScope() {
        return scope;
    }

    /**
     * Null for a name that was never stored, since this is a plain map lookup.
     */
    final Object getField(String name) {
        return fields.get(name);
    }

    // The call as the runtime runs it: the task manager and the section of the configuration it
    // runs for, the scheduler of its posted tasks, its root block and the script functions
    // listening to its events.
    private TaskManager taskManager;
    /**
     * Only the five-argument constructor sets this; postTask needs it, and so does every event
     * dispatch.
     */
    private Scheduler scheduler;
    private TaskNode node;
    /**
     * One context per call; functionContextOf hands it to every script function that the nested
     * adapters invoke.
     */
    private final BridgeFunctionContext functionContext = new BridgeFunctionContext(null);
    private final JSONObject json = new JSONObject();
    /**
     * Copy-on-write, so notifyListeners can iterate while another thread adds a callback or cancel
     * clears the list. The loop walks a snapshot, so it never throws
     * ConcurrentModificationException, and a clear during a loop does not stop the listeners
     * already in that snapshot.
     */
    private final List<BridgeFunctions.ScriptEventListener> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Built in the initializer and bound to this call, so every dispatch fans out through
     * notifyListeners and this call's scheduler.
     */
    private final CallContext callContext = new EventDispatcher(this);
    /**
     * Volatile, so a cancel on one thread is seen by dispatch on another without locking.
     */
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

    /**
     * Needs the task manager, so this only works on calls built with the five-argument
     * constructor.
     */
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
        // sendJson does not check cancelled itself; the event goes to the task manager rather than
        // through this call's dispatch. The payload is an immutable one-element list holding the
        // JSON.
        taskManager.dispatchEvent(eventName, Collections.<Object>singletonList(value));
    }

    final void addCallback(BridgeFunctions.ScriptEventListener callback) {
        callbacks.add(callback);
    }

    // An event of the SDK for the call's listeners: told at once, then on the main thread, then on
    // the background thread
    final void dispatch(String eventName, List<Object> payload) {
        // After cancel, nothing new is fanned out; tasks posted before the cancel still run, but
        // they find the callback list cleared.
        if (!cancelled) {
            callContext.onMessage(eventName, payload);
        }
    }

    final void cancel() {
        // Setting the flag first stops new dispatches; clearing the list then leaves tasks already
        // queued with no listener to reach.
        cancelled = true;
        callbacks.clear();
    }

    static BridgeFunctionContext functionContextOf(BridgeCall call) {
        return call.functionContext;
    }

    static void postTask(BridgeCall call, MainThreadTask task, boolean background) {
        // The boolean picks the scheduler's background side when true and its main side when
        // false.
        call.scheduler.post(task, background);
    }

    static void notifyListeners(BridgeCall call, String eventName, boolean immediate, boolean background,
            List<Object> payload) {
        // Each listener gets the name, the two flags and the same payload list object. One
        // onMessage therefore reaches a listener three times: as (immediate true, background
        // false), then as (false, false) and (false, true) from the posted tasks.
        for (BridgeFunctions.ScriptEventListener callback : call.callbacks) {
            callback.onEvent(eventName, immediate, background, payload);
        }
    }

    // Whether the activity is one the filter names (by class name); no filter takes every activity
    static boolean acceptsActivity(Activity activity, List filter) {
        // Matches the runtime class's full name exactly. With filter ["com.example.MainActivity"],
        // a subclass of MainActivity with a different name is rejected; an empty list behaves like
        // null.
        return filter == null || filter.isEmpty() || filter.contains(activity.getClass().getName());
    }

    static final class EventDispatcher implements CallContext {
        final BridgeCall bridge;

        EventDispatcher(BridgeCall bridge) {
            this.bridge = bridge;
        }

        @Override
        public final void onMessage(String eventName, List<Object> payload) {
            // Listeners first hear of the event on the calling thread, before either task is
            // posted.
            BridgeCall.notifyListeners(bridge, eventName, true, false, payload);

            // Posted as a main-side task; whether it runs before the background task below depends
            // on the scheduler, not on the order of posting.
            BridgeCall.postTask(
                    bridge,
                    new DeferredDispatchTask(this, eventName, false, payload),
                    false);

            BridgeCall.postTask(
                    bridge,
                    new DeferredDispatchTask(this, eventName, true, payload),
                    true);
        }
    }

    static final class DeferredDispatchTask extends MainThreadTask {
        private EventDispatcher owner;
        private String eventName;
        private boolean background;
        private List payload;

        DeferredDispatchTask(EventDispatcher owner, String eventName, boolean background, List payload) {
            this.owner = owner;
            this.eventName = eventName;
            this.background = background;
            this.payload = payload;
        }

        @Override
        public final void run() {
            // Runs later, so immediate is false; background repeats the side the task was posted
            // to.
            BridgeCall.notifyListeners(owner.bridge, eventName, false, background, payload);
        }
    }

    /**
     * The bridge call whose activity events ActivityEventTask hands on.
     */
    static final class ActivityEventTarget {
        final BridgeCall bridge;

        ActivityEventTarget(BridgeCall bridge) {
            this.bridge = bridge;
        }
    }

    /**
     * Delivers a lifecycle event to the target's listeners as a non-immediate, non-background
     * call, with the activity as the only payload element.
     */
    static final class ActivityEventTask extends MainThreadTask {
        private ActivityEventTarget owner;
        private String eventName;
        private Activity activity;

        ActivityEventTask(ActivityEventTarget owner, String eventName, Activity activity) {
            this.owner = owner;
            this.eventName = eventName;
            this.activity = activity;
        }

        @Override
        public final void run() {
            BridgeCall.notifyListeners(
                    owner.bridge,
                    eventName,
                    false,
                    false,
                    Collections.<Object>singletonList(activity));
        }
    }

    /**
     * Lets a script function act as a WebViewFinder: the function receives the target and must
     * return a list of web views. name only serves to identify the finder in error logs.
     */
    static final class ScriptWebViewFinder implements WebViewFinder {
        private BridgeCall bridge;
        private BridgeFunction function;
        private String name;
        private static int flipState = 1;
        private static int flipCounter;
        private static char[] keyChars = {};
        private static long seedKey = 3760194735235404811L;

        ScriptWebViewFinder(BridgeCall bridge, BridgeFunction function, String name) {
            this.bridge = bridge;
            this.function = function;
            this.name = name;
        }

        // XOR-decodes a slice of keyChars into a string.
        private static String decryptText(char seed, int length, int offset) {
            // Output char i is keyChars[offset + i] XOR (i times seedKey) XOR seed, cut to 16
            // bits. The lock is held because the loop counter is the static CharDecodeState.index,
            // which other decoders share.
            synchronized (CharDecodeState.lock) {
                char[] out = new char[length];
                CharDecodeState.index = 0;
                while (true) {
                    int index = CharDecodeState.index;
                    if (index >= length) {
                        return new String(out);
                    }

                    out[index] = (char) (int)
                            (keyChars[offset + index] ^ index * seedKey ^ seed);

                    index++;
                    CharDecodeState.index = index;
                }
            }
        }

        @Override
        public final List<WebView> findWebViews(Object target) {
            flipState = (flipCounter + 121) % 128;
            List<WebView> list;
            try {
                // The function's value is cast to List unchecked, so its elements are not checked
                // here. A value that is not a List throws ClassCastException inside the try and
                // takes the error path.
                list = (List<WebView>) function.invoke(
                        BridgeCall.functionContextOf(bridge),
                        bridge,
                        Collections.<Object>singletonList(target))
                        .getValue();
            } catch (Exception exception) {
                // The message ends with this finder's name, so the log shows which script function
                // failed.
                ErrorLogger.logError(
                        decryptText(
                                (char) (60181 - Color.blue(0)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 16,
                                -1 - (byte) KeyEvent.getModifierMetaStateMask())
                                .intern(),
                        decryptText(
                                (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                27 - TextUtils.lastIndexOf("", '0'),
                                ExpandableListView.getPackedPositionType(0L) + 16)
                                .intern()
                                + this.name);

                // When the function failed, callers see null rather than an empty list.
                return null;
            }

            int i = flipState + 61;
            flipCounter = i % 128;
            if (i % 2 != 0)
                throw null;

            return list;
        }
    }

    /**
     * Lets a script function decide which views are allowed.
     */
    static final class ScriptViewPredicate implements ViewPredicate {
        private BridgeCall bridge;
        private BridgeFunction function;

        ScriptViewPredicate(BridgeCall bridge, BridgeFunction function) {
            this.bridge = bridge;
            this.function = function;
        }

        @Override
        public final boolean isViewAllowed(View view) {
            // The script function gets the view as its only argument, and its value read as a
            // boolean is the answer. Unlike in findWebViews, an exception from the function is not
            // caught here.
            return function.invoke(
            BridgeCall.functionContextOf(this.bridge),
            this.bridge,
            Collections.<Object>singletonList(view)).asBoolean();
        }
    }

    /**
     * Turns the activity lifecycle into script events. Each activity event whose activity passes
     * the filter goes out under a label-built name, and so does every app foreground or background
     * move regardless of the filter. The payload is the activity, plus the bundle for created and
     * save-state.
     */
    static final class ActivityEventForwarder extends ActivityLifecycleHandler {
        private BridgeCall bridge;
        private List filter;

        ActivityEventForwarder(BridgeCall bridge, List filter) {
            this.bridge = bridge;
            this.filter = filter;
        }

        /**
         * Each event reaches the listeners twice: once now as immediate, then again as not
         * immediate from a LifecycleEventTask posted to the main thread.
         */
        private void dispatchEvent(final String eventName, final List<Object> payload) {
            this.sendEvent(eventName, true, payload);
            ThreadRunner.postToMain(new LifecycleEventTask(this, eventName, payload));
            int i = stateB + 29;
            stateA = i % 128;
            if (i % 2 == 0) {
                int fault = 1 / 0;
            }
        }

        static void sendDeferredEvent(ActivityEventForwarder handler, String eventName, List payload) {
            int i = stateB + 1;
            stateA = i % 128;
            // Called from the posted task, so the event goes out as not immediate.
            handler.sendEvent(eventName, false, payload);
        }

        final void sendEvent(String eventName, boolean immediate, List<Object> payload) {
            // The name listeners see is a fixed decoded prefix followed by eventName; background
            // is always false for these events.
            BridgeCall.notifyListeners(
                    this.bridge,
                    decryptLabel(
                            "\000\000\000\000",
                            (char) (View.combineMeasuredStates(0, 0) + 40126),
                            "",
                            ViewConfiguration.getJumpTapTimeout() >> 16,
                            "").intern()
                            + eventName,
                    immediate,
                    false,
                    payload);
            stateA = (stateB + 13) % 128;
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            stateB = (stateA + 25) % 128;
            if (BridgeCall.acceptsActivity(activity, this.filter)) {
                stateA = (stateB + 9) % 128;
                // The bundle goes into the payload after the activity, and may be null, as Android
                // passes it for a fresh start.
                this.dispatchWithBundle(
                        decryptLabel(
                                "\000\000\000\000",
                                (char) (14637 - TextUtils.getOffsetBefore("", 0)),
                                "",
                                1723481771 - TextUtils.indexOf("", ""),
                                "").intern(),
                        activity, bundle);
                stateA = (stateB + 101) % 128;
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            if (BridgeCall.acceptsActivity(activity, this.filter)) {
                int i = stateA + 97;
                stateB = i % 128;
                char mask;
                int marker;
                if (i % 2 != 0) {
                    mask = (char) (31111 >>> Color.green(0));
                    marker = 25;
                } else {
                    mask = (char) (Color.green(0) + 5363);
                    marker = 48;
                }
                this.dispatchWithActivity(
                        decryptLabel(
                                "\000\000\000\000",
                                mask,
                                "",
                                TextUtils.lastIndexOf("", (char) marker) - 804329584,
                                "").intern(),
                        activity);
            }
            int i = stateA + 79;
            stateB = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            if (BridgeCall.acceptsActivity(activity, this.filter)) {
                stateB = (stateA + 53) % 128;
                this.dispatchWithActivity(
                        decodeName(
                                "",
                                1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                        activity);
            }
            stateA = (stateB + 113) % 128;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            if (BridgeCall.acceptsActivity(activity, this.filter)) {
                stateA = (stateB + 13) % 128;
                this.dispatchWithActivity(
                        decodeName(
                                "",
                                1 - TextUtils.getTrimmedLength("")).intern(),
                        activity);
            }
            int i = stateB + 67;
            stateA = i % 128;
            if (i % 2 == 0) {
                int fault = 88 / 0;
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            int i = stateB + 43;
            stateA = i % 128;
            if (i % 2 == 0) {
                BridgeCall.acceptsActivity(activity, this.filter);
                throw null;
            }
            if (BridgeCall.acceptsActivity(activity, this.filter)) this.dispatchWithBundle(
                    decryptLabel(
                            "\000\000\000\000",
                            (char) (53418 - TextUtils.getOffsetBefore("", 0)),
                            "",
                            (ViewConfiguration.getTapTimeout() >> 16) - 374873655,
                            "").intern(), activity,
                    bundle);
            int next = stateA + 59;
            stateB = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            stateB = (stateA + 89) % 128;
            if (BridgeCall.acceptsActivity(activity, this.filter))
                this.dispatchWithActivity(
                        decodeName(
                                "",
                                -TextUtils.lastIndexOf("", '0', 0)).intern(),
                        activity);
            int i = stateB + 65;
            stateA = i % 128;
            if (i % 2 == 0) {
                int fault = 56 / 0;
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            if (BridgeCall.acceptsActivity(activity, this.filter)) {
                this.dispatchWithActivity(
                        decryptLabel(
                                "\000\000\000\000",
                                (char) (48866 - ExpandableListView.getPackedPositionGroup(0L)),
                                "",
                                -738852331 - TextUtils.getOffsetBefore("", 0),
                                "").intern(),
                        activity);
                stateB = (stateA + 3) % 128;
            }
            stateA = (stateB + 121) % 128;
        }

        @Override
        public final void onAppBackground(Activity activity) {
            int i = stateB + 41;
            stateA = i % 128;
            // There is no filter check here, so app background moves reach the listeners whichever
            // activity triggered them.
            this.dispatchWithActivity(
                    (i % 2 == 0
                            ? decryptLabel(
                            "\000\000\000\000",
                            (char) (ViewConfiguration.getMinimumFlingVelocity() / 125),
                            "",
                            1292907041 % ImageFormat.getBitsPerPixel(1),
                            "")
                            : decryptLabel(
                            "\000\000\000\000",
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            "",
                            ImageFormat.getBitsPerPixel(0) + 1292907041,
                            "")).intern(), activity);
        }

        // Decodes an obfuscated label with a rolling four-char key state.
        private static String decryptLabel(String seed, char mask, String data, int shift, String key) {
            // Each output char comes from one step of a multiply-with-carry generator over a
            // four-slot state, XORed with the data char and with the static seedLow, mixKey and
            // xorKey. Before the loop, mask alters the first key slot and shift alters the third
            // seed slot. The lock is held because the position lives in the static
            // CharCipher.index.
            char[] seedChars;
            char[] keyChars;
            char[] dataChars;
            char[] out;
            if (data != null) {
                dataChars = data.toCharArray();
            } else {
                dataChars = null;
            }

            if (key != null) {
                keyChars = key.toCharArray();
            } else {
                keyChars = null;
            }

            if (seed != null) {
                seedChars = seed.toCharArray();
            } else {
                seedChars = null;
            }

            synchronized (CharCipher.lock) {
                // The rolling state is kept in copies of the argument arrays.
                char[] keyState = keyChars.clone();
                char[] seedState = seedChars.clone();
                keyState[0] = (char) (mask ^ keyState[0]);
                seedState[2] += (char)shift;
                int length = dataChars.length;
                out = new char[length];
                CharCipher.index = 0;

                while (true) {
                    int position = CharCipher.index;
                    if (position >= length) {
                        return new String(out);
                    }

                    // At position p, the step reads key slot p mod 4 and seed slot (p+2) mod 4,
                    // and writes slot (p+3) mod 4 of both; for p = 0, that is key 0, seed 2 and
                    // target 3.
                    int sourceSlot = (position + 2) % 4;
                    int targetSlot = (position + 3) % 4;
                    int product = keyState[position % 4] * 32718;
                    char carry = seedState[sourceSlot];
                    char value = (char) ((product + carry) % 65535);
                    CharCipher.value = value;
                    // value is (key[p mod 4] times 32718 plus carry) mod 65535. The new seed for
                    // the target slot is (key[target] times 32718 plus carry) divided by 65535, so
                    // it must be computed from the target key before the next line overwrites that
                    // key with value.
                    seedState[targetSlot] = (char) ((keyState[targetSlot] * 32718 + carry) / 65535);
                    keyState[targetSlot] = value;
                    int current = CharCipher.index;
                    out[current] = (char) (int) (value ^ dataChars[current] ^ seedLow ^ mixKey ^ xorKey);
                    CharCipher.index = current + 1;
                }
            }
        }

        /**
         * Arrays.asList keeps the activity first and the bundle second and, unlike List.of,
         * accepts a null bundle.
         */
        private void dispatchWithBundle(String eventName, Activity activity, Bundle bundle) {
            stateA = (stateB + 89) % 128;
            this.dispatchEvent(eventName, Arrays.<Object>asList(activity, bundle));
            int i = stateA + 81;
            stateB = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final void onAppForeground(Activity activity) {
            int i = stateA + 55;
            stateB = i % 128;
            char mask;
            int shift;
            if (i % 2 != 0) {
                TextUtils.lastIndexOf("", 'R', 0, 1);
                mask = (char) 0;
                shift = -816813595 >> android.os.Process.getThreadPriority(1) * 44 + 9;
            } else {
                mask = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                shift = -816813595 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            }
            // Like onAppBackground, this skips the filter, so every foreground move is reported.
            this.dispatchWithActivity(
                    decryptLabel(
                            "\000\000\000\000",
                            mask,
                            "",
                            shift,
                            "").intern(), activity);
            stateB = (stateA + 125) % 128;
        }

        /**
         * The payload is an immutable one-element list holding only the activity.
         */
        private void dispatchWithActivity(String eventName, Activity activity) {
            stateA = (stateB + 53) % 128;
            this.dispatchEvent(eventName, Collections.<Object>singletonList(activity));
            int i = stateB + 17;
            stateA = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }

        /**
         * StringCipher.decrypt yields a buffer whose first four chars serve as a key. From
         * position 4 on, each char is XORed with key char (p mod 4) and with (p minus 4) times
         * seedHigh, and the result is the buffer from position 4 onward. The lock guards the
         * static StringCipher.index and offset.
         */
        private static String decodeName(String encoded, int seed) {
            char[] chars;
            if (encoded != null) {
                chars = encoded.toCharArray();
            } else {
                chars = null;
            }

            synchronized (StringCipher.lock) {
                char[] decoded = StringCipher.decrypt(seedHigh, chars, seed);
                StringCipher.index = 4;

                while (true) {
                    int position = StringCipher.index;
                    if (position >= decoded.length) {
                        return new String(decoded, 4, decoded.length - 4);
                    }

                    StringCipher.offset = position - 4;
                    position = StringCipher.index;
                    decoded[position] = (char)(int)(
                            decoded[position]
                                    ^ (long) decoded[position % 4]
                                    ^ (long) StringCipher.offset * seedHigh
                    );
                    StringCipher.index++;
                }
            }
        }
        static int stateA = 1;
        static int stateB = 0;
        /**
         * These constants are folded into every char that decryptLabel produces; seedHigh below
         * plays the same part in decodeName.
         */
        private static long seedLow = 0L;
        private static int mixKey = 143949571;
        private static char xorKey;
        private static long seedHigh = 3932898536664069371L;
    }

    /**
     * dispatchEvent posts this task to the main thread; run sends the same name and payload again
     * through sendDeferredEvent, this time as not immediate.
     */
    static final class LifecycleEventTask extends MainThreadTask {
        private ActivityEventForwarder owner;
        private String eventName;
        private List payload;

        LifecycleEventTask(ActivityEventForwarder owner, String eventName, List payload) {
            this.owner = owner;
            this.eventName = eventName;
            this.payload = payload;
        }

        @Override
        public final void run() {
            ActivityEventForwarder.sendDeferredEvent(owner, eventName, payload);
        }
    }
}
