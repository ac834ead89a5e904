/*
 * Watches the app's view hierarchy for touches and keeps the most recent one. attach() registers a
 * listener with ViewTracker, and each attached ViewGroup is passed to attachToGroup. For an
 * activity that ActivityClassifier calls primary, attachToGroup puts a transparent
 * TouchInterceptLayout on top of the group; for a secondary activity it wraps the touch listener
 * of every view in the subtree. Both paths send events to handleTouchEvent, which copies each
 * event and hands it to a background TouchEventTask. A layout-change listener runs attachToGroup
 * again after relayouts, and release() removes the added layers and unregisters from ViewTracker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;
import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;

import java.util.Map;
import java.util.WeakHashMap;

public final class LayoutTouchMonitor {

    static int tickA = 1;
    static int tickB = 0;

    /**
     * Non-null exactly while the monitor is registered with ViewTracker, so it also serves as the
     * attached flag that attach() and release() test.
     */
    private ViewEventListener viewListener;
    private static LayoutTouchMonitor instance;
    /**
     * A WeakHashMap used as a weak set of the intercept layers created here, so release() can
     * remove them without keeping detached layers alive; the values are only placeholders.
     */
    private Map<RelativeLayout, Object> layouts = new WeakHashMap<>();
    /**
     * Holds four -1 arguments until the first setLastTouch call replaces it; it is read and
     * written only in synchronized methods of this instance.
     */
    private TouchStats lastTouch = new TouchStats(-1, -1, -1L, -1L);

    private LayoutTouchMonitor() {}

    // ----> Static Methods <----

    public static synchronized LayoutTouchMonitor getInstance() {
        tickB = (tickA + 23) % 128;
        if (tickB % 2 == 0) {
            // Lazy singleton creation, guarded by the class lock because the method is static
            // synchronized.
            if(instance == null)
                instance = new LayoutTouchMonitor();
            tickA = (tickB + 73) % 128;
            if (tickA % 2 == 0) {
                // Intentional exception here
                int fail = 38 / 0;
            }
            return instance;
        } else {
            // Intentional exception here
            Object obj = null;
            obj.getClass();
            return instance;
        }
    }

    // ----> Public Methods <----

    public synchronized void release() {
        // Does nothing when not attached. Otherwise it pulls every tracked layer out of its
        // parent, forgets them, and unregisters, so a later attach() can register a fresh
        // listener.
        if(viewListener != null) {
            tickA = (tickB + 59) % 128;
            for (RelativeLayout layout : layouts.keySet()) {
                ViewParent parent = layout.getParent();
                if(parent instanceof ViewGroup) {
                    tickA = (tickB + 47) % 128;
                    ((ViewGroup) parent).removeView(layout);
                }
            }
            layouts.clear();
            ViewTracker.getInstance().removeListener(viewListener);
            viewListener = null;
        }
    }

    public synchronized TouchStats getLastTouch() {
        tickA = (tickB + 41) % 128;
        if (tickA % 2 == 0) {
            // Intentional exception here
            Object obj = null;
            obj.getClass();
            return lastTouch;
        } else {
            return lastTouch;
        }
    }

    public synchronized void attach() {
        // Repeated calls while attached register nothing new; only the first call after
        // construction or release() creates and adds a listener.
        if(viewListener == null) {
            // Listener to observe new views added to the view tree
            final LayoutTouchMonitor monitor = this;

            viewListener = new ViewEventListener() {

                @Override
                public void onViewAttached(View view) {
                    // Once SdkConfig reports the SDK disabled, the next attached view makes the
                    // monitor release itself instead of hooking anything.
                    if(!SdkConfig.getInstance().isDisabled()) {
                        if(view instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) view;
                            Context context = group.getContext();
                            if (context instanceof Activity) {
                                // Replaces the attached group with the view that commonAncestor
                                // picks on the path from it to the Activity's content view.
                                ViewGroup contentView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
                                group = commonAncestor(group, contentView);
                            }
                            // Each attached group gets its own layout listener bound to that
                            // group, so later relayouts re-run attachToGroup for the same group.
                            monitor.attachToGroup(group, monitor.createLayoutListener(group));
                        }
                    } else {
                        monitor.release();
                    }
                }

                // Detach is ignored
                @Override
                public void onViewDetached(View view) {}
            };
            // Register the Layout Monitor to the Tracker
            ViewTracker.getInstance().addListener(viewListener);
            tickA = (tickB + 59) % 128;
        }
        tickA = (tickB + 61) % 128;
        if(tickA % 2 == 0) {
            // Intentional exception here
            Object obj = null;
            obj.getClass();
        }
    }

    // ----> Private Methods <----

    private void hookTouchTree(final ViewGroup root, final View.OnLayoutChangeListener listener) {
        // Look for touch events
        final LayoutTouchMonitor monitor = this;
        // Every touch seen through a wrapped listener is forwarded to handleTouchEvent before true
        // is returned.
        final TouchListenerWrapper.TouchDispatcher touchListener = new TouchListenerWrapper.TouchDispatcher() {
            @Override
            public boolean dispatchTouch(TouchListenerWrapper t, View view, MotionEvent event) {
                // Process event in background
                monitor.handleTouchEvent(event);
                return true;
            }
        };
        // Hook on the main thread
        new Handler(Looper.getMainLooper()).post(new MainThreadTask() {
            @Override
            public void execute() {
                // Hook the root and every descendant
                hookTouch(root, touchListener);
                for(int i = 0; i < root.getChildCount(); i++) {
                    View child = root.getChildAt(i);
                    if(child instanceof ViewGroup) {
                        monitor.hookTouchTree((ViewGroup) child, listener);
                    }
                    else {
                        hookTouch(child, touchListener);
                    }
                }
                // Removing before adding keeps at most one registration of this listener on the
                // group when the same group is hooked again after a relayout.
                root.removeOnLayoutChangeListener(listener);
                root.addOnLayoutChangeListener(listener);
            }
        });
        tickB = (tickA + 41) % 128;
        if(tickB % 2 != 0) {
            // Intentional exception here
            Object obj = null;
            obj.getClass();
        }
    }

    void handleTouchEvent(MotionEvent event) {
        try {
            // Event are pulled into queue for a background processing
            ThreadRunner.runOrPostToBackground(new TouchEventTask(this, MotionEvent.obtain(event)));
            tickA = (tickB + 41) % 128;
        } catch (Throwable t) {
            float length = PointF.length(0.0F, 0.0F);
            String tag = decryptString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 461122398,
                    (short) (ImageFormat.getBitsPerPixel(0) + 15), Color.green(0) + 1711090846,
                    (byte) KeyEvent.keyCodeFromString(""), -37 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
            long uptime = SystemClock.uptimeMillis();
            int seed = 461122397 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
            short shift = (short) (TextUtils.indexOf("", '0') + 32);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.logError(tag,
                    decryptString(seed, shift, 1711090873 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                            (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), KeyEvent.getDeadChar(0, 0) - 37).intern(),
                    t, false);
        }
    }

    /**
     * Walks upward from content. When a parent equals group, it returns the view one level below
     * group's direct child on that path, or content itself if content is group's direct child. For
     * G → A → B → C with content C, it returns B. For G → A → C, it returns C. If group is never
     * reached, the walk stops at the first non-ViewGroup parent and returns the topmost ViewGroup
     * above content.
     */
    private static ViewGroup commonAncestor(ViewGroup group, ViewGroup content) {
        // With no content view there is nothing to walk, so the group is used unchanged.
        if(content == null) {
            return group;
        }
        ViewGroup current = content;
        ViewGroup last = content;
        while(current != null) {
            ViewParent parent = current.getParent();
            if(parent == group) {
                tickB = (tickA + 69) % 128;
                if(last == current) {
                    return current;
                }
                return last;
            }
            if(!(parent instanceof ViewGroup)) {
                break;
            }
            tickA = (tickB + 51) % 128;
            last = current;
            current = (ViewGroup) parent;
        }
        tickB = (tickA + 101) % 128;
        return current;
    }

    /**
     * Synchronized like getLastTouch, so a reader always sees a complete TouchStats reference set
     * by the background processing.
     */
    synchronized void setLastTouch(TouchStats lastTouch) {
        tickB = (tickA + 89) % 128;
        if (tickB % 2 != 0) {
            this.lastTouch = lastTouch;
            // Intentional exception here
            int fail = 0 / 0;
        } else {
            this.lastTouch = lastTouch;
        }
        tickA = (tickB + 5) % 128;
        if (tickA % 2 == 0) {
            // Intentional exception here
            int fail = 23 / 0;
        }
    }

    private OnLayoutChangeListener createLayoutListener(final ViewGroup parent) {
        final LayoutTouchMonitor monitor = this;
        OnLayoutChangeListener layoutListener = new OnLayoutChangeListener() {
            private static long cipherKey = 1481515858049036716L;
            private static int tick = 1;
            private static int tickNext;

            // Builds the output by XOR-ing each character with multiplier times its index and with
            // cipherKey. The work is done under XorCipherState.lock because the loop index and
            // multiplier live in that shared state.
            private static String decode(String s, int multiplier) {
                char[] chars = s != null ? s.toCharArray() : null;
                synchronized (XorCipherState.lock) {
                    XorCipherState.multiplier = multiplier;
                    char[] out = new char[chars.length];
                    XorCipherState.index = 0;
                    while (XorCipherState.index < chars.length) {
                        int idx = XorCipherState.index;
                        out[idx] = (char) (chars[idx] ^ XorCipherState.multiplier * idx ^ cipherKey);
                        XorCipherState.index++;
                    }
                    return new String(out);
                }
            }

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Create a touch interceptor
                tickNext = (tick + 75) % 128;
                if(!SdkConfig.getInstance().isDisabled()) {
                    try {
                        monitor.attachToGroup(parent, this);
                        return;
                    } catch (Throwable t) {
                        ErrorReporter.logError(decode("",
                                        30389 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(),
                                decode("",
                                        7841 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern(), t, false);
                    }
                }
                tick = (tickNext + 55) % 128;
                if (tick % 2 == 0) {
                    // Intentional exception here
                    int fail = 41 / 0;
                }

            }
        };
        tickA = (tickB + 97) % 128;
        if (tickA % 2 == 0) {
            // Intentional exception here
            int fail = 97 / 0;
        }
        return layoutListener;
    }

    private void attachToGroup(ViewGroup parent, OnLayoutChangeListener listener) {
        tickA = (tickB + 31) % 128;
        if (tickA % 2 == 0) {
            // Intentional exception here
            Object obj = null;
            obj.getClass();
        }
        // A null group is ignored. Groups whose direct children are all TextViews are skipped
        // before any activity lookup.
        if (parent != null) {
            tickB = (tickA + 97) % 128;
            if (tickB % 2 != 0) {
                boolean allText = allChildrenText(parent);
                // Intentional exception here
                int fail = 64 / 0;
                if (allText) {
                    return;
                }
            } else if (allChildrenText(parent)) {
                return;
            }
            // The activity owning the group decides the strategy. An activity that is neither
            // primary nor secondary is left untouched.
            Activity activity = ActivityResolver.resolveActivity(parent);
            // Needs activity for matching primary/secondary activities
            if(ActivityClassifier.getInstance().isPrimary(activity)) {
                tickA = (tickB + 95) % 128;
                // There may be already a touch intercept layer
                if (parent.findViewById(160766228) == null) {
                    tickB = (tickA + 33) % 128;
                    // Create a transparent layer and put it on top of the view group
                    addInterceptLayout(parent, listener);
                }
            } else if(ActivityClassifier.getInstance().isSecondary(activity)) {
                tickB = (tickA + 63) % 128;
                // Try to hook touch in subviews
                hookTouchTree(parent, listener);
            }
        }
    }

    private void addInterceptLayout(final ViewGroup parent, final OnLayoutChangeListener listener) {
        // Create a transparent layout
        RelativeLayout interceptLayout = new TouchInterceptLayout(this, parent.getContext());
        // Alpha 0 makes the layer invisible, but alpha does not stop a view from receiving touch
        // events.
        interceptLayout.setAlpha(0.0f);
        // Track all created views to ensure they'll be disposed properly on shut down
        synchronized (this) {
            // Recorded under the instance lock before the attach task is posted, so release() can
            // find and remove the layer even if it runs soon after.
            layouts.put(interceptLayout, new Object());
        }
        // Mark the layer so it is not added twice
        interceptLayout.setId(160766228);
        // Attach the layer on the main thread
        new Handler(Looper.getMainLooper()).post(new LayoutAttachTask(parent, interceptLayout, listener));
    }

    /**
     * Replaces the view's touch handling through ViewTouchHelper so that touches reach the given
     * dispatcher.
     */
    private static void hookTouch(View view, TouchListenerWrapper.TouchDispatcher listener) {
        tickB = (tickA + 105) % 128;
        ViewTouchHelper.wrapTouchListener(view, listener);
        tickB = (tickA + 83) % 128;
        if (tickB % 2 != 0) {
            // Intentional exception here
            Object obj = null;
            obj.getClass();
        }
    }

    // Returns whether or not all first-level child views in a group are text views
    private static boolean allChildrenText(ViewGroup parent) {
        // An empty group and any non-TextView child both give false. For example, two TextViews
        // give true, while a TextView next to an ImageView gives false. Only direct children are
        // checked.
        try {
            if(parent.getChildCount() == 0) {
                return false;
            }
            for(int i = 0; i < parent.getChildCount(); i++) {
                tickB = (tickA + 25) % 128;
                if (tickB % 2 != 0) {
                    boolean childIsText = parent.getChildAt(i) instanceof TextView;
                    // Intentional exception here, reported below
                    Object obj = null;
                    obj.getClass();
                }
                if(!(parent.getChildAt(i) instanceof TextView)) {
                    return false;
                }
                tickA = (tickB + 65) % 128;
            }
        } catch (Throwable t) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int seed = 461122398 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            short shift = (short) (Drawable.resolveOpacity(0, 0) + 14);
            int offset = TextUtils.getOffsetBefore("", 0) + 1711090846;
            byte mask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            String tag = decryptString(seed, shift, offset, mask,
                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 36).intern();
            int messageSeed = View.getDefaultSize(0, 0) + 461122396;
            short messageShift = (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 102);
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorLogger.logErrorWithThrowable(tag,
                    decryptString(messageSeed, messageShift, 1711090905 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (byte) View.MeasureSpec.makeMeasureSpec(0, 0), View.combineMeasuredStates(0, 0) - 37).intern(), t);
            return false;
        }
        tickA = (tickB + 3) % 128;
        if (tickA % 2 == 0) {
            // Intentional exception here
            int fail = 77 / 0;
        }
        return true;

    }
    private static       int                   baseOffset = 0x24;
    private static       int                   seedIndex = -1711090846;
    private static       int                   charBase = -461122327;
    private static       byte[]                byteTable = {};
    private static       short[]               shortTable;

    /**
     * Produces the string under DecoderState.lock, because the walk position, step and previous
     * character all live in that shared state. The length is baseOffset plus lengthDelta, or is
     * read from the table when that sum is -1. The first character is charBase plus seed. Each
     * later character adds a shifted and masked table entry to the previous character, reading the
     * table backward from pos.
     */
    private static String decryptString(int seed, short shift, int offset, byte mask, int lengthDelta) {
        synchronized(DecoderState.lock){
            StringBuilder sb = new StringBuilder();
            boolean lengthInTable = false;
            int length = baseOffset + lengthDelta;
            if(length == -1){
                lengthInTable = true;
            }
            if(lengthInTable) {
                // byteTable is used when it is non-null; shortTable is read only when byteTable is
                // null.
                if (byteTable != null) {
                    length = (byte) (byteTable[offset + seedIndex] + baseOffset);
                } else {
                    length = (short) (shortTable[offset + seedIndex] + baseOffset);
                }
            }
            // A non-positive length yields an empty string without touching the tables.
            if(length > 0){
                DecoderState.previous = DecoderState.current = (char) (charBase + seed);
                DecoderState.mask = mask;
                DecoderState.pos = offset + seedIndex + length - 2 + (lengthInTable ? 1 : 0);
                sb.append(DecoderState.current);
                for(DecoderState.step = 1; DecoderState.step < length; DecoderState.step++){
                    if(byteTable != null){
                        DecoderState.current = (char) ((DecoderState.previous + ((byte)(byteTable[DecoderState.pos--] + shift) ^ DecoderState.mask)));
                    } else {
                        DecoderState.current = (char) ((DecoderState.previous + ((short)(shortTable[DecoderState.pos--] + shift) ^ (DecoderState.mask))));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                }
            }
            return sb.toString();
        }
    }
}
