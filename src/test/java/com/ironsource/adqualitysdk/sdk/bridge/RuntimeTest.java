/*
 * Exercises the bridge runtime under Robolectric: event dispatch through a BridgeCall to script
 * listeners, list and delayed-task script functions, and reflective method calls chosen by a
 * ClassRegistry. It also covers ad payload JSON, request settings, the ad cache, and the task
 * manager with its start, sync and revenue tasks. Script functions are Fn instances that record
 * their arguments, and every poster lambda runs the posted task at once on the test thread, so all
 * effects are visible as soon as a call returns. The revenue check reads the ActivityTracker
 * singleton, which is state shared across the whole process.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner supplies working Activity, View and WebView classes, so real views and
 * activities can be passed into the bridge objects.
 */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    // A script function: it keeps the arguments of its calls and answers what the body makes of them
    private static final class Fn implements BridgeFunction {
        /**
         * Holds one argument list per invocation, in call order; the tests compare it against
         * whole expected call sequences.
         */
        final List<List<Object>> calls = new ArrayList<>();
        private final Function<List<Object>, Object> body;

        Fn(Function<List<Object>, Object> body) {
            this.body = body;
        }

        @Override
        public EvalResult invoke(BridgeFunctionContext context, BridgeCall call, List<Object> args) {
            // Copies the arguments, so a caller that reuses or changes its list afterwards cannot
            // alter the recorded call.
            calls.add(new ArrayList<>(args));
            // Whatever the body answers, null included, becomes the function's result.
            return new EvalResult(body.apply(args));
        }

        @Override
        public String getName() {
            return "fn";
        }
    }

    @Test
    public void aCallDispatchesItsEventsToItsListenersAndRunsItsPostedTasks() {
        List<Boolean> posted = new ArrayList<>();
        // Records the background flag of each posted task, then runs the task right away, so
        // dispatch has finished before the assertions.
        BridgeCall call = new BridgeCall(null, (task, background) -> {
            posted.add(background);
            task.run();
        }, null, null, null);
        Fn listener = new Fn(args -> null);
        // Registers the recording function as a listener of this call; later dispatches reach it
        // through the call.
        new BridgeFunctions().addListener(call, asList(listener), new BridgeFunctionContext(null));
        List<Object> payload = asList("banner");

        // A single dispatch posts two tasks, a foreground one and then a background one, and the
        // listener sees three calls: name and payload followed by the flag pairs true/false,
        // false/false and false/true.
        call.dispatch("shown", payload);
        assertEquals(asList(false, true), posted);
        assertEquals(asList(asList("shown", payload, true, false), asList("shown", payload, false, false),
                asList("shown", payload, false, true)), listener.calls);

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        listener.calls.clear();
        // The task delivers "resumed" with the activity wrapped in a one-element list. The
        // forwarder is limited to a different activity class name, so its pause of this activity
        // reaches no listener, and exactly one call is recorded.
        new BridgeCall.ActivityEventTask(new BridgeCall.ActivityEventTarget(call), "resumed", activity).run();
        new BridgeCall.ActivityEventForwarder(call, asList("other.Activity")).onActivityPaused(activity);
        assertEquals(asList(asList("resumed", asList(activity), false, false)), listener.calls);

        List<WebView> views = new ArrayList<>();
        Fn finder = new Fn(args -> views);
        // The finder returns the script's result unchanged: the very list object, not a copy.
        assertSame(views, new BridgeCall.ScriptWebViewFinder(call, finder, "finder").findWebViews(activity));
        View view = new View(activity);
        // The predicate passes on the script's boolean; the script answers false for this view, so
        // the view is not allowed.
        assertFalse(new BridgeCall.ScriptViewPredicate(call, new Fn(args -> args.get(0) != view)).isViewAllowed(view));
        // The finder script ran once, and its only argument was the activity.
        assertEquals(asList(asList(activity)), finder.calls);

        listener.calls.clear();
        // After cancel, a dispatch reaches no listener at all.
        call.cancel();
        call.dispatch("closed", payload);
        assertTrue(listener.calls.isEmpty());
    }

    @Test
    public void scriptFunctionsReturnWhatTheyCompute() {
        BridgeCall call = new BridgeCall();
        Fn times = new Fn(args -> (Integer) args.get(0) * (Integer) args.get(1));
        BridgeListFunctions lists = new BridgeListFunctions();
        // The third argument carries extra arguments appended after each element. times therefore
        // receives (element, 10), which turns 1, 2, 3 into 10, 20, 30.
        assertEquals(asList(10, 20, 30), lists.mapWithErrorLog(call, asList(asList(1, 2, 3), times, new ArrayList<>(asList(10)))));
        Fn even = new Fn(args -> (Integer) args.get(0) % 2 == 0);
        // Keeps the elements for which the script answers true.
        assertEquals(asList(2, 4), lists.filterWithErrorLog(call, asList(asList(1, 2, 3, 4), even, call)));
        // The predicate ran once per element, four times for the four inputs, even though only two
        // elements were kept.
        assertEquals(4, even.calls.size());

        Fn later = new Fn(args -> null);
        // Resolving only builds the task: the function is not called until run, even though a
        // delay of 500 is passed.
        MainThreadTask task = new BridgeThreadFunctions().resolveTask(call, asList(later, 500, asList("a")), null);
        assertTrue(later.calls.isEmpty());
        task.run();
        // The third argument becomes the function's whole argument list, so the single call
        // receives exactly ["a"].
        assertEquals(asList(asList("a")), later.calls);

        List<Object> list = asList("x", "y");
        // The wrapper pairs the list with index 1 and keeps the same list instance.
        FunctionRef.Pair slot = ReflectBridge.createListWrapper(asList(list, 1));
        assertSame(list, slot.list);
        assertEquals(1, slot.index);
        assertNull(new ReflectBridge().evaluate(null, call, asList(this, null, list)));
    }

    // A plain class for the reflective calls: two int methods without parameters, one static
    private static class Sums {
        final int value;

        Sums(int value) {
            this.value = value;
        }

        int twice() {
            return value * 2;
        }

        int square() {
            return value * value;
        }

        int plus(Integer more) {
            return value + more;
        }

        static long start() {
            return 7L;
        }
    }

    /**
     * Sets the target class to the wanted return type and the class list to the wanted parameter
     * types. For example, registry(int.class) selects the int methods that take no parameters.
     */
    private static ClassRegistry registry(Class returns, Class... parameters) {
        ClassRegistry registry = new ClassRegistry();
        registry.setTargetClass(returns);
        registry.getClasses().addAll(asList(parameters));
        return registry;
    }

    @Test
    public void reflectiveCallsRunTheMethodsTheRegistrySelects() throws Exception {
        Sums sums = new Sums(3);
        ClassRegistry ints = registry(int.class);
        // With value 3, twice gives 6 and square gives 9. plus is left out because it takes a
        // parameter. The results are compared as a set because reflection does not fix the order
        // of methods.
        List<Object> results = ReflectBridge.prepareInvoke(asList(sums, ints));
        assertEquals(2, results.size());
        assertEquals(new HashSet<>(asList(6, 9)), new HashSet<>(results));
        // Asking for an Integer parameter selects plus, and the trailing 4 is its argument: 3 + 4
        // = 7.
        assertEquals(7, ReflectBridge.invokeMethod(asList(sums, registry(int.class, Integer.class), 4)));
        // Given the Class object as the target, only the static start matches a long return,
        // giving 7L.
        assertEquals(7L, ReflectBridge.invokeMethod(asList(Sums.class, registry(long.class))));
        // Without a target the instance methods are not called
        assertNull(ReflectBridge.invokeMethod(asList(Sums.class, ints)));
        // With no return type, mask set to STATIC selects start even though an instance is
        // supplied.
        ClassRegistry statics = registry(null);
        statics.mask = Modifier.STATIC;
        assertEquals(7L, ReflectBridge.invokeMethod(asList(Sums.class, sums, statics)));
        ClassRegistry instances = registry(null);
        // Putting STATIC in flags instead of mask changes the selection, and two results come back
        // here.
        instances.flags = Modifier.STATIC;
        assertEquals(2, ReflectBridge.prepareInvoke(asList(Sums.class, sums, instances)).size());

        ClassRegistry none = registry(Double.class);
        // No method returns Double, so the invoke answers null and the prepare step answers an
        // empty list rather than null.
        assertNull(ReflectBridge.invokeMethod(asList(sums, none)));
        assertTrue(ReflectBridge.prepareInvoke(asList(sums, none)).isEmpty());

        // A command the filter's builder does not know answers null, at once
        FutureTask<Object> unknown = new FutureTask<>(() -> new ClassFilter.ClassFilterBuilder().handleCommand("other", asList(), null));
        // Runs on a daemon thread behind a 10-second get, so a hanging handler fails the test with
        // a timeout instead of blocking the run, and cannot keep the JVM alive.
        Thread thread = new Thread(unknown);
        thread.setDaemon(true);
        thread.start();
        assertNull(unknown.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void payloadsAndConfigurationsReadWhatTheyAreGiven() throws Exception {
        AdEventPayload revenue = new AdEventPayload();
        revenue.setName("max");
        revenue.setAmount(0.5);
        revenue.setLabel("home");
        revenue.setFlag(true);
        // The fields appear nested under "payload", in the order they were set.
        assertEquals("{\"payload\":{\"name\":\"max\",\"amount\":0.5,\"label\":\"home\",\"flag\":true}}",
                revenue.toJson().toString());
        AdEventPayload empty = new AdEventPayload();
        empty.setFlag(true);
        // A flag alone produces an empty JSON object, whose length is 0.
        assertEquals(0, empty.toJson().length());

        RequestCallback callback = () -> { };
        RequestSettings settings = new RequestSettings.Builder().setMinThreshold(3).setRetryCount(2).setInterval(7)
                .setTimeout(true).setMaxAttempts(false).setEnabled(false)
                .build(new FunctionRef(), callback, asList("onShow"), 2);
        // The threshold is 3: level 3 passes and level 2 does not.
        assertTrue(settings.hasMinLevel(3));
        assertFalse(settings.hasMinLevel(2));
        // The interval of 7 applies at retry 2, which equals the retry count, while retry 1 gets
        // 0.
        assertEquals(7, settings.getRetryDelaySeconds(2));
        assertEquals(0, settings.getRetryDelaySeconds(1));
        assertTrue(settings.reachesLimit(0));
        assertFalse(settings.meetsQuota(1000));
        assertFalse(settings.isEnabled());
        assertSame(callback, settings.getCallback());
        RequestSettings same = new RequestSettings.Builder().setMinThreshold(3).setRetryCount(2).setInterval(7)
                .setTimeout(true).setMaxAttempts(false).setEnabled(false)
                .build(new FunctionRef(), callback, asList("onShow"), 2);
        // Two settings built from identical values give equal forClass results for the same class,
        // but not for different classes.
        assertEquals(settings.forClass(View.class), same.forClass(View.class));
        assertFalse(settings.forClass(View.class).equals(same.forClass(WebView.class)));

        AdCache cache = new AdCache();
        assertTrue(cache.isAllEmpty());
        // An entry without a value is empty
        cache.putEntry("banner");
        // Adding a key without a value leaves the cache empty, and reading that key answers null.
        assertTrue(cache.isAllEmpty());
        assertNull(cache.getValue("banner"));
    }

    @Test
    public void theTaskManagerAndItsTasksRun() {
        Map<String, String> sessions = new HashMap<>();
        sessions.put("key", "session");
        DataStore store = new DataStore() {
            @Override
            public String getSessionKey(String sdkKey) {
                // Session keys come from the map, so only "key" resolves; any other SDK key gives
                // null.
                return sessions.get(sdkKey);
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The poster runs each task immediately, so work started by initialize completes inline.
        TaskManager manager = new TaskManager(activity, store, null, (task, background) -> task.run(),
                new AdQualitySdkBridge("key"));
        manager.initialize();
        assertEquals("key", manager.getSdkKey());
        assertEquals("session", manager.resolveKey());
        assertSame(activity.getApplicationContext(), manager.getAppContext());
        // Nothing is stored under an empty SDK key, so the session lookup answers null.
        assertNull(new TaskManager(activity, store, null, null, new AdQualitySdkBridge("")).resolveKey());

        List<String> loaded = new ArrayList<>();
        SdkConfig config = new SdkConfig();
        SdkConfig.setAdController(config, new AdController(null, null, null, null, null) {
            @Override
            public void loadAd(String adKey, MainThreadTask onLoaded) {
                // Records the ad key plus whether the load callback is a LaunchTask, for example
                // "interstitialtrue".
                loaded.add(adKey + (onLoaded instanceof LaunchTask));
            }
        });
        // The banner step, with its first flag false, loads nothing; the interstitial step with
        // true loads once and passes a LaunchTask.
        new StartTask(new InitStep(config, "banner", false, false, null, false)).run();
        new StartTask(new InitStep(config, "interstitial", true, false, null, false)).run();
        assertEquals(asList("interstitialtrue"), loaded);

        Holder holder = new Holder();
        // The first SyncTask run sets the component running; the second run stops the holder.
        new SyncTask(holder).run();
        assertTrue(holder.getComponent().getState().isRunning());
        new SyncTask(holder).run();
        assertTrue(holder.isStopped());

        AdController sender = new AdController(null, null, null, null, null) {
            @Override
            public void send(String eventName) {
                loaded.add(eventName);
            }
        };
        RevenueReporter reporter = new RevenueReporter(sender);
        // Reporting revenue with a null argument leaves reporting inactive.
        reporter.reportRevenue(null);
        assertFalse(RevenueReporter.readReportingActive(reporter));
        RevenueTask watcher = null;
        // The tracker is a process-wide singleton that may hold listeners from other tests, so the
        // watcher is picked out by the identity of its reporter.
        for (ActivityListener listener : ActivityTracker.getInstance().getListeners()) {
            if (listener instanceof RevenueTask && ((RevenueTask) listener).reporter == reporter) {
                watcher = (RevenueTask) listener;
            }
        }
        // Running the watcher's delegate sends no event: the recorded list still holds only the
        // earlier load.
        new RevenueTaskDelegate(watcher).run();
        assertEquals(asList("interstitialtrue"), loaded);
        assertSame(sender, RevenueReporter.readSender(reporter));
    }
}
