/*
 * Tracks which activity is current and whether the app is in the foreground, and fans Android
 * lifecycle events out to registered ActivityListener objects. getInstance lazily creates one
 * shared WeakActivityTracker, which needs init with the Application before lifecycle callbacks
 * reach it. Each callback takes a copy of the listener set under the tracker's lock and calls the
 * listeners from that copy. WeakActivityTracker counts weakly held started activities: it raises
 * onAppForeground when a start brings the count to one and onAppBackground when a stop brings it
 * to zero, unless a configuration change caused the stop. ProcessForegroundTracker instead asks
 * ActivityManager whether this package's process has foreground importance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker {

    /**
     * Holds isChangingConfigurations of the last stopped activity; while true, foreground and
     * background notifications are suppressed, so a rotation does not look like leaving and
     * re-entering the app.
     */
    boolean changingConfigurations = false;
    /**
     * Guarded by the tracker's monitor; being a set, adding the same listener twice registers it
     * once.
     */
    private Set<ActivityListener> listeners = new HashSet<>();

    /**
     * Static synchronized, so only one instance is created; the singleton is the
     * WeakActivityTracker variant, and it still needs init before lifecycle events arrive.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new WeakActivityTracker();
        }
        return instance;
    }

    private static ActivityTracker instance;

    public abstract void init(Application application, Activity activity);

    public abstract boolean isInForeground();

    public abstract  Activity getCurrentActivity();

    public final synchronized void removeListener(ActivityListener callback) {
        listeners.remove(callback);
    }

    /**
     * Returns a snapshot copy so dispatch can iterate while other threads add or remove listeners;
     * such changes take effect from the next event.
     */
    protected final synchronized List<ActivityListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    public final synchronized void addListener(ActivityListener callback) {
        listeners.add(callback);
    }

    @TargetApi(14)
    final static class WeakActivityTracker extends ActivityTracker implements
            Application.ActivityLifecycleCallbacks {

        // Key words of the string decoder
        private static char teaKey1 = '\u8035';
        private static char teaKey0 = '\uefdf';
        private static char teaKey3 = '\u2192';
        private static char teaKey2 = '\ue773';

        // Counters that drive the obfuscator's branch selection
        private static int branchCounter;
        private static int branchSelector = 1;

        /**
         * Non-null after the first init; init uses it as a flag so callbacks are registered with
         * the Application only once.
         */
        private WeakReference<Application> application;

        /**
         * Weakly held so the tracker does not keep a finished activity alive; null until the first
         * activity is recorded, and get() may return null after collection.
         */
        private WeakReference<Activity> currentActivity;

        /**
         * Activities between onActivityStarted and onActivityStopped; the Boolean is unused, and
         * WeakHashMap drops entries whose activity is collected. Accessed while synchronized on
         * this.
         */
        private Map<Activity, Boolean> startedActivities = new WeakHashMap<>();

        WeakActivityTracker() {}

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            try {
                // Locks the class object rather than this, then wakes threads waiting on that
                // monitor once a first activity has been recorded.
                synchronized (ActivityTracker.class) {
                    // Only the first created activity becomes current here; later activities
                    // become current on resume.
                    if (currentActivity == null) {
                        setCurrentActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }
                for (ActivityListener activityListener : getListeners()) {
                    activityListener.onActivityCreated(activity, bundle);
                }
            } catch (Exception e) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Listener exceptions are logged through ErrorReporter instead of escaping the
                // lifecycle callback; the tag and message are produced by decodeBlock.
                ErrorReporter.logError(
                        decodeBlock("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 29).intern(),
                        decodeBlock("", TextUtils.indexOf("", "", 0) + 26).intern(),
                        e, false);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            Iterator<ActivityListener> iterator;
            // Taking the snapshot and dispatching are guarded separately, and a failure in either
            // is logged without leaving the callback.
            try {
                iterator = getListeners().iterator();
            } catch (Exception e) {
                ErrorReporter.logError(
                        decodeBlock("", 29 - TextUtils.indexOf("", '0')).intern(),
                        decodeBlock("", 28 - (ViewConfiguration.getTapTimeout() >> 16)).intern(),
                        e, false);
                return;
            }
            branchSelector = (branchCounter + 117) % 128;
            try {
                while (iterator.hasNext()) {
                    branchCounter = (branchSelector + 31) % 128;
                    iterator.next().onActivityDestroyed(activity);
                }
                branchSelector = (branchCounter + 95) % 128;
            } catch (Exception e) {
                ErrorReporter.logError(
                        decodeBlock("", 29 - TextUtils.indexOf("", '0')).intern(),
                        decodeBlock("", 28 - (ViewConfiguration.getTapTimeout() >> 16)).intern(),
                        e, false);
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            int counter = branchCounter + 73;
            branchSelector = counter % 128;
            try {
                // Pause only forwards to listeners; the current activity and the started set stay
                // unchanged.
                Iterator<ActivityListener> iterator = getListeners().iterator();
                if (counter % 2 == 0) {
                    throw null;
                }
                branchCounter = (branchSelector + 57) % 128;
                while (iterator.hasNext()) {
                    int step = branchCounter + 55;
                    branchSelector = step % 128;
                    iterator.next().onActivityPaused(activity);
                    if (step % 2 == 0) {
                        throw null;
                    }
                }
            } catch (Exception e) {
                ErrorReporter.logError(
                        decodeBlock("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30).intern(),
                        decodeBlock("", 24 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                        e, false);
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            int counter = branchCounter + 97;
            branchSelector = counter % 128;
            try {
                // Every resume makes that activity current, so the current activity follows the
                // screen resumed most recently, and an ActivityStartTask is queued for it.
                setCurrentActivity(activity);
                Iterator<ActivityListener> iterator = getListeners().iterator();
                if (counter % 2 == 0) {
                    throw null;
                }
                while (iterator.hasNext()) {
                    int step = branchSelector + 11;
                    branchCounter = step % 128;
                    iterator.next().onActivityResumed(activity);
                    if (step % 2 != 0) {
                        throw null;
                    }
                }
            } catch (Exception e) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                String tag = decodeBlock("",
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 30).intern();
                long packedPositionAgain = ExpandableListView.getPackedPositionForGroup(0);
                ErrorReporter.logError(
                        tag,
                        decodeBlock("",
                                26 - (packedPositionAgain < 0L ? -1 : packedPositionAgain == 0L ? 0 : 1)).intern(),
                        e, false);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            branchCounter = (branchSelector + 21) % 128;
            Iterator<ActivityListener> iterator;
            try {
                // Save-state only forwards the activity and bundle to listeners; no tracker state
                // changes.
                iterator = getListeners().iterator();
            } catch (Exception e) {
                ErrorReporter.logError(
                        decodeBlock("", android.os.Process.getGidForName("") + 31).intern(),
                        decodeBlock("", 35 - TextUtils.lastIndexOf("", '0')).intern(),
                        e, false);
                return;
            }
            branchCounter = (branchSelector + 19) % 128;
            try {
                while (iterator.hasNext()) {
                    iterator.next().onActivitySaveInstanceState(activity, bundle);
                }
            } catch (Exception e) {
                ErrorReporter.logError(
                        decodeBlock("", android.os.Process.getGidForName("") + 31).intern(),
                        decodeBlock("", 35 - TextUtils.lastIndexOf("", '0')).intern(),
                        e, false);
                return;
            }
            branchCounter = (branchSelector + 65) % 128;
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                // Unlike resume, a start records the current activity only if none has been
                // recorded yet.
                if (currentActivity == null) {
                    setCurrentActivity(activity);
                }
                synchronized (this) {
                    startedActivities.put(activity, true);
                }
                for (ActivityListener activityListener : getListeners()) {
                    activityListener.onActivityStarted(activity);
                }
                String localClassName = activity.getLocalClassName();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // An activity whose local class name equals a name produced by decodeBlock is
                // counted as started but never triggers onAppForeground.
                if (!localClassName.equals(decodeBlock("",
                        44 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    synchronized (this) {
                        // Size 1 means this is the only visible activity: starting A from the
                        // background gives size 1 and fires onAppForeground, while starting B over
                        // A gives size 2 and fires nothing. Skipped when the previous stop was a
                        // configuration change, because the recreated activity is the same screen.
                        if (startedActivities.size() == 1 && !changingConfigurations) {
                            notifyAllStarted(activity);
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.logError(
                        decodeBlock("", 30 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
                        decodeBlock("", View.MeasureSpec.getMode(0) + 26).intern(),
                        e, false);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                // Listeners hear onActivityStopped before the started set is updated, so
                // isInForeground still counts this activity during their callbacks.
                for (ActivityListener activityListener : getListeners()) {
                    activityListener.onActivityStopped(activity);
                }
                // Recorded before the count check so both the background test below and the next
                // onActivityStarted know whether this stop is a recreation.
                changingConfigurations = activity.isChangingConfigurations();
                // -1 marks nothing removed; only an actual removal can yield 0 and fire the
                // background event, so stopping an untracked activity never does.
                int startedActivitiesSize = -1;
                synchronized (this) {
                    // An activity whose local class name matches the decodeBlock-produced name is
                    // not removed here, so it stays counted until the WeakHashMap drops it after
                    // collection.
                    if (startedActivities.containsKey(activity) &&
                            !activity.getLocalClassName().equals(decodeBlock("",
                                    View.MeasureSpec.getSize(0) + 43).intern())) {
                        startedActivities.remove(activity);
                        startedActivitiesSize = startedActivities.size();
                    }
                }
                // Example: with A and B started, stopping B leaves size 1 and no event; stopping A
                // leaves 0 and fires onAppBackground unless A is being recreated for a
                // configuration change.
                if (startedActivitiesSize == 0 && !changingConfigurations) {
                    notifyAllStopped(activity);
                }
            } catch (Exception e) {
                ErrorReporter.logError(
                        decodeBlock("", 29 - ImageFormat.getBitsPerPixel(0)).intern(),
                        decodeBlock("", TextUtils.getCapsMode("", 0, 0) + 26).intern(),
                        e, false);
            }
        }

        /**
         * Calls onAppBackground on each listener in a snapshot; onActivityStopped calls it after
         * releasing the started-set lock.
         */
        private void notifyAllStopped(Activity activity) {
            int counter = branchCounter + 19;
            branchSelector = counter % 128;
            Iterator<ActivityListener> iterator;
            if (counter % 2 == 0) {
                iterator = getListeners().iterator();
                int ignored = 80 / 0;
            } else {
                iterator = getListeners().iterator();
            }
            while (iterator.hasNext()) {
                branchSelector = (branchCounter + 25) % 128;
                iterator.next().onAppBackground(activity);
            }
        }

        /**
         * Calls onAppForeground on each listener in a snapshot; it runs while onActivityStarted
         * holds the tracker's monitor, so other threads calling synchronized tracker methods wait
         * until all listeners return.
         */
        private void notifyAllStarted(Activity activity) {
            Iterator<ActivityListener> iterator = getListeners().iterator();
            branchSelector = (branchCounter + 81) % 128;
            while (iterator.hasNext()) {
                int counter = branchCounter + 99;
                branchSelector = counter % 128;
                iterator.next().onAppForeground(activity);
                if (counter % 2 == 0) {
                    throw null;
                }
            }
        }

        /**
         * Only the first call stores the application and registers lifecycle callbacks; later
         * calls do nothing. The optional starting activity is seeded as current and started
         * because it may have started before registration, so its own callbacks would be missed.
         */
        @Override
        public final void init(Application application, Activity startingActivity) {
            synchronized (this) {
                if (this.application == null) {
                    this.application = new WeakReference<>(application);
                    if (startingActivity != null) {
                        setCurrentActivity(startingActivity);
                        synchronized (this) {
                            startedActivities.put(startingActivity, true);
                        }
                    }
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        /**
         * True while at least one tracked activity is still started; activities that were garbage
         * collected drop out of the weak map and stop counting.
         */
        @Override
        public final boolean isInForeground() {
            synchronized (this) {
                if (startedActivities.size() <= 0) {
                    int counter = branchCounter + 125;
                    branchSelector = counter % 128;
                    if (counter % 2 == 0) {
                        int ignored = 68 / 0;
                    }
                    return false;
                }
                branchCounter = (branchSelector + 23) % 128;
                return true;
            }
        }

        /**
         * Returns null before any activity is recorded or once the recorded activity has been
         * collected; otherwise the activity last set by init, create, start or resume.
         */
        @Override
        public final Activity getCurrentActivity() {
            int counter = (branchSelector + 3) % 128;
            branchCounter = counter;
            WeakReference<Activity> reference = currentActivity;
            if (reference != null) {
                counter += 59;
                branchSelector = counter % 128;
                if (counter % 2 == 0) {
                    Activity activity = reference.get();
                    int ignored = 31 / 0;
                    return activity;
                }
                return reference.get();
            } else {
                return null;
            }
        }

        /**
         * Replaces the weak reference and queues an ActivityStartTask through
         * ThreadRunner.postToBackground, so ActivityHelper is told of each newly recorded
         * activity.
         */
        private void setCurrentActivity(Activity activity) {
            currentActivity = new WeakReference<>(activity);
            ThreadRunner.postToBackground(new ActivityStartTask(activity));
            int counter = branchCounter + 103;
            branchSelector = counter % 128;
            if (counter % 2 == 0) {
                int ignored = 59 / 0;
            }
        }

        // Decodes an encoded string in two-char blocks with a 16-round TEA-style cipher
        private static String decodeBlock(String encoded, int length) {
            // BlockDecodeState.index is shared, so it is reset and advanced only under
            // BlockDecodeState.lock; concurrent calls are serialized. The length argument trims
            // the output and must not exceed the decoded char count.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            synchronized (BlockDecodeState.lock) {
                char[] result = new char[source.length];
                BlockDecodeState.index = 0;
                char[] block = new char[2];
                while (true) {
                    int position = BlockDecodeState.index;
                    if (position >= source.length) {
                        return new String(result, 0, length);
                    }
                    block[0] = source[position];
                    position++;
                    // Reads chars in pairs, so the input must have an even length or this read
                    // runs past the array.
                    block[1] = source[position];
                    // sum starts at a fixed value and is lowered by a constant after each of the
                    // 16 rounds; each round restores the second char from the first, then the
                    // first from the new second, by subtraction.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char second = block[1];
                        char first = block[0];
                        char decodedSecond = (char) (second - (first + sum ^ (first << 4) + teaKey0 ^ (first >>> 5) + teaKey1));
                        block[1] = decodedSecond;
                        int mixed = decodedSecond + sum ^ (decodedSecond << 4) + teaKey2;
                        block[0] = (char) (first - ((decodedSecond >>> 5) + teaKey3 ^ mixed));
                        sum -= 40503;
                    }
                    int target = BlockDecodeState.index;
                    result[target] = block[0];
                    result[target + 1] = block[1];
                    BlockDecodeState.index = target + 2;
                }
            }
        }

    }

    /**
     * Foreground check that does not use lifecycle events; it needs only an application context,
     * which init stores.
     */
    final static class ProcessForegroundTracker extends ActivityTracker {

        // Counters that drive the obfuscator's branch selection
        private static int branchSelector = 1;
        private static int branchCounter;
        /**
         * Used by decodeXor both when preparing the buffer and when mixing each char.
         */
        private static long cipherKey = -493723473396239294L;

        /**
         * Set by init; isInForeground dereferences it, so init must run first.
         */
        private Context appContext;

        @Override
        public final synchronized void init(Application application, Activity activity) {
            // The application wins when both are given; the activity's application context is used
            // only when application is null, and with both null appContext keeps its previous
            // value.
            if (application != null) {
                branchCounter = (branchSelector + 11) % 128;
                appContext = application.getApplicationContext();
                return;
            }
            if (activity != null) {
                int counter = branchCounter + 95;
                branchSelector = counter % 128;
                appContext = activity.getApplicationContext();
                if (counter % 2 == 0) {
                    throw null;
                }
            }
        }

        @Override
        public final boolean isInForeground() {
            // The system service name is produced by decodeXor, and the returned service is cast
            // to ActivityManager.
            final ActivityManager activityManager = (ActivityManager) appContext.getSystemService(
                    decodeXor("", ViewConfiguration.getWindowTouchSlop() >> 8).intern());
            final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                    activityManager.getRunningAppProcesses();
            // getRunningAppProcesses may return null; that case is reported as not in the
            // foreground.
            if (runningAppProcesses == null) {
                return false;
            }
            final String thisPackageName = appContext.getPackageName();
            // A process counts only when its name equals the package name, so a separately named
            // process of the app with foreground importance does not make this return true.
            for (ActivityManager.RunningAppProcessInfo appProcessInfo: runningAppProcesses) {
                branchSelector = (branchCounter + 85) % 128;
                if (appProcessInfo.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appProcessInfo.processName.equals(thisPackageName)) {
                    branchSelector = (branchCounter + 99) % 128;
                    return true;
                }
            }
            return false;
        }

        @Override
        public final Activity getCurrentActivity() {
            int counter = branchSelector + 93;
            int reduced = counter % 128;
            branchCounter = reduced;
            if (counter % 2 != 0) {
                throw null;
            }
            reduced += 37;
            branchSelector = reduced % 128;
            if (reduced % 2 == 0) {
                throw null;
            }
            return null;
        }

        ProcessForegroundTracker() {}

        // Decodes an encoded string by XOR-ing each char with a rolling key
        private static String decodeXor(String encoded, int length) {
            // The first four chars of the prepared buffer act as a prefix: each later char at
            // index i is XORed with the prefix char at i % 4 and with (i - 4) * cipherKey cut down
            // to a char. For example, index 5 uses result[1] and 1 * cipherKey. The prefix is
            // dropped from the returned string.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            synchronized (XorDecodeState.lock) {
                char[] result = XorDecodeState.prepare(cipherKey, source, length);
                XorDecodeState.index = 4;
                while (true) {
                    int position = XorDecodeState.index;
                    if (position >= result.length) {
                        return new String(result, 4, result.length - 4);
                    }
                    position -= 4;
                    XorDecodeState.offset = position;
                    int target = XorDecodeState.index;
                    result[target] = (char) (int) (result[target] ^ result[target % 4] ^ XorDecodeState.offset * cipherKey);
                    XorDecodeState.index++;
                }
            }
        }

    }

}
