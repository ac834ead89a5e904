/*
 * Routes SDK log lines to android.util.Log at error, info, verbose and debug level through four
 * print helpers (printError, printInfo, printVerbose, printDebug) that every public method ends
 * in. Each helper asks isDebugBuild first: in debug mode it writes under debugTag with no level
 * check, otherwise it writes under tag only if getLogLevel allows that level and, for error, info
 * and debug, only if the caller's outsideDebug flag is true. Every written tag comes from
 * buildTag, which puts a decoded prefix in front of the caller's tag. The static counter and state
 * fields are rewritten modulo 128 on most calls and are shared by all methods without locking.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * Writes the SDK's lines to the Android log. In debug mode a line goes out under its debug tag;
 * outside it, only when outsideDebug is set and the log level allows it, under its tag. A Quiet
 * method prints in debug mode only.
 */
public final class ErrorLogger {
    // Control-flow counters
    private static int counter = 1;
    /**
     * The four key chars are mixed into every round of decryptString and are never reassigned.
     */
    private static char key0 = '\ucca7';
    private static char key1 = '\uc1d1';
    private static char key2 = '\ua0c9';
    private static char key3 = '\u264b';
    /**
     * After each update, state and counter hold values from 0 to 127, and the parity of these sums
     * picks some outsideDebug flags below.
     */
    private static int state;

    /**
     * Goes through logWithObject with a null value, so the message is unchanged and prints in
     * debug mode only, because logWithObject passes outsideDebug as false.
     */
    public static void logDebugQuiet(String tag, String message) {
        state = (counter + 65) % 128;
        logWithObject(tag, message, null);
        counter = (state + 7) % 128;
    }

    /**
     * The same tag serves both paths, and printVerbose takes no outsideDebug flag, so outside
     * debug mode only the VERBOSE level check decides.
     */
    public static void logVerbose(String tag, String message) {
        counter = (state + 109) % 128;
        printVerbose(tag, tag, message);
        int step = counter + 63;
        state = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads the level from the AdQualityManager singleton on every call, so a level change applies
     * to the very next line.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        state = (counter + 33) % 128;
        ISAdQualityLogLevel logLevel = AdQualityManager.getInstance().getLogLevel();
        int step = state + 119;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return logLevel;
    }

    /**
     * The outsideDebug flag comes from the parity of state + 101: with state 1 the sum is 102,
     * which is even, so the line may also print outside debug mode if ERROR is allowed; with state
     * 2 the sum is 103, which is odd, so it prints in debug mode only.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        int step = state + 101;
        counter = step % 128;
        printError(tag, tag, message, throwable, step % 2 == 0);
        int next = state + 41;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Asked again on every print, so switching debug mode in AdQualityManager changes both the tag
     * chosen and whether level checks run.
     */
    private static boolean isDebugBuild() {
        int step = state + 53;
        counter = step % 128;
        if (step % 2 == 0) {
            AdQualityManager.getInstance().isDebug();
            throw null;
        }
        return AdQualityManager.getInstance().isDebug();
    }

    /**
     * Passes a null throwable to logErrorWithThrowable, so whether it prints outside debug mode
     * follows the parity rule there.
     */
    public static void logError(String tag, String message) {
        int step = state + 39;
        counter = step % 128;
        int parity = step % 2;
        logErrorWithThrowable(tag, message, null);
        if (parity == 0) {
            throw null;
        }
        int next = state + 3;
        counter = next % 128;
        if (next % 2 == 0) {
            int fault = 11 / 0;
        }
    }

    /**
     * outsideDebug is always true here, so outside debug mode the line prints whenever the level
     * allows ERROR.
     */
    public static void logException(String tag, String message, Throwable throwable) {
        int step = counter + 83;
        state = step % 128;
        printError(tag, tag, message, throwable, true);
    }

    /**
     * Because of the short-circuit, getLogLevel is consulted only when outsideDebug is true, and
     * the INFO check is skipped entirely in debug mode.
     */
    private static void printInfo(String debugTag, String tag, String message, boolean outsideDebug) {
        if (isDebugBuild()) {
            int step = state + 23;
            counter = step % 128;
            if (step % 2 == 0) {
                Log.i(buildTag(debugTag), message);
                throw null;
            }
            Log.i(buildTag(debugTag), message);
            return;
        }
        if (outsideDebug && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            state = (counter + 75) % 128;
            Log.i(buildTag(tag), message);
        }
    }

    /**
     * Lets a caller give one tag for debug mode and a different one for non-debug output.
     */
    public static void logErrorTagged(String debugTag, String tag, String message, boolean outsideDebug) {
        state = (counter + 107) % 128;
        printError(debugTag, tag, message, null, outsideDebug);
        counter = (state + 57) % 128;
    }

    /**
     * Forwards a null throwable to the three-argument logException, so it shares that overload's
     * always-true outsideDebug.
     */
    public static void logException(String tag, String message) {
        counter = (state + 87) % 128;
        logException(tag, message, null);
        state = (counter + 87) % 128;
    }

    /**
     * The caller picks outsideDebug here; ErrorReporter sends all of its local error output
     * through the two logErrorFlagged overloads.
     */
    public static void logErrorFlagged(String tag, String message, Throwable throwable, boolean outsideDebug) {
        counter = (state + 115) % 128;
        printError(tag, tag, message, throwable, outsideDebug);
        counter = (state + 41) % 128;
    }

    /**
     * outsideDebug comes from the parity of counter + 17: with counter 1 the sum is 18, which is
     * even, so INFO lines may also print outside debug mode.
     */
    public static void logInfoTagged(String tag, String message) {
        int step = counter + 17;
        state = step % 128;
        printInfo(tag, tag, message, step % 2 == 0);
    }

    /**
     * The throwable is handed to Log.e together with the message, so its stack trace goes to the
     * same line under whichever tag the mode selects.
     */
    private static void printError(String debugTag, String tag, String message, Throwable throwable, boolean outsideDebug) {
        state = (counter + 87) % 128;
        if (!isDebugBuild()) {
            if (outsideDebug && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                int step = counter + 93;
                state = step % 128;
                if (step % 2 != 0) {
                    Log.e(buildTag(tag), message, throwable);
                    throw null;
                }
                Log.e(buildTag(tag), message, throwable);
            }
            return;
        }
        state = (counter + 111) % 128;
        Log.e(buildTag(debugTag), message, throwable);
    }

    /**
     * Uses tag as both the debug and the non-debug tag and attaches no throwable.
     */
    public static void logErrorFlagged(String tag, String message, boolean outsideDebug) {
        int step = state + 63;
        counter = step % 128;
        int parity = step % 2;
        logErrorTagged(tag, tag, message, outsideDebug);
        if (parity == 0) {
            throw null;
        }
    }

    // TEA-style decryption of an encoded string
    private static String decryptString(String encoded, int length) {
        // Decodes the chars two at a time and returns only the first length chars of the result.
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        // DecodeState.index is reset and advanced only while this lock is held, so concurrent
        // decodes cannot move each other's cursor.
        synchronized (DecodeState.LOCK) {
            char[] decoded = new char[encodedChars.length];
            DecodeState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = DecodeState.index;
                if (position >= encodedChars.length) {
                    return new String(decoded, 0, length);
                }
                block[0] = encodedChars[position];
                position++;
                // Each block is a pair of adjacent chars, and the cursor advances by two per loop.
                block[1] = encodedChars[position];
                int sum = 58224;
                // Sixteen rounds with a running sum that starts at a fixed value and drops by a
                // fixed step each round.
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Each round first updates the second char from the first, then the first from
                    // the new second, using all four key chars.
                    char mixed = (char) (high - (low + sum ^ (low << 4) + key0 ^ (low >>> 5) + key1));
                    block[1] = mixed;
                    int feedback = mixed + sum ^ (mixed << 4) + key2;
                    block[0] = (char) (low - ((mixed >>> 5) + key3 ^ feedback));
                    sum -= 40503;
                }
                // The pair is written back at the shared cursor, so output positions line up one
                // to one with input positions.
                int target = DecodeState.index;
                decoded[target] = block[0];
                decoded[target + 1] = block[1];
                DecodeState.index = target + 2;
            }
        }
    }

    /**
     * Passes outsideDebug as false, so output appears only in debug mode; a non-null value is
     * appended by printDebug.
     */
    public static void logWithObject(String tag, String message, Object value) {
        counter = (state + 37) % 128;
        printDebug(tag, tag, message, value, false);
        int step = counter + 43;
        state = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Passes outsideDebug as true, so outside debug mode the line prints whenever DEBUG is
     * allowed.
     */
    private static void logDebugWithObject(String debugTag, String tag, String message, Object value) {
        counter = (state + 119) % 128;
        printDebug(debugTag, tag, message, value, true);
        counter = (state + 105) % 128;
    }

    /**
     * The decoded prefix is interned, and the caller's tag is appended after it unchanged.
     */
    private static String buildTag(String tag) {
        String fullTag = new StringBuilder()
                .append(decryptString("", 22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())
                .append(tag).toString();
        state = (counter + 93) % 128;
        return fullTag;
    }

    /**
     * A null value leaves the message as is; outside debug mode the DEBUG level check still
     * applies.
     */
    public static void logDebugTagged(String tag, String message) {
        counter = (state + 79) % 128;
        logDebugWithObject(tag, tag, message, null);
        int step = state + 121;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Passes outsideDebug as false, so this info line prints only in debug mode.
     */
    public static void logInfoQuiet(String tag, String message) {
        counter = (state + 81) % 128;
        printInfo(tag, tag, message, false);
        counter = (state + 53) % 128;
    }

    /**
     * The value is appended to the message after a decoded separator before any mode check.
     */
    public static void logDebugWithValue(String tag, String message, Object value) {
        int step = counter + 123;
        state = step % 128;
        int parity = step % 2;
        logDebugWithObject(tag, tag, message, value);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * In debug mode it writes under debugTag; otherwise it writes under tag only if the level
     * allows VERBOSE.
     */
    private static void printVerbose(String debugTag, String tag, String message) {
        if (!isDebugBuild()) {
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
                int step = counter + 113;
                state = step % 128;
                if (step % 2 != 0) {
                    Log.v(buildTag(tag), message);
                    int fault = 45 / 0;
                } else {
                    Log.v(buildTag(tag), message);
                }
            }
            counter = (state + 21) % 128;
            return;
        }
        Log.v(buildTag(debugTag), message);
    }

    /**
     * value.toString() is called only for a non-null value, and both branches print the combined
     * text; a null value leaves message untouched.
     */
    public static void printDebug(String debugTag, String tag, String message, Object value, boolean outsideDebug) {
        if (value != null) {
            message = new StringBuilder().append(message)
                    .append(decryptString("", -ExpandableListView.getPackedPositionChild(0L)).intern())
                    .append(value.toString()).toString();
            state = (counter + 47) % 128;
        }
        if (!isDebugBuild()) {
            // Outside debug mode nothing prints unless outsideDebug is true, whatever the level
            // is.
            if (outsideDebug) {
                counter = (state + 19) % 128;
                if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                    Log.d(buildTag(tag), message);
                }
            }
            return;
        }
        Log.d(buildTag(debugTag), message);
    }
}
