/*
 * Robolectric tests of the bridge's wrappers and trackers. The listener wrappers must run their
 * handler before the listener they wrap. AttachStateListener calls its functions on attach and
 * detach. WebViewSession's client splits page events and bridge-prefixed URLs between the
 * WebView's own client and the session's listeners, and WebViewClientHolder sets a chrome client
 * beside the existing one. ActivityTracker and ActivityResumeWatcher report lifecycle changes. The
 * tracker is a process-wide singleton shared by the tests, so each test that adds a listener
 * removes it again.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HooksTest {
    /**
     * setup takes the activity through create, start and resume, so it is live before any test
     * uses it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new instance of the class for each test method, so this list starts empty in
     * every test.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void eachWrapperPassesTheEventToItsHandlerAndToTheListenerItWraps() {
        View view = new View(activity);
        // The event is an ACTION_DOWN at x 1, y 2 with no meta state; the wrappers pass it through
        // unchanged.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
        // A handler gets the wrapper itself first, then the same arguments as the listener it sits
        // beside.
        new ClickListenerWrapper(v -> events.add("click"), (w, v) -> events.add("click handler")).onClick(view);
        // The wrapped lambda returns events.add, which is true, so the true here is the wrapped
        // listener's answer passed back by the wrapper.
        assertTrue(new TouchListenerWrapper((v, e) -> events.add("touch"), (w, v, e) -> events.add("touch handler")).onTouch(view, touch));
        // The media wrappers are given a null player; they hand it on to their handler and
        // listener as it is.
        new CompletionListenerWrapper(p -> events.add("completion"), (w, p) -> events.add("completion handler")).onCompletion(null);
        // The handler records extra (4) and the listener records what (3), which shows that both
        // arguments reach each callee in their own places.
        assertTrue(new InfoListenerWrapper((p, what, extra) -> events.add("info " + what), (w, p, what, extra) -> events.add("info handler " + extra)).onInfo(null, 3, 4));
        new PreparedListenerWrapper(p -> events.add("prepared"), (w, p) -> events.add("prepared handler")).onPrepared(null);
        new SeekListenerWrapper(p -> events.add("seek"), (w, p) -> events.add("seek handler")).onSeekComplete(null);
        assertEquals(Arrays.asList("click handler", "click", "touch handler", "touch", "completion handler", "completion",
                "info handler 4", "info 3", "prepared handler", "prepared", "seek handler", "seek"), events);
        // A wrapper that took the place of no listener only calls its handler
        assertFalse(new TouchListenerWrapper(null, (w, v, e) -> events.add("touch handler")).onTouch(view, touch));
    }

    @Test
    public void attachStateListenerReportsAttachAndDetach() {
        List<Object> calls = new ArrayList<>();
        // Each function comes from function() and logs its name, then a copy of the arguments it
        // received.
        AttachStateListener listener = new AttachStateListener(null, function("attach", calls), function("detach", calls),
                new ArrayList<>(Arrays.asList("extra")), true, null, null);
        FrameLayout root = new FrameLayout(activity);
        // The root is set as the activity's content so that it sits in a window; only then does
        // adding the view fire an attach event.
        activity.setContentView(root);
        View view = new View(activity);
        view.addOnAttachStateChangeListener(listener);
        root.addView(view);
        // Adding the view fires the attach function and removing it fires the detach function,
        // once each.
        root.removeView(view);
        // Each function receives the listener itself, then the view, then the items of the extra
        // list, in that order.
        assertEquals(Arrays.asList("attach", Arrays.asList(listener, view, "extra"), "detach", Arrays.asList(listener, view, "extra")), calls);
    }

    @Test
    public void webViewClientWrapperPassesPageEventsOnToTheClientItWraps() {
        // The test drives the client by calling its methods directly; no page is ever loaded.
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                events.add("started " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                events.add("finished " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                events.add("load " + url);
                return false;
            }
        });
        WebViewSession session = WebViewSession.create(webView, "bridge://");
        session.addListener(new SessionListener() {
            // The session never calls an onPageStarted method on its listeners, so "session
            // started" is absent from the expected list below.
            public void onPageStarted(WebView view, String url) {
                events.add("session started " + url);
            }

            public void onPageLoaded(WebView view, String url, boolean navigated) {
                events.add("session navigation " + url + " " + navigated);
            }

            public void onPageReset(WebView view) {
                events.add("session reset");
            }

            public void onJsMessage(WebView view, String protocol, String command) {
                events.add("session message " + protocol + " " + command);
            }
        });
        // start sets a new wrapper only when the WebView has no WrappedWebViewClient; here it
        // holds the test's plain client, so refresh runs.
        session.start();
        // The client read back here forwards to both the test's client and the session, as the
        // assertion below shows.
        WebViewClient client = webView.getWebViewClient();
        // For both page start and page finish, the original client runs first and then the session
        // reports a page reset.
        client.onPageStarted(webView, "https://ad/", null);
        client.onPageFinished(webView, "https://ad/");
        // The session reports the navigation with navigated false and does not take the URL, so
        // the original client's false becomes the answer.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://shop/"));
        // The injected script's messages stay with the session
        assertTrue(client.shouldOverrideUrlLoading(webView, "bridge://send?x=1"));
        assertEquals(Arrays.asList("started https://ad/", "session reset", "finished https://ad/", "session reset",
                "session navigation https://shop/ false", "load https://shop/", "session message bridge:// send?x=1"), events);

        // The holder puts the bridge's chrome client beside the one the WebView has
        events.clear();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                events.add("progress " + newProgress);
            }
        });
        // A second holder on the same WebView sets the bridge's chrome client beside the one set
        // just above.
        new WebViewClientHolder(webView).setChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                events.add("bridge progress " + newProgress);
            }
        });
        // The original client runs first and the bridge's client second, which matches
        // WrappedChromeClient's onProgressChanged.
        webView.getWebChromeClient().onProgressChanged(webView, 50);
        assertEquals(Arrays.asList("progress 50", "bridge progress 50"), events);
    }

    @Test
    public void activityTrackerPassesLifecycleEventsToItsListeners() {
        // The cast depends on getInstance returning a WeakActivityTracker; without it the test
        // fails with a ClassCastException.
        ActivityTracker.WeakActivityTracker tracker = (ActivityTracker.WeakActivityTracker) ActivityTracker.getInstance();
        ActivityListener listener = recorder();
        tracker.addListener(listener);
        tracker.onActivityPaused(activity);
        tracker.onActivityStopped(activity);
        tracker.onActivitySaveInstanceState(activity, new Bundle());
        tracker.onActivityDestroyed(activity);
        tracker.removeListener(listener);
        // This event comes after removeListener, so it is not recorded; the expected list holds
        // "destroyed" only once.
        tracker.onActivityDestroyed(activity);
        assertEquals(Arrays.asList("paused", "stopped", "saved", "destroyed"), events);
        // After the only activity has stopped and been destroyed, the tracker shows nothing in the
        // foreground and no current activity.
        assertFalse(tracker.isInForeground());
        assertNull(tracker.getCurrentActivity());
    }

    @Test
    public void activityResumeWatcherTellsWhenTheUserLeavesAndComesBack() {
        ActivityTracker.WeakActivityTracker tracker = (ActivityTracker.WeakActivityTracker) ActivityTracker.getInstance();
        // A snapshot of the listeners taken before the watcher is built lets the one it registers
        // be found as the difference.
        Set<ActivityListener> before = new HashSet<>(tracker.getListeners());
        ActivityResumeWatcher watcher = new ActivityResumeWatcher(new ResumeListener() {
            public void onLeave(Activity left) {
                events.add("leave");
            }

            public void onReturn(Activity back) {
                events.add("return");
            }
        });
        Set<ActivityListener> added = new HashSet<>(tracker.getListeners());
        added.removeAll(before);
        // The test expects exactly one new listener; next() throws if the watcher added none.
        ActivityListener watching = added.iterator().next();
        // A pause followed by a stop within 500 ms is no leave
        tracker.onActivityPaused(activity);
        tracker.onActivityStopped(activity);
        // Idling the looper for 600 ms passes the 500 ms window, so any delayed leave check runs
        // before the assertion.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(events.isEmpty());
        tracker.onActivityPaused(activity);
        // A pause with no stop after it is still reported as a leave once the window has passed.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The tracker's own resume event stops at the hidden name of ThreadRunner's thread
        watching.onActivityResumed(activity);
        assertEquals(Arrays.asList("leave", "return"), events);
        // release unregisters the watcher's listener, which leaves the shared tracker as it was
        // for other tests.
        watcher.release();
        assertEquals(before, new HashSet<>(tracker.getListeners()));
    }

    /**
     * The arguments are copied at call time, so later changes to the caller's list do not alter
     * what was recorded; each call answers with a null result.
     */
    private BridgeFunction function(String name, List<Object> calls) {
        return new BridgeFunction() {
            public EvalResult invoke(BridgeFunctionContext context, BridgeCall call, List<Object> args) {
                calls.add(name);
                calls.add(new ArrayList<>(args));
                return new EvalResult(null);
            }

            public String getName() {
                return name;
            }
        };
    }

    private ActivityListener recorder() {
        // Only these four callbacks add an event, so the expected list names exactly these four.
        return new ActivityLifecycleHandler() {
            @Override
            public void onActivityPaused(Activity paused) {
                events.add("paused");
            }

            @Override
            public void onActivityStopped(Activity stopped) {
                events.add("stopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity saved, Bundle bundle) {
                events.add("saved");
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                events.add("destroyed");
            }
        };
    }
}
