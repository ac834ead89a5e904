/*
 * Returns an identifier for the device: a secure-settings value read through the application
 * context's content resolver or, when that lookup yields null, a random UUID kept in private
 * shared preferences so that later calls return the same value. Each setting name, preference file
 * name and key is built at runtime by decodeString, which maps values through a shared char table
 * while holding a lock. The static counters change on every call, but they only choose between
 * branches that do the same work. getDeviceId is the entry point, and its fallback path logs
 * through ErrorLogger before it reads or creates the stored UUID.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.util.UUID;

public final class DeviceId {
    /**
     * decodeString subtracts this from every table entry, so changing it shifts every decoded
     * character.
     */
    private static int charOffset = 32;
    // Rolling counters that only decide which branch is taken.
    private static int branchSeed = 1;
    /**
     * Each source value, after the offset is applied, must be a valid index into this table.
     */
    private static char[] charTable = {};
    /**
     * decodeString checks this flag first, and no shown code changes either flag, so only the byte
     * path runs.
     */
    private static boolean decodeFromBytes = true;
    private static int branchCounter = 0;
    private static boolean decodeFromChars = true;

    public static String getDeviceId(Context context) {
        // The parity of step picks one of two lookups that differ only in how the offset argument
        // is computed. For example, with branchCounter at 0, step is 37, which is odd, so the else
        // branch runs and branchSeed becomes 37.
        int step = branchCounter + 37;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString(null, null, 7848 << AndroidCharacter.getMirror('u'), "").intern());
            // Only null moves on to the fallback, so an empty setting value is returned as it is.
            if (androidId != null) {
                return androidId;
            }
        } else {
            String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString(null, null, 175 - AndroidCharacter.getMirror('0'), "").intern());
            if (androidId != null) {
                return androidId;
            }
        }
        // This is reached only after the secure-settings lookup returned null.
        logPair(decodeString(null, null, 127 - Color.blue(0), "").intern(), decodeString(null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, "").intern());
        String orCreateUuid = getOrCreateUuid(context);
        branchCounter = (branchSeed + 69) % 128;
        return orCreateUuid;
    }

    /**
     * Passes the pair to ErrorLogger.logError, and the parity of step also advances branchSeed.
     */
    private static void logPair(String tag, String message) {
        int step = branchCounter + 109;
        branchSeed = step % 128;
        boolean fail = step % 2 == 0;
        ErrorLogger.logError(tag, message);
        if (fail) {
            throw new NullPointerException();
        }
    }

    /**
     * Hands the pair to ErrorLogger.logDebugQuiet and advances both counters around the call.
     */
    public static void forwardPair(String forwardedTag, String forwardedMessage) {
        branchCounter = (branchSeed + 123) % 128;
        ErrorLogger.logDebugQuiet(forwardedTag, forwardedMessage);
        int step = branchSeed + 97;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 64 / 0;
        }
    }

    // Reads the stored fallback id, creating and storing a random UUID when none exists.
    private static String getOrCreateUuid(Context context) {
        branchCounter = (branchSeed + 111) % 128;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the stored id.
        SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(null, null, Color.red(0) + 127, "").intern(), 0);
        String uuid = sharedPreferences.getString(decodeString(null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, "").intern(), null);
        // isEmpty is true both for a missing key, which returns null, and for an empty stored
        // value, so either case gets a new UUID.
        if (TextUtils.isEmpty(uuid)) {
            branchCounter = (branchSeed + 59) % 128;
            uuid = UUID.randomUUID().toString();
            // commit writes synchronously, so the new id is stored before it is returned.
            sharedPreferences.edit().putString(decodeString(null, null, 126 - TextUtils.indexOf("", '0', 0), "").intern(), uuid).commit();
            branchCounter = (branchSeed + 3) % 128;
        }
        return uuid;
    }

    // Decodes a string by walking the source backwards and mapping each value through the char table.
    private static String decodeString(String charSource, int[] codeSource, int offset, String byteSource) {
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            String decoded;
            // The lock serializes use of the shared length and index fields, because concurrent
            // calls would otherwise overwrite each other's loop position.
            synchronized (ReverseCharTableState.lock) {
                char[] table = charTable;
                int base = charOffset;
                if (decodeFromBytes) {
                    ReverseCharTableState.length = bytes.length;
                    ReverseCharTableState.index = 0;
                    char[] output = new char[ReverseCharTableState.length];
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int position = ReverseCharTableState.index;
                        // The source is read from its end. With a length of 3, output[0] comes
                        // from bytes[2]. Each byte has the offset added before it indexes the
                        // table, and then charOffset is subtracted.
                        output[position] = (char) (table[bytes[(ReverseCharTableState.length - 1) - position] + offset] - base);
                        ReverseCharTableState.index = position + 1;
                    }
                    decoded = new String(output);
                } else if (decodeFromChars) {
                    ReverseCharTableState.length = charSource.length();
                    ReverseCharTableState.index = 0;
                    char[] output = new char[ReverseCharTableState.length];
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int position = ReverseCharTableState.index;
                        // The char and int paths subtract the offset where the byte path adds it.
                        output[position] = (char) (table[charSource.charAt((ReverseCharTableState.length - 1) - position) - offset] - base);
                        ReverseCharTableState.index = position + 1;
                    }
                    decoded = new String(output);
                } else {
                    ReverseCharTableState.length = codeSource.length;
                    ReverseCharTableState.index = 0;
                    char[] output = new char[ReverseCharTableState.length];
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int position = ReverseCharTableState.index;
                        output[position] = (char) (table[codeSource[(ReverseCharTableState.length - 1) - position] - offset] - base);
                        ReverseCharTableState.index = position + 1;
                    }
                    decoded = new String(output);
                }
            }
            return decoded;
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns, and the throw here only satisfies the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
