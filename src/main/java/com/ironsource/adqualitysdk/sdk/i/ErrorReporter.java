/*
 * Sends SDK errors and warnings both to the Android log through ErrorLogger and to a LogListener
 * held by a WeakReference. logInternal writes the message (with its throwable on the same line or
 * on a separate line) through ErrorLogger and then calls sendLog, which passes tag, message,
 * details, stack trace text and extra JSON to the listener's onError; logAndReport writes two
 * warning lines and calls onLog. Until setLogListener runs, the field is null, the get() call
 * throws inside a try and the listener step is skipped. The reporting entry points catch every
 * Throwable, so a failure while reporting never reaches the caller.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ErrorReporter {
    /**
     * A weak reference does not keep the listener alive; once it has been collected, get() returns
     * null and listener calls stop.
     */
    private static WeakReference<LogListener> logListener;
    // Control-flow counters
    private static int state;
    private static int counter = 1;
    /**
     * Cloned for each decode, so the changes reverseKeys makes to its copy never touch this array.
     */
    private static int[] cipherKey = {};

    /**
     * Reports with flagged false; any Throwable from the chain is dropped.
     */
    public static void logError(String tag, String message, Throwable throwable, boolean splitThrowable) {
        int step = counter + 63;
        state = step % 128;
        try {
            logException(tag, message, throwable, splitThrowable, false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * An exception anywhere in logAndReport ends the call quietly.
     */
    public static void logWarning(String tag, String message, String details, String value) {
        state = (counter + 111) % 128;
        try {
            logAndReport(tag, message, details, value);
        } catch (Throwable ignored) {
            return;
        }
        state = (counter + 57) % 128;
    }

    /**
     * Replaces any earlier listener; passing null makes get() return null, which turns listener
     * calls off.
     */
    public static void setLogListener(LogListener listener) {
        logListener = new WeakReference<>(listener);
        counter = (state + 31) % 128;
    }

    /**
     * Passes outsideDebug as false, so outside debug mode ErrorLogger prints nothing, but the
     * listener still receives the report.
     */
    public static void logException(String tag, String message, Throwable throwable, boolean splitThrowable, boolean flagged) {
        counter = (state + 67) % 128;
        try {
            logInternal(tag, message, throwable, splitThrowable, flagged, false);
        } catch (Throwable ignored) {
            return;
        }
        state = (counter + 99) % 128;
    }

    // Block-cipher decryption of an encoded string
    private static String decryptString(int[] data, int length) {
        // Each pair of ints forms one 64-bit block of four 16-bit chars, split into left and right
        // halves for sixteen rounds; the output array holds two chars per int.
        synchronized (BlockCipher.LOCK) {
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            int[] keys = cipherKey.clone();
            BlockCipher.index = 0;
            while (true) {
                int position = BlockCipher.index;
                if (position >= data.length) {
                    return new String(result, 0, length);
                }
                int word = data[position];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (data[position + 1] >> 16);
                char c3 = block[3] = (char) data[position + 1];
                BlockCipher.left = (c0 << 16) + c1;
                BlockCipher.right = (c2 << 16) + c3;
                // reverseKeys is applied to the copy before the rounds and again after them,
                // around each block.
                BlockCipher.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // After the loop the halves are swapped back, then keys[16] and keys[17] are XORed
                // into right and left.
                int lastSwap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = lastSwap;
                BlockCipher.right = lastSwap ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftWord = BlockCipher.left;
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                int rightWord = BlockCipher.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                BlockCipher.reverseKeys(keys);
                int next = BlockCipher.index;
                // The index counts ints, so the char offset is twice that: index 2 writes
                // result[4] to result[7].
                result[next << 1] = block[0];
                result[(next << 1) + 1] = block[1];
                result[(next << 1) + 2] = block[2];
                result[(next << 1) + 3] = block[3];
                BlockCipher.index = next + 2;
            }
        }
    }

    /**
     * Follows getCause until it returns null: for A caused by B caused by C, the result is C; a
     * throwable with no cause is returned itself.
     */
    public static Throwable getRootCause(Throwable throwable) {
        for (; throwable.getCause() != null; throwable = throwable.getCause()) {
            int step = counter + 61;
            state = step % 128;
            if (step % 2 != 0) {
                throwable.getCause();
                throw null;
            }
        }
        counter = (state + 99) % 128;
        return throwable;
    }

    /**
     * With splitThrowable false, one error line carries the throwable; with true, the message is
     * logged alone and the throwable follows on a second line under a decoded label.
     */
    public static void logInternal(String tag, String message, Throwable throwable, boolean splitThrowable, boolean flagged, boolean outsideDebug) {
        try {
            if (!splitThrowable) {
                ErrorLogger.logErrorFlagged(tag, message, throwable, outsideDebug);
            } else {
                ErrorLogger.logErrorFlagged(tag, message, outsideDebug);
                if (throwable != null) {
                    int step = counter + 79;
                    state = step % 128;
                    int parity = step % 2;
                    ErrorLogger.logErrorFlagged(tag,
                            (parity != 0
                            ? decryptString(new int[]{}, 86 >>> View.resolveSize(0, 1))
                            : decryptString(new int[]{}, View.resolveSize(0, 0) + 8))
                            .intern(), throwable, outsideDebug);
                }
            }
            // logLocally is false because the lines above have already been written, so sendLog
            // only builds the report for the listener, with details made from a decoded prefix
            // plus the tag.
            sendLog(tag, message,
                    new StringBuilder()
                    .append(decryptString(new int[]{}, 10 - Drawable.resolveOpacity(0, 0)).intern())
                    .append(tag).toString(), throwable, null, false, flagged, outsideDebug);
        } catch (Throwable ignored) {
            return;
        }
        int step = counter + 115;
        state = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public static void logWithThrowable(String tag, String message, String details, Throwable throwable) {
        counter = (state + 87) % 128;
        try {
            logWithFlag(tag, message, details, throwable, false);
        } catch (Throwable ignored) {
            return;
        }
        counter = (state + 107) % 128;
    }

    private static void logWithFlag(String tag, String message, String details, Throwable throwable, boolean flag) {
        counter = (state + 53) % 128;
        try {
            sendLog(tag, message, details, throwable, null, false, false, false);
        } catch (Throwable ignored) {
            return;
        }
        counter = (state + 95) % 128;
    }

    /**
     * When logLocally is true, the tag is appended to details and one combined error line is
     * written before the listener is called.
     */
    private static void sendLog(String tag, String message, String details, Throwable throwable, JSONObject extra, boolean logLocally,
            boolean flagged, boolean outsideDebug) {
        int step = counter + 45;
        state = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                throw null;
            }
            if (logLocally) {
                details = new StringBuilder().append(details)
                        .append(decryptString(new int[]{}, 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern())
                        .append(tag).toString();
                ErrorLogger.logErrorFlagged(tag,
                        new StringBuilder().append(message)
                        .append(decryptString(new int[]{}, 6 - TextUtils.lastIndexOf("", '0', 0)).intern())
                        .append(details)
                        .append(decryptString(new int[]{}, -android.os.Process.getGidForName("")).intern())
                        .toString(), throwable, outsideDebug);
                counter = (state + 125) % 128;
            }
        } catch (Throwable ignored) {
            return;
        }
        LogListener listener;
        try {
            // If setLogListener was never called, this get() throws on the null field and the
            // method returns without notifying anyone.
            listener = logListener.get();
        } catch (Throwable ignored) {
            return;
        }
        if (listener != null) {
            state = (counter + 41) % 128;
            try {
                // Log.getStackTraceString gives an empty string for a null throwable, so the
                // listener always gets a non-null trace argument.
                listener.onError(tag, message, details, Log.getStackTraceString(throwable), extra, flagged);
            } catch (Throwable ignored) {
                return;
            }
            counter = (state + 13) % 128;
        }
        state = (counter + 77) % 128;
    }

    /**
     * Always logs locally; flagged comes from the parity of state + 111: with state 1 the sum is
     * 112, which is even, so the report is flagged.
     */
    public static void logEvent(String tag, String message, String details, Throwable throwable, JSONObject extra, boolean outsideDebug) {
        int step = state + 111;
        counter = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                sendLog(tag, message, details, throwable, extra, true, true, outsideDebug);
            } else {
                sendLog(tag, message, details, throwable, extra, true, false, outsideDebug);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Null or empty details end the call before anything is logged or reported, since
     * TextUtils.isEmpty covers both.
     */
    private static void logAndReport(String tag, String message, String details, String value) {
        String taggedDetails;
        LogListener listener;
        try {
            if (TextUtils.isEmpty(details)) {
                state = (counter + 99) % 128;
                return;
            }
            // taggedDetails is built once and used for both the local line and onLog, so the two
            // show the same text.
            taggedDetails = new StringBuilder().append(details)
                    .append(decryptString(new int[]{}, KeyEvent.normalizeMetaState(0) + 1).intern())
                    .append(tag).toString();
            // Both warning lines pass outsideDebug as false, so they appear only in debug mode.
            ErrorLogger.logErrorFlagged(tag,
                    new StringBuilder()
                    .append(decryptString(new int[]{}, 11 - TextUtils.indexOf("", "")).intern()).append(taggedDetails)
                    .append(decryptString(new int[]{}, 13 - TextUtils.getOffsetAfter("", 0)).intern()).toString(), false);
            // The value is added after a decoded separator only when it is non-null; otherwise the
            // line is the message alone.
            ErrorLogger.logErrorFlagged(tag,
                    new StringBuilder().append(message)
                    .append(value != null
                    ? new StringBuilder()
                    .append(decryptString(new int[]{}, -TextUtils.indexOf("", '0', 0)).intern()).append(value)
                    .toString() : "").toString(), false);
            // Without a live listener the call ends after local logging.
            listener = logListener.get();
            if (listener == null) {
                return;
            }
        } catch (Throwable ignored) {
            return;
        }
        state = (counter + 7) % 128;
        try {
            // onLog gets the raw message and value, not the combined log line.
            listener.onLog(tag, message, taggedDetails, value);
        } catch (Throwable ignored) {
        }
    }
}
