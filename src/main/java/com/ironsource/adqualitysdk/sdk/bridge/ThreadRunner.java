/*
 * Runs MainThreadTask objects on either the Android main looper or a single background
 * HandlerThread, inline, queued, or after a delay. The static initializer builds both handlers
 * once, so every public method works on shared static state that exists before any call. The
 * runOrPost methods ask isMainThread, then either run the task directly or pass it to postToMain
 * or postToBackground. Each post method catches an Error thrown while posting and hands it to
 * ErrorLogger, so the caller does not see it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

public final class ThreadRunner {
    // Counters only feed the control-flow checks below
    private static int sequence = 1;
    /**
     * Character table that decryptString reads by offset and length, so it must be assigned before
     * any decoding happens.
     */
    private static char[] encodedData;
    private static int lastSequence;
    /**
     * Bound to the main looper, so tasks posted here run on the UI thread in the order they were
     * posted.
     */
    private static final Handler mainHandler;
    /**
     * Stays null when createBackgroundHandler cannot build or start its thread, and
     * getBackgroundHandler then returns that null.
     */
    private static final Handler backgroundHandler;

    static {
        // Must come before createBackgroundHandler, which decodes its thread name from
        // encodedData.
        initEncodedData();
        mainHandler = new Handler(Looper.getMainLooper());
        backgroundHandler = createBackgroundHandler();
        lastSequence = (sequence + 71) % 128;
        if (lastSequence % 2 != 0) {
            throw null;
        }
    }

    public static Handler getMainHandler() {
        lastSequence = (sequence + 89) % 128;
        Handler handler = mainHandler;
        sequence = (lastSequence + 99) % 128;
        return handler;
    }

    /**
     * The delay is in milliseconds, as Handler.postDelayed expects. An Error from the handler is
     * logged with a false flag and not rethrown.
     */
    public static void postToMainDelayed(MainThreadTask task, long delay) {
        sequence = (lastSequence + 125) % 128;
        try {
            if ((sequence % 2) != 0) {
                getMainHandler().postDelayed(task, delay);
                return;
            }
            getMainHandler().postDelayed(task, delay);
        } catch (Error e) {
            ErrorLogger.logErrorFlagged(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), false);
            return;
        }
        throw null;
    }

    static void initEncodedData() {
        encodedData = new char[]{};
    }

    /**
     * A call from the main thread is moved to the background handler so it does not hold the UI
     * thread. A call from any other thread runs synchronously before this method returns.
     */
    public static void runOrPostToBackground(MainThreadTask task) {
        if (isMainThread()) {
                lastSequence = (sequence + 115) % 128;
                postToBackground(task);
            } else {
                task.run();
                lastSequence = (sequence + 91) % 128;
            }
    }

    public static Handler getBackgroundHandler() {
        sequence = (lastSequence + 13) % 128;
        if (sequence % 2 == 0) {
            throw null;
        }
        return backgroundHandler;
    }

    /**
     * On the main looper the task runs inline and finishes before the method returns. From any
     * other thread it is queued and runs later on the UI thread.
     */
    public static void runOrPostToMain(MainThreadTask task) {
        lastSequence = (sequence + 65) % 128;
        if ((lastSequence % 2) != 0) {
            isMainThread();
            throw null;
        }

        if (isMainThread()) {
            sequence = (lastSequence + 113) % 128;
            task.run();
            return;
        }
        postToMain(task);
        lastSequence = (sequence + 1) % 128;
    }

    public static void postToMain(MainThreadTask task) {
        try {
            lastSequence = (sequence + 67) % 128;
            getMainHandler().post(task);
            sequence = (lastSequence + 85) % 128;
        } catch (Error e) {
            ErrorLogger.logErrorFlagged(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), false);
            return;
        }
    }

    /**
     * Tasks share one background thread, so they run one at a time in posting order.
     */
    public static void postToBackground(MainThreadTask task) {
        try {
            lastSequence = (sequence + 71) % 128;
            getBackgroundHandler().post(task);
        } catch (Error e) {
            ErrorLogger.logErrorFlagged(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), false);
            return;
        }
        lastSequence = (sequence + 85) % 128;
        if (lastSequence % 2 != 0) {
            throw null;
        }
    }

    /**
     * Compares looper identity. A thread without a Looper gets null from myLooper and counts as
     * not main.
     */
    public static boolean isMainThread() {
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (!isMainThread) {
            lastSequence = (sequence + 85) % 128;
            if (lastSequence % 2 != 0) {
                int crash = 76 / 0;
            }
            return false;
        } else {
            lastSequence = (sequence + 49) % 128;
            return true;
        }

    }

    // Starts the background thread, retrying up to three times
    private static Handler createBackgroundHandler() {
        HandlerThread thread;
        try {
            // If the thread cannot even be constructed, the Error is logged with a true flag and
            // the background handler stays null.
            thread = new HandlerThread(decryptString(new int[]{}, true, "").intern());
        } catch (Error e) {
            ErrorLogger.logErrorFlagged(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), true);
            return null;
        }
        sequence = (lastSequence + 89) % 128;
        for (int i = 0; i < 3; i++) {
            try {
                try {
                    // getLooper blocks until the started thread has prepared its looper, so the
                    // returned Handler can accept posts at once. An Error here is logged and the
                    // loop tries again.
                    thread.start();
                    return new Handler(thread.getLooper());
                } catch (Error e) {
                    ErrorLogger.logErrorFlagged(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), true);
                }
            } catch (Error e) {
                ErrorLogger.logErrorFlagged(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), true);
                return null;
            }
        }
        return null;
    }

    /**
     * Like postToMainDelayed, but the task runs on the background thread.
     */
    public static void postToBackgroundDelayed(MainThreadTask task, long delayMillis) {
        lastSequence = (sequence + 9) % 128;
        try {
            getBackgroundHandler().postDelayed(task, delayMillis);
        } catch (Error e) {
            ErrorLogger.logErrorFlagged(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), false);
            return;
        }
        sequence = (lastSequence + 9) % 128;
    }

    // Decodes a string from the encoded character table
    private static String decryptString(int[] params, boolean reverse, String bitText) {
        try {
            byte[] bytes = bitText != null ? bitText.getBytes("") : null;
            // The lock serialises use of the shared ArrayDecryptState.index, which every loop
            // below uses as its counter.
            synchronized (ArrayDecryptState.lock) {
                // params holds four values in order: start offset in encodedData, length, a
                // subtractive delta, and a rotation count.
                int offset = params[0];
                int len = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] charBuffer = new char[len];
                System.arraycopy(encodedData, offset, charBuffer, 0, len);
                if (bytes != null) {
                    char[] temp = new char[len];
                    ArrayDecryptState.index = 0;
                    char previous = 0;

                    // Each output char is twice the input char, plus the bit when the matching
                    // byte is 1, minus the previous output char. For example, input 3 with bit 1
                    // after previous output 2 gives 7 − 2 = 5.
                    while (ArrayDecryptState.index < len) {
                        if (bytes[ArrayDecryptState.index] == 1) {
                            temp[ArrayDecryptState.index] = (char) (((charBuffer[ArrayDecryptState.index] << 1) + 1) - previous);
                        } else {
                            temp[ArrayDecryptState.index] = (char) ((charBuffer[ArrayDecryptState.index] << 1) - previous);
                        }

                        previous = temp[ArrayDecryptState.index];
                        ArrayDecryptState.index++;
                    }

                    charBuffer = temp;
                }

                // Rotates left by rotation places. With len 5 and rotation 2, abcde becomes cdeab:
                // the first two chars move to positions 3 and 4, and the rest shift to the front.
                if (rotation > 0) {
                    char[] temp = new char[len];
                    System.arraycopy(charBuffer, 0, temp, 0, len);
                    System.arraycopy(temp, 0, charBuffer, len - rotation, rotation);
                    System.arraycopy(temp, rotation, charBuffer, 0, len - rotation);
                }

                // Reversal happens after rotation, so the order of these steps changes the result.
                if (reverse) {
                    char[] temp = new char[len];
                    ArrayDecryptState.index = 0;

                    while (ArrayDecryptState.index < len) {
                        temp[ArrayDecryptState.index] = charBuffer[(len - ArrayDecryptState.index) - 1];
                        ArrayDecryptState.index++;
                    }

                    charBuffer = temp;
                }

                // Subtracts the same delta from every char. For example, 101 with delta 4 becomes
                // 97.
                if (delta > 0) {
                    ArrayDecryptState.index = 0;

                    while (ArrayDecryptState.index < len) {
                        charBuffer[ArrayDecryptState.index] = (char) (charBuffer[ArrayDecryptState.index] - params[2]);
                        ArrayDecryptState.index++;
                    }
                }

                return new String(charBuffer);
            }
        } catch (Throwable thrown) {
            // Passes the original throwable through unchanged instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
