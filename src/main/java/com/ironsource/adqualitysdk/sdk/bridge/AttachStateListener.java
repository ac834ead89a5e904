/*
 * Relays a view's attach and detach callbacks to bridge functions.
 * ViewListenerBinder.createAttachListener builds the listener with two functions, extra arguments,
 * a sync flag, a function context and a call. Each window callback passes its own function and the
 * view to dispatch. dispatch builds the argument list with ViewListenerBinder.appendArgs, then
 * either invokes the function at once or posts it as a MainThreadTask through
 * ThreadRunner.runOrPostToBackground. A failure there is logged under the call's tag together with
 * the function's name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.util.List;

final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Static counters shared by all instances and rewritten on each callback; the parity of sums
     * built from them picks a branch.
     */
    private static int callCounter = 0;
    private static int stepCounter = 1;
    private static boolean useKeyBytes = true;
    private static int keyOffset = 221;
    private static char[] keyChars = {};
    private static boolean useCharKey = true;

    /**
     * Function run on attach; detachFunction plays the same role on detach.
     */
    private BridgeFunction attachFunction;
    /**
     * Extra arguments placed after the listener and the view on each dispatch; a null list adds
     * nothing in mergeArgs.
     */
    private List extraArgs;

    private BridgeFunction detachFunction;
    private ViewListenerBinder outer;
    /**
     * True runs the function on the thread that delivered the callback; false hands it to
     * ThreadRunner.runOrPostToBackground.
     */
    private boolean sync;
    final BridgeCall call;
    final BridgeFunctionContext context;

    AttachStateListener(ViewListenerBinder binder, BridgeFunction attachFunction, BridgeFunction detachFunction, List extraArgs, boolean sync, BridgeFunctionContext context, BridgeCall call) {
        outer = binder;
        this.attachFunction = attachFunction;
        this.detachFunction = detachFunction;
        this.extraArgs = extraArgs;
        this.sync = sync;
        this.context = context;
        this.call = call;
    }

    /**
     * Throwables raised while building the list, while invoking synchronously or while posting are
     * caught and logged, so the callback never throws back into the view system.
     */
    private void dispatch(final BridgeFunction function, final View view) {
        int counter = stepCounter + 91;
        callCounter = counter % 128;
        try {
            List list;
            if (counter % 2 != 0)
            {
                Object[] dispatchArgs = new Object[2];
                dispatchArgs[1] = this;
                dispatchArgs[1] = view;
                list = ViewListenerBinder.appendArgs(extraArgs, dispatchArgs);
                if (sync)
                {
                    function.invoke(context, call, list);
                    return;
                }
            }
            else
            {
                // mergeArgs puts these two first, so the function receives (listener, view,
                // extras...).
                list = ViewListenerBinder.appendArgs(extraArgs, new Object[]{this, view});
                if (sync)
                {
                    function.invoke(context, call, list);
                    return;
                }
            }
            // Copied into a final local so the anonymous task can capture it.
            final List dispatchList = list;
            // The invocation happens later inside the task, so an exception thrown there does not
            // reach this catch block.
            ThreadRunner.runOrPostToBackground(new MainThreadTask() {
                @Override
                public final void run() {
                    function.invoke(context, call, dispatchList);
                }
            });
        } catch (Throwable e) {
            // The message is a decoded prefix followed by the failing function's name.
            ErrorLogger.logErrorWithThrowable(call.getTag(),
                    new StringBuilder()
                    .append(decodeString(null, null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, "").intern())
                    .append(function.getName()).toString(), e);
            return;
        }
        counter = stepCounter + 121;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 19 / 0;
        }
    }

    // Decodes a string through keyChars, reading the source backwards.
    private static String decodeString(String str, int[] ints, int offset, String bytesStr)
    {
        try {
            byte[] bytes = bytesStr != null ? bytesStr.getBytes("ISO-8859-1") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            // StringDecodeState.index and length are shared statics used as loop variables, so the
            // lock keeps concurrent decodes from overwriting each other.
            synchronized (StringDecodeState.lock)
            {
                char[] keyChars = AttachStateListener.keyChars;
                int keyOffset = AttachStateListener.keyOffset;
                char[] result;
                // The source is chosen by flags: bytes if useKeyBytes, else chars if useCharKey,
                // else ints. Element length-1-i feeds result i, so the output comes out reversed.
                if (useKeyBytes)
                {
                    result = new char[StringDecodeState.length = bytes.length];
                    for (StringDecodeState.index = 0; StringDecodeState.index < StringDecodeState.length; StringDecodeState.index++) {
                        result[StringDecodeState.index] =
                                (char) (keyChars[bytes[StringDecodeState.length - 1 - StringDecodeState.index] + offset] - keyOffset);
                    }
                }
                else if (useCharKey)
                {
                    result = new char[StringDecodeState.length = chars.length];
                    for (StringDecodeState.index = 0; StringDecodeState.index < StringDecodeState.length; StringDecodeState.index++) {
                        result[StringDecodeState.index] =
                                (char) (keyChars[chars[StringDecodeState.length - 1 - StringDecodeState.index] - offset] - keyOffset);
                    }
                }
                else
                {
                    result = new char[StringDecodeState.length = ints.length];
                    for (StringDecodeState.index = 0; StringDecodeState.index < StringDecodeState.length; StringDecodeState.index++) {
                        result[StringDecodeState.index] =
                                (char) (keyChars[ints[StringDecodeState.length - 1 - StringDecodeState.index] - offset] - keyOffset);
                    }
                }
                return new String(result);
            }
        } catch (Throwable e) {
           throw rethrow(e);
        }
    }

    /**
     * Throws any Throwable without a throws clause, because the cast to T is erased. The
     * RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Hands attachFunction and the attached view to dispatch.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
        int counter = stepCounter + 61;
        callCounter = counter % 128;
        if (counter % 2 != 0)
        {
            dispatch(attachFunction, view);
            int trap = 79 / 0;
        }
        else
        {
            dispatch(attachFunction, view);
        }
    }

    /**
     * Same as attach, but with detachFunction.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        stepCounter = ((callCounter + 79) % 128);
        dispatch(detachFunction, view);
        callCounter = ((stepCounter + 79) % 128);
    }
}
