/*
 * Schedules bridge-supplied work on the main or background thread through ThreadRunner. Each
 * public scheduling method first turns its argument list into a MainThreadTask with resolveTask,
 * which either returns a task found at index 0 or wraps a BridgeFunction with its own argument
 * list. The delayed variants also read a delay with getDelay. The static counters seedA and seedB
 * are shared by all methods and rewritten by every public method. decodeString builds the message
 * logged when resolving a task fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.util.List;

public final class BridgeThreadFunctions extends BridgeFunctionBase {
    // Tables and offsets used by decodeString.
    private static byte[] byteTable = {-53, 122, -125, -47, -124, -53, -127, 50, 16, -41, -123, -40, 125, -52, 63, 11, -53,
            -121, -41, 113, -48, -47, 125, 65, 30, -127, -49, -124, -97, 0};
    /**
     * Read by decodeString only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Base added to lengthDelta to get the decoded length, and added to a table entry when the
     * length is read from the table.
     */
    private static int lengthOffset = 49;
    // Control-flow counters.
    private static int seedA;
    private static int seedB = 1;
    /**
     * Added to the caller's offset to index into the table.
     */
    private static int indexOffset = 1720965148;
    /**
     * Added to the caller's seed to form the first decoded char.
     */
    private static int charOffset = -863284092;


    // Decodes an encoded string from the tables above.
    private static String decodeString(int seed, short delta, int offset, byte mask, int lengthDelta) {
        // The lock serialises use of the shared DecoderState fields, which every step below both
        // reads and writes, so two threads cannot interleave their walks.
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int length = lengthOffset + lengthDelta;
            // A computed length of exactly -1 means the real length is stored in the table at
            // indexOffset + offset.
            int lengthFromTable = length == -1 ? 1 : 0;
            if (lengthFromTable != 0) {
                length = byteTable != null ? (byte) (byteTable[indexOffset + offset] + lengthOffset) : (short) (shortTable[indexOffset + offset] + lengthOffset);
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // Entries are read backwards from the end of the run. For example, with length 3
                // and no stored length, two entries are read: base + 1, then base. When the length
                // came from the table, every index shifts up by one, so the stored length entry
                // itself is never decoded.
                DecoderState.position = offset + length - 2 + indexOffset + lengthFromTable;
                DecoderState.mask = mask;
                DecoderState.current = (char) (seed + charOffset);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                while (true) {
                    if (DecoderState.count >= length) {
                        break;
                    }
                    if (byteTable != null) {
                        byte entry = byteTable[DecoderState.position--];
                        // Each char is a running sum of the previous char plus the shifted, masked
                        // entry, truncated to 16 bits by the char cast.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (entry + delta) ^ DecoderState.mask));
                    } else {
                        short entry = shortTable[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (entry + delta) ^ DecoderState.mask));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            return sb.toString();
        }
    }

    public final Object postToMainDelayed(final BridgeCall bridgeCall, final List<Object> list, final BridgeFunctionContext bridgeFunctionContext) {
        int i = seedA + 125;
        seedB = i % 128;
        if (i % 2 == 0) {
            // Java evaluates the arguments left to right, so the task is resolved before getDelay
            // reads the list.
            ThreadRunner.postToMainDelayed(resolveTask(bridgeCall, list, bridgeFunctionContext), getDelay(list));
            int fault = 25 / 0;
        } else {
            ThreadRunner.postToMainDelayed(resolveTask(bridgeCall, list, bridgeFunctionContext), getDelay(list));
        }
        int next = seedA + 61;
        seedB = next % 128;
        if (next % 2 == 0) {
            int fault = 35 / 0;
        }
        return null;
    }

    public final Object runOrPostToBackground(final BridgeCall bridgeCall, final List<Object> list, final BridgeFunctionContext bridgeFunctionContext) {
        seedB = (seedA + 67) % 128;
        // Depending on the thread it is called from, ThreadRunner either runs the task at once or
        // queues it.
        ThreadRunner.runOrPostToBackground(resolveTask(bridgeCall, list, bridgeFunctionContext));
        int i = seedB + 65;
        seedA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    public final Object postToMain(final BridgeCall bridgeCall, final List<Object> list, final BridgeFunctionContext bridgeFunctionContext) {
        int i = seedA + 109;
        seedB = i % 128;
        if (i % 2 == 0) {
            ThreadRunner.postToMain(resolveTask(bridgeCall, list, bridgeFunctionContext));
            throw null;
        }
        ThreadRunner.postToMain(resolveTask(bridgeCall, list, bridgeFunctionContext));
        return null;
    }

    public final Object postToBackgroundDelayed(final BridgeCall bridgeCall, final List<Object> list, final BridgeFunctionContext bridgeFunctionContext) {
        int i = seedA + 25;
        seedB = i % 128;
        if (i % 2 == 0) {
            ThreadRunner.postToBackgroundDelayed(resolveTask(bridgeCall, list, bridgeFunctionContext), getDelay(list));
            int fault = 4 / 0;
        } else {
            ThreadRunner.postToBackgroundDelayed(resolveTask(bridgeCall, list, bridgeFunctionContext), getDelay(list));
        }
        return null;
    }

    public final Object postToBackground(final BridgeCall bridgeCall, final List<Object> list, final BridgeFunctionContext bridgeFunctionContext) {
        seedB = (seedA + 87) % 128;
        ThreadRunner.postToBackground(resolveTask(bridgeCall, list, bridgeFunctionContext));
        seedB = (seedA + 23) % 128;
        return null;
    }

    public final Object runOrPostToMain(final BridgeCall bridgeCall, final List<Object> list, final BridgeFunctionContext bridgeFunctionContext) {
        seedA = (seedB + 117) % 128;
        ThreadRunner.runOrPostToMain(resolveTask(bridgeCall, list, bridgeFunctionContext));
        int i = seedB + 77;
        seedA = i % 128;
        if (i % 2 != 0) {
            int fault = 68 / 0;
        }
        return null;
    }

    /**
     * Reads the delay from one of two list positions. For example, [fn, 500, args] gives 500, and
     * [fn, args] gives 0 because index 1 is not an Integer and there is no third element.
     */
    private static long getDelay(List<Object> list) {
        long delay;
        if (list.size() > 1 && isArgOfType(list, 1, Integer.class)) {
            seedB = (seedA + 17) % 128;
            delay = (long) getArg(list, 1, Integer.class).intValue();
            seedB = (seedA + 53) % 128;
        } else if (list.size() > 2) {
            seedB = (seedA + 9) % 128;
            delay = (long) getArg(list, 2, Integer.class).intValue();
        } else {
            delay = 0L;
        }
        return delay;
    }

    public final MainThreadTask resolveTask(final BridgeCall bridgeCall, final List<Object> list, final BridgeFunctionContext bridgeFunctionContext) {
        seedA = (seedB + 95) % 128;
        try {
            // A ready-made task at index 0 is passed through unchanged, and the rest of the list
            // is ignored.
            if (isArgOfType(list, 0, MainThreadTask.class)) {
                return getArg(list, 0, MainThreadTask.class);
            }
            final BridgeFunction bridgeFunction = getArg(list, 0, BridgeFunction.class);
            final List<Object> functionArgs;
            // With three or more elements, the function's arguments sit at index 2, leaving index
            // 1 free for a delay. Otherwise they sit at index 1.
            if (list.size() > 2) {
                functionArgs = getListArg(list, 2);
            } else {
                functionArgs = getListArg(list, 1);
                seedB = (seedA + 73) % 128;
            }
            // The function, its arguments, the call and the context are captured now but invoked
            // only when the scheduler calls execute.
            return new MainThreadTask() {
                public final void execute() {
                    bridgeFunction.invoke(bridgeFunctionContext, bridgeCall, functionArgs);
                }
            };
        } catch (Exception e) {
            String name = bridgeCall.getTag();
            int seed = 863284161 - TextUtils.indexOf("", "", 0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            short delta = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 42);
            int offset = -1720965148 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            // Any failure while reading the arguments is logged under the call's tag with a
            // message built by decodeString, and the method then returns null instead of a task.
            ErrorLogger.logErrorWithThrowable(name,
                    decodeString(seed, delta, offset, (byte) (91 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                    -19 - View.resolveSizeAndState(0, 0, 0)).intern(), e);
            return null;
        }
    }
}
