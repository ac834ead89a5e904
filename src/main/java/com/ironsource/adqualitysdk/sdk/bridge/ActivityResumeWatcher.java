/*
 * Reports when the app goes to the background and comes back, using activity lifecycle callbacks
 * registered with ActivityTracker. A pause starts a 500 ms timer on the main thread. Any later
 * create, start, resume, stop, save-state or destroy callback cancels that timer. Only a pause
 * that stays quiet that long calls onLeave and marks a return as pending, which the next resume
 * reports once through onReturn. Call release to cancel the timer and unregister the callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityResumeWatcher {

    ResumeListener listener;
    private Handler handler;
    private ActivityListener lifecycleCallback;
    /**
     * Set only by the delayed leave task and cleared by the next resume, so each onLeave is
     * followed by at most one onReturn.
     */
    boolean pendingResume = false;

    public ActivityResumeWatcher(ResumeListener resumeListener) {
        listener = resumeListener;
        // Bound to the main looper, so the delayed leave task runs on the main thread whichever
        // thread builds the watcher.
        handler = new Handler(Looper.getMainLooper());
        lifecycleCallback = new ActivityLifecycleHandler() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Passing null removes every pending task on this handler, which here is the leave
                // timer.
                handler.removeCallbacksAndMessages(null);
            }
            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Report the return before cancelling, so a resume after a confirmed leave always
                // reaches onReturn.
                if (pendingResume) {
                    pendingResume = false;
                    if (listener != null) {
                        listener.onReturn(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityPaused(final Activity activity) {
                // A pause not followed by another lifecycle event within 500 ms counts as leaving.
                handler.postDelayed(new MainThreadTask() {
                    @Override
                    public void execute() {
                        pendingResume = true;
                        if (listener != null) {
                            listener.onLeave(activity);
                        }
                    }
                }, 500L);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                handler.removeCallbacksAndMessages(null);
            }
        };
        // Registration happens in the constructor, so events are watched from construction until
        // release.
        ActivityTracker.getInstance().addListener(lifecycleCallback);
    }

    public void release() {
        // Cancel first so a queued leave cannot fire after the watcher is released.
        handler.removeCallbacksAndMessages(null);
        // The null check and reset let release be called more than once.
        if (null != lifecycleCallback) {
            ActivityTracker.getInstance().removeListener(lifecycleCallback);
            lifecycleCallback = null;
        }
    }
}
