/*
 * Offers bridge-callable functions that read, create and install Android listeners for views,
 * media players, web views and broadcast receivers. Each function takes a positional argument list
 * read with getArg, and hasBooleanArg reads optional flags. The create methods bind a
 * BridgeFunction and its extra arguments into a listener. When that listener fires, it uses
 * appendArgs to put itself, the event source and the event data ahead of the extras before
 * invoking the function. A failure while building is logged under the call's tag and returns null.
 * The set methods install a listener as given when the flag is true, and otherwise wrap it in an
 * Async variant.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewListenerBinder extends BridgeFunctionBase {
    // Counters stirred on most calls; their parity only picks equivalent or trapping paths.
    static int callCounter;
    static int stateCounter = 1;
    private static char[] keyChars = {};
    /**
     * Multiplied by the character index in decodeChars, so each position gets its own XOR mask.
     */
    private static long keySalt = 3044104169763270498L;
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    private static int keyOffset = 12;
    private static char[] keyTable = {};

    // XOR-decodes a slice of keyChars.
    private static String decodeChars(char key, int length, int start)
    {
        // CharDecodeState.index is a shared static loop counter, so the lock keeps concurrent
        // decodes apart.
        synchronized (CharDecodeState.lock)
        {
            char[] result = new char[length];
            for (CharDecodeState.index = 0; CharDecodeState.index < length; CharDecodeState.index++)
            {
                // Output char i is keyChars[start+i] XOR (key XOR i*keySalt), narrowed to 16 bits.
                // At i = 0 the mask is just key.
                result[CharDecodeState.index] = (char) (keyChars[start + CharDecodeState.index] ^ (key ^ CharDecodeState.index * keySalt));
            }
            return new String(result);
        }
    }

    // Decodes a string through keyTable, reading the source backwards.
    private static String decodeString(String str, int[] ints, int offset, String bytesStr)
    {
        try {
            byte[] bytes = bytesStr != null ? bytesStr.getBytes("") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            // The shared StringDecodeState fields serve as loop variables, hence the lock.
            synchronized (StringDecodeState.lock)
            {
                char[] table = keyTable;
                int shift = keyOffset;
                char[] result;
                // The source is bytes if useByteInput, else chars if useCharInput, else ints. Each
                // element is shifted by offset to index keyTable, then shift is subtracted.
                // Element length-1-i feeds result i.
                if (useByteInput)
                {
                    result = new char[StringDecodeState.length = bytes.length];
                    for (StringDecodeState.index = 0; StringDecodeState.index < StringDecodeState.length; StringDecodeState.index++) {
                        result[StringDecodeState.index] =
                                (char) (table[bytes[StringDecodeState.length - 1 - StringDecodeState.index] + offset] - shift);
                    }
                }
                else if (useCharInput)
                {
                    result = new char[StringDecodeState.length = chars.length];
                    for (StringDecodeState.index = 0; StringDecodeState.index < StringDecodeState.length; StringDecodeState.index++) {
                        result[StringDecodeState.index] =
                                (char) (table[chars[StringDecodeState.length - 1 - StringDecodeState.index] - offset] - shift);
                    }
                }
                else
                {
                    result = new char[StringDecodeState.length = ints.length];
                    for (StringDecodeState.index = 0; StringDecodeState.index < StringDecodeState.length; StringDecodeState.index++) {
                        result[StringDecodeState.index] =
                                (char) (table[ints[StringDecodeState.length - 1 - StringDecodeState.index] - offset] - shift);
                    }
                }
                return new String(result);
            }
        } catch (Throwable e) {
           throw rethrow(e);
        }
    }

    /**
     * Throws any Throwable unchecked through an erased cast; the return type exists only so
     * callers can write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Returns the WebViewClient that WebViewUtils reports for the WebView at index 0.
     */
    public static WebViewClient getWebViewClient(List<Object> args) {
        callCounter = (stateCounter + 105) % 128;
        return WebViewUtils.getWebViewClient(getArg(args, 0, WebView.class));
    }

    /**
     * Returns the WebChromeClient that WebViewUtils reports for the WebView at index 0.
     */
    public static WebChromeClient getWebChromeClient(List<Object> args) {
        int counter = stateCounter + 31;
        callCounter = counter % 128;
        WebChromeClient client = WebViewUtils.getChromeClient(getArg(args, 0, WebView.class));
        counter = stateCounter + 1;
        callCounter = counter % 128;
        if (counter % 2 != 0)
        {
            throw null;
        }
        return client;
    }

    /**
     * Returns ReflectiveInvoker.evaluate applied to an argument picked from the list by counter
     * parity.
     */
    public static boolean evaluateFlag(List<Object> args) {
        int counter = stateCounter + 9;
        callCounter = counter % 128;
        boolean result = ReflectiveInvoker.evaluate(getArg(args, counter % 2 != 0 ? 1 : 0, Object.class));
        callCounter = ((stateCounter + 107) % 128);
        return result;
    }

    /**
     * Starts the WebViewSession at index 0 and always returns null; stopWebViewSession is its
     * counterpart.
     */
    public static Object startWebViewSession(List<Object> args) {
        stateCounter = ((callCounter + 75) % 128);
        getArg(args, 0, WebViewSession.class).start();
        callCounter = ((stateCounter + 115) % 128);
        return null;
    }

    public static Object stopWebViewSession(List<Object> args) {
        callCounter = (stateCounter + 125) % 128;
        getArg(args, 0, WebViewSession.class).stop();
        return null;
    }

    /**
     * Returns the unwrapped value of the Unwrappable at index 0. Both parity branches act the
     * same, and a null argument falls through to return null.
     */
    public static Object unwrapValue(List<Object> args) {
        int counter = callCounter + 41;
        stateCounter = counter % 128;
        Unwrappable value;
        if (counter % 2 == 0)
        {
            value = getArg(args, 0, Unwrappable.class);
            if (value != null)
            {
                return value.unwrap();
            }
        }
        else
        {
            value = getArg(args, 0, Unwrappable.class);
            if (value != null)
            {
                return value.unwrap();
            }
        }
        counter = callCounter + 59;
        stateCounter = counter % 128;
        if (counter % 2 == 0)
        {
            throw null;
        }
        return null;
    }

    /**
     * Creates a WebViewSession for the WebView at index 0, with a name produced by decodeString.
     */
    public static WebViewSession createWebViewSession(List<Object> args) {
        stateCounter = ((callCounter + 61) % 128);
        WebView webView = getArg(args, 0, WebView.class);
        String name = decodeString(null, null, 126 - TextUtils.indexOf("", '0'), "").intern();
        WebViewSession session = WebViewSession.create(webView, name);
        stateCounter = ((callCounter + 89) % 128);
        return session;
    }

    /**
     * Returns the touch listener that ViewTouchHelper reports for the View at index 0.
     */
    public static View.OnTouchListener getTouchListener(List<Object> args) {
        int counter = stateCounter + 43;
        callCounter = counter % 128;
        View.OnTouchListener listener = ViewTouchHelper.getTouchListener(getArg(args, 0, View.class));
        counter = callCounter + 43;
        stateCounter = counter % 128;
        if (counter % 2 == 0)
        {
            throw null;
        }
        return listener;
    }

    /**
     * Package entry used by the listener classes. The result is a new list holding args first and
     * then the list's elements.
     */
    static List appendArgs(List list, Object[] args) {
        callCounter = ((stateCounter + 71) % 128);
        List<Object> merged = mergeArgs(list, args);
        callCounter = ((stateCounter + 91) % 128);
        return merged;
    }

    /**
     * Registers the ViewTreeCallback at index 0 with the single ViewObserver instance;
     * unregisterEventSink removes it again.
     */
    public static Object registerEventSink(List<Object> args) {
        stateCounter = ((callCounter + 67) % 128);
        ViewTreeCallback callback = getArg(args, 0, ViewTreeCallback.class);
        ViewObserver.getInstance().register(callback);
        int counter = stateCounter + 81;
        callCounter = counter % 128;
        if (counter % 2 != 0)
        {
            throw null;
        }
        return null;
    }

    /**
     * Index 0 holds the player and index 1 the listener. A true flag at index 2 installs the
     * listener as given; a missing or false flag wraps it in AsyncPreparedListener.
     */
    public final Object setPreparedListener(List<Object> args) {
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        PreparedListenerWrapper.PreparedListener listener = getArg(args, 1, PreparedListenerWrapper.PreparedListener.class);
        if (hasBooleanArg(args, 2))
        {
            int counter = stateCounter + 71;
            callCounter = counter % 128;
            if (counter % 2 != 0)
            {
                ViewTouchHelper.wrapPreparedListener(player, listener);
                throw null;
            }
            ViewTouchHelper.wrapPreparedListener(player, listener);
            stateCounter = ((callCounter + 97) % 128);
        }
        else
        {
            ViewTouchHelper.wrapPreparedListener(player, new AsyncPreparedListener(listener));
        }
        return null;
    }

    /**
     * Index 0 holds the function and index 1 the extra-argument list. The listener invokes the
     * function with (listener, dispatcher, player, extras...), and any Exception while reading the
     * arguments is logged and null is returned.
     */
    public final Object createSeekListener(final BridgeCall bridgeCall, List<Object> args, final BridgeFunctionContext bridgeFunctionContext) {
        SeekListenerWrapper.SeekListener listener;
        try {
            final BridgeFunction function = getArg(args, 0, BridgeFunction.class);
            final List extraArgs = getListArg(args, 1);
            listener = new SeekListenerWrapper.SeekListener() {
                @Override
                public final void handleSeekComplete(SeekListenerWrapper dispatcher, MediaPlayer player) {
                    function.invoke(bridgeFunctionContext, bridgeCall, appendArgs(extraArgs, new Object[]{this, dispatcher, player}));
                }
            };
        } catch (Exception e) {
            ErrorLogger.logErrorWithThrowable(bridgeCall.getTag(), decodeString(null, null, Color.rgb(0, 0, 0) + 16777343, "").intern(), e);
            return null;
        }
        int counter = stateCounter + 67;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 27 / 0;
        }
        return listener;
    }

    /**
     * Index 0 holds the player, 1 the listener and 2 the flag. A true flag installs the listener
     * directly; anything else installs an AsyncCompletionListener around it.
     */
    public final Object setCompletionListener(List<Object> args) {
        int counter = callCounter + 43;
        stateCounter = counter % 128;
        MediaPlayer player;
        CompletionListenerWrapper.CompletionListener listener;
        if (counter % 2 == 0)
        {
            player = getArg(args, 1, MediaPlayer.class);
            listener = getArg(args, 1, CompletionListenerWrapper.CompletionListener.class);
            if (hasBooleanArg(args, 3))
            {
                stateCounter = ((callCounter + 87) % 128);
                ViewTouchHelper.wrapCompletionListener(player, listener);
                return null;
            }
        }
        else
        {
            player = getArg(args, 0, MediaPlayer.class);
            listener = getArg(args, 1, CompletionListenerWrapper.CompletionListener.class);
            if (hasBooleanArg(args, 2))
            {
                stateCounter = ((callCounter + 87) % 128);
                ViewTouchHelper.wrapCompletionListener(player, listener);
                return null;
            }
        }
        ViewTouchHelper.wrapCompletionListener(player, new AsyncCompletionListener(listener));
        return null;
    }

    /**
     * Same shape as createSeekListener, but for completion events: (listener, dispatcher, player,
     * extras...).
     */
    public final Object createCompletionListener(final BridgeCall bridgeCall, List<Object> args, final BridgeFunctionContext bridgeFunctionContext) {
        CompletionListenerWrapper.CompletionListener listener;
        try {
            final BridgeFunction function = getArg(args, 0, BridgeFunction.class);
            final List extraArgs = getListArg(args, 1);
            listener = new CompletionListenerWrapper.CompletionListener() {
                @Override
                public final void handleCompletion(CompletionListenerWrapper dispatcher, MediaPlayer player) {
                    function.invoke(bridgeFunctionContext, bridgeCall, appendArgs(extraArgs, new Object[]{this, dispatcher, player}));
                }
            };
        } catch (Exception e) {
            // The message is decoded by decodeChars with a key, length and start derived from
            // these platform values.
            String tag = bridgeCall.getTag();
            float minVolume = AudioTrack.getMinVolume();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorLogger.logErrorWithThrowable(tag,
                    decodeChars((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 49096),
                    47 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    79 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)).intern(), e);
            return null;
        }
        int counter = stateCounter + 99;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 73 / 0;
        }
        return listener;
    }

    /**
     * Reads the attach function, the detach function, the extra list and an optional sync flag at
     * index 3, then binds them with this call and context into an AttachStateListener. Only
     * Exception is caught here.
     */
    public final Object createAttachListener(final BridgeCall bridgeCall, List<Object> args, final BridgeFunctionContext bridgeFunctionContext) {
        AttachStateListener listener;
        try {
            BridgeFunction attachFunction = getArg(args, 0, BridgeFunction.class);
            BridgeFunction detachFunction = getArg(args, 1, BridgeFunction.class);
            List<Object> extraArgs = getListArg(args, 2);
            boolean sync = hasBooleanArg(args, 3);
            listener = new AttachStateListener(this, attachFunction, detachFunction, extraArgs, sync, bridgeFunctionContext, bridgeCall);
        } catch (Exception e) {
            String tag = bridgeCall.getTag();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float length = PointF.length(0.0F, 0.0F);
            ErrorLogger.logErrorWithThrowable(tag,
                    decodeChars((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    42 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 124 - View.MeasureSpec.getSize(0)).intern(), e);
            return null;
        }
        stateCounter = ((callCounter + 83) % 128);
        return listener;
    }

    /**
     * The function's result, converted with asBoolean, becomes dispatchTouch's return value. The
     * arguments are (listener, dispatcher, view, event, extras...).
     */
    public final Object createTouchEventListener(final BridgeCall bridgeCall, List<Object> args, final BridgeFunctionContext bridgeFunctionContext) {
        TouchListenerWrapper.TouchDispatcher listener;
        try {
            final BridgeFunction function = getArg(args, 0, BridgeFunction.class);
            final List extraArgs = getListArg(args, 1);
            listener = new TouchListenerWrapper.TouchDispatcher() {
                @Override
                public final boolean dispatchTouch(TouchListenerWrapper dispatcher, View view, MotionEvent event) {
                    return function.invoke(bridgeFunctionContext, bridgeCall, appendArgs(extraArgs, new Object[]{this, dispatcher, view, event})).asBoolean();
                }
            };
        } catch (Exception e) {
            ErrorLogger.logErrorWithThrowable(bridgeCall.getTag(), decodeString(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern(), e);
            return null;
        }
        int counter = stateCounter + 87;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * A true flag at index 2 installs the TouchDispatcher from index 1 directly on the View at
     * index 0; otherwise it is wrapped in AsyncTouchListener.
     */
    public final Object setTouchListener(List<Object> args) {
        callCounter = ((stateCounter + 119) % 128);
        View view = getArg(args, 0, View.class);
        TouchListenerWrapper.TouchDispatcher listener = getArg(args, 1, TouchListenerWrapper.TouchDispatcher.class);
        if (hasBooleanArg(args, 2))
        {
            callCounter = ((stateCounter + 67) % 128);
            ViewTouchHelper.wrapTouchListener(view, listener);
        }
        else
        {
            ViewTouchHelper.wrapTouchListener(view, new AsyncTouchListener(listener));
            callCounter = ((stateCounter + 57) % 128);
        }
        return null;
    }

    /**
     * A true flag at index 2 installs the seek listener as given; otherwise it is wrapped in
     * AsyncSeekListener.
     */
    public final Object setSeekListener(List<Object> args) {
        stateCounter = ((callCounter + 9) % 128);
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        SeekListenerWrapper.SeekListener listener = getArg(args, 1, SeekListenerWrapper.SeekListener.class);
        if (hasBooleanArg(args, 2))
        {
            int counter = callCounter + 29;
            stateCounter = counter % 128;
            if (counter % 2 == 0)
            {
                ViewTouchHelper.wrapSeekListener(player, listener);
                throw null;
            }
            ViewTouchHelper.wrapSeekListener(player, listener);
        }
        else
        {
            ViewTouchHelper.wrapSeekListener(player, new AsyncSeekListener(listener));
        }
        stateCounter = ((callCounter + 77) % 128);
        return null;
    }

    /**
     * Unlike the other create methods, this one catches nothing. It copies the list at index 1
     * into a fresh ArrayList only when present, and returns null when the function argument is
     * null.
     */
    public final ViewTreeCallback createViewTreeCallback(BridgeCall bridgeCall, List<Object> args, BridgeFunctionContext bridgeFunctionContext) {
        BridgeFunction function = getArg(args, 0, BridgeFunction.class);
        List extraArgs = new ArrayList<>();
        if (args.size() > 1)
        {
            extraArgs.addAll(getArg(args, 1, List.class));
            callCounter = ((stateCounter + 109) % 128);
        }
        if (function != null)
        {
            FunctionViewTreeCallback callback = new FunctionViewTreeCallback(extraArgs, function, bridgeFunctionContext, bridgeCall);
            int counter = stateCounter + 29;
            callCounter = counter % 128;
            if (counter % 2 != 0)
            {
                throw null;
            }
            return callback;
        }
        return null;
    }

    /**
     * Builds the same ReceiverBinding from the same argument positions as createReceiver
     * (function, extras, optional sync flag at index 2); only the logged message differs.
     */
    public final Object createBroadcastReceiver(final BridgeCall bridgeCall, List<Object> args, final BridgeFunctionContext bridgeFunctionContext) {
        ReceiverBinding callback;
        try {
            BridgeFunction function = getArg(args, 0, BridgeFunction.class);
            List<Object> extraArgs = getListArg(args, 1);
            boolean sync = hasBooleanArg(args, 2);
            callback = new ReceiverBinding(this, sync, function, bridgeFunctionContext, bridgeCall, extraArgs);
        } catch (Exception e) {
            ErrorLogger.logErrorWithThrowable(bridgeCall.getTag(), decodeString(null, null, View.resolveSize(0, 0) + 127, "").intern(), e);
            return null;
        }
        int counter = callCounter + 27;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return callback;
    }

    /**
     * what and extra are boxed and passed after the player, giving (listener, dispatcher, player,
     * what, extra, extras...). handleInfo returns the function's result as a boolean.
     */
    public final Object createInfoListener(final BridgeCall bridgeCall, List<Object> args, final BridgeFunctionContext bridgeFunctionContext) {
        InfoListenerWrapper.InfoListener listener;
        try {
            final BridgeFunction function = getArg(args, 0, BridgeFunction.class);
            final List extraArgs = getListArg(args, 1);
            listener = new InfoListenerWrapper.InfoListener() {
                @Override
                public final boolean handleInfo(InfoListenerWrapper dispatcher, MediaPlayer player, int what, int extra) {
                    return function.invoke(bridgeFunctionContext, bridgeCall,
                            appendArgs(extraArgs,
                            new Object[]{this, dispatcher, player, Integer.valueOf(what), Integer.valueOf(extra)})).asBoolean();
                }
            };
        } catch (Exception e) {
            ErrorLogger.logErrorWithThrowable(bridgeCall.getTag(), decodeString(null, null, Color.green(0) + 127, "").intern(), e);
            return null;
        }
        int counter = stateCounter + 33;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 8 / 0;
        }
        return listener;
    }

    /**
     * Returns the click listener that ViewTouchHelper reports for the View at index 0.
     */
    public static View.OnClickListener getOnClickListener(List<Object> args) {
        stateCounter = ((callCounter + 65) % 128);
        View.OnClickListener listener = ViewTouchHelper.getClickListener(getArg(args, 0, View.class));
        int counter = stateCounter + 35;
        callCounter = counter % 128;
        if (counter % 2 != 0)
        {
            throw null;
        }
        return listener;
    }

    /**
     * A true flag at index 2 installs the info listener directly; otherwise AsyncInfoListener
     * wraps it.
     */
    public final Object setInfoListener(List<Object> args) {
        stateCounter = ((callCounter + 123) % 128);
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        InfoListenerWrapper.InfoListener listener = getArg(args, 1, InfoListenerWrapper.InfoListener.class);
        if (hasBooleanArg(args, 2))
        {
            stateCounter = ((callCounter + 27) % 128);
            ViewTouchHelper.wrapInfoListener(player, listener);
        }
        else
        {
            ViewTouchHelper.wrapInfoListener(player, new AsyncInfoListener(listener));
        }
        return null;
    }

    /**
     * Binds the function at index 0, the extras at index 1 and the sync flag at index 2 into a
     * ReceiverBinding.
     */
    public final Object createReceiver(final BridgeCall bridgeCall, List<Object> args, final BridgeFunctionContext bridgeFunctionContext) {
        ReceiverBinding receiver;
        try {
            BridgeFunction function = getArg(args, 0, BridgeFunction.class);
            List<Object> extraArgs = getListArg(args, 1);
            boolean sync = hasBooleanArg(args, 2);
            receiver = new ReceiverBinding(this, sync, function, bridgeFunctionContext, bridgeCall, extraArgs);
        } catch (Exception e) {
            ErrorLogger.logErrorWithThrowable(bridgeCall.getTag(),
                    decodeChars((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 20491),
                    Drawable.resolveOpacity(0, 0) + 32, TextUtils.lastIndexOf("", '0', 0) + 167).intern(), e);
            return null;
        }
        int counter = stateCounter + 81;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return receiver;
    }

    /**
     * Index 0 holds the type and index 1 the target, with an optional Boolean flag at index 2 and
     * an optional name at index 3. For example, a two-element list gives flag false and the type's
     * simple name. The handler from ReflectiveInvoker wraps a ReflectionCallHandler that carries
     * this binder, the name, the flag and the call.
     */
    public final Object createReflectionHandler(BridgeCall bridgeCall, List<Object> args) {
        boolean flag = false;
        Class type = getArg(args, 0, Class.class);
        Object target = getArg(args, 1, Object.class);
        if (args.size() > 2)
        {
            int counter = callCounter + 67;
            stateCounter = counter % 128;
            flag = counter % 2 == 0 ? getArg(args, 3, Boolean.class).booleanValue()
                    : getArg(args, 2, Boolean.class).booleanValue();
        }
        else
        {
            callCounter = ((stateCounter + 9) % 128);
        }
        String name = args.size() > 3 ? getArg(args, 3, String.class) : type.getSimpleName();
        return ReflectiveInvoker.createHandler(type, target, new ReflectionCallHandler(this, name, flag, bridgeCall));
    }

    /**
     * Removes the ViewTreeCallback at index 0 from the single ViewObserver instance.
     */
    public static Object unregisterEventSink(List<Object> args) {
        int counter = callCounter + 87;
        stateCounter = counter % 128;
        ViewTreeCallback callback = getArg(args, 0, ViewTreeCallback.class);
        ViewObserver.getInstance().unregister(callback);
        counter = stateCounter + 61;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 61 / 0;
        }
        return null;
    }

    /**
     * Same shape as createSeekListener, for prepared events: (listener, dispatcher, player,
     * extras...).
     */
    public final Object createPreparedListener(final BridgeCall bridgeCall, List<Object> args, final BridgeFunctionContext bridgeFunctionContext) {
        PreparedListenerWrapper.PreparedListener listener;
        try {
            final BridgeFunction function = getArg(args, 0, BridgeFunction.class);
            final List extraArgs = getListArg(args, 1);
            listener = new PreparedListenerWrapper.PreparedListener() {
                @Override
                public final void handlePrepared(PreparedListenerWrapper dispatcher, MediaPlayer player) {
                    function.invoke(bridgeFunctionContext, bridgeCall, appendArgs(extraArgs, new Object[]{this, dispatcher, player}));
                }
            };
        } catch (Exception e) {
            ErrorLogger.logErrorWithThrowable(bridgeCall.getTag(),
                    decodeChars((char) KeyEvent.normalizeMetaState(0), (android.os.Process.myPid() >> 22) + 44,
                    33 - TextUtils.indexOf("", '0', 0, 0)).intern(), e);
            return null;
        }
        stateCounter = ((callCounter + 79) % 128);
        return listener;
    }

    /**
     * The click listener invokes the function with (listener, dispatcher, view, extras...); a
     * failure while reading the arguments is logged and returns null.
     */
    public final Object createClickListener(final BridgeCall bridgeCall, List<Object> args, final BridgeFunctionContext bridgeFunctionContext) {
        ClickListenerWrapper.ClickListener listener;
        try {
            final BridgeFunction function = getArg(args, 0, BridgeFunction.class);
            final List extraArgs = getListArg(args, 1);
            listener = new ClickListenerWrapper.ClickListener() {
                @Override
                public final void handleClick(ClickListenerWrapper dispatcher, View view) {
                    function.invoke(bridgeFunctionContext, bridgeCall, appendArgs(extraArgs, new Object[]{this, dispatcher, view}));
                }
            };
        } catch (Exception e) {
            ErrorLogger.logErrorWithThrowable(bridgeCall.getTag(),
                    decodeChars((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    34 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), MotionEvent.axisFromString("") + 1).intern(), e);
            return null;
        }
        int counter = callCounter + 11;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * A true flag at index 2 installs the ClickListener from index 1 directly on the View at index
     * 0; otherwise it is wrapped in AsyncClickListener.
     */
    public final Object setClickListener(List<Object> args) {
        callCounter = ((stateCounter + 81) % 128);
        View view = getArg(args, 0, View.class);
        ClickListenerWrapper.ClickListener listener = getArg(args, 1, ClickListenerWrapper.ClickListener.class);
        if (hasBooleanArg(args, 2))
        {
            int counter = callCounter + 47;
            stateCounter = counter % 128;
            if (counter % 2 == 0)
            {
                ViewTouchHelper.wrapClickListener(view, listener);
                throw null;
            }
            ViewTouchHelper.wrapClickListener(view, listener);
        }
        else
        {
            ViewTouchHelper.wrapClickListener(view, new AsyncClickListener(listener));
        }
        return null;
    }

    /**
     * New arguments come first, then the list's elements; a null list adds nothing. For example,
     * list [a, b] with args {x, y} gives [x, y, a, b].
     */
    private static List<Object> mergeArgs(List<Object> list, Object... args) {
        List<Object> merged = new ArrayList<>(Arrays.asList(args));
        if (list != null)
        {
            int counter = callCounter + 25;
            stateCounter = counter % 128;
            if (counter % 2 == 0)
            {
                merged.addAll(list);
                throw null;
            }
            merged.addAll(list);
            callCounter = ((stateCounter + 43) % 128);
        }
        return merged;
    }

    /**
     * Returns true only when the list reaches index and the Boolean stored there is true. A
     * shorter list yields false, which makes trailing flags optional.
     */
    private static boolean hasBooleanArg(List<Object> args, int index) {
        callCounter = ((stateCounter + 89) % 128);
        if (args.size() > index && getArg(args, index, Boolean.class).booleanValue())
        {
            return true;
        }
        int counter = callCounter + 59;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = 93 / 0;
        }
        return false;
    }
}
