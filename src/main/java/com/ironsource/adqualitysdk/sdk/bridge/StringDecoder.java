/*
 * Static checks over a string map and strings. canAddEntry rejects a key already present and
 * otherwise returns true only once the map reaches a size threshold. matchesKey compares a value
 * with a decoded key, and areValid checks two strings with StringValidator at limit 64. Decoding
 * goes through decodeText, a reversed table lookup under a shared lock. Each call also updates the
 * counters lastIndex and seedA modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.view.KeyEvent;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class StringDecoder {
    /**
     * Static counters kept in 0..127. Each method derives one from the other by adding a constant
     * modulo 128.
     */
    private static int lastIndex = 0;
    private static int seedA = 1;
    private static int seedB = 69;
    /**
     * Lookup table for decodeText. Each output char is an alphabet entry minus seedB.
     */
    private static char[] alphabet = {};
    /**
     * Choose which input decodeText reads: bytes when useFirstPath is set, chars when only
     * useSecondPath is set, otherwise the int codes.
     */
    private static boolean useFirstPath = true;
    private static boolean useSecondPath = true;

    public static boolean canAddEntry(Map<String, String> entries, String key) throws UnsupportedEncodingException {
        int next = seedA + 41;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            boolean containsKey = entries.containsKey(key);
            int guard = 33 / 0;
            if (containsKey) {
                lastIndex = (seedA + 103) % 128;
                return false;
            }
        } else if (entries.containsKey(key)) {
            lastIndex = (seedA + 103) % 128;
            return false;
        }
        // The threshold is 5, or 6 when the map holds the key hasKey decodes. A map of 5 entries
        // without that key returns true, while 5 entries including it, or only 4, return false.
        if (entries.size() >= (hasKey(entries) ? 1 : 0) + 5) {
            return true;
        }
        seedA = (lastIndex + 113) % 128;
        return false;
    }

    /**
     * Decodes a key whose shift depends on the parity of lastIndex + 99, then reports whether the
     * map contains it.
     */
    private static boolean hasKey(Map<String, String> map) throws UnsupportedEncodingException {
        int next = lastIndex + 99;
        seedA = next % 128;
        String targetKey = decodeText(
                null,
                null,
                next % 2 == 0 ? 125 - KeyEvent.getDeadChar(0, 1) : 127 - KeyEvent.getDeadChar(0, 0),
                ""
        ).intern();
        return map.containsKey(targetKey);
    }

    /**
     * The decoded string is the receiver of equals, so a null value yields false rather than an
     * exception.
     */
    public static boolean matchesKey(String value) throws UnsupportedEncodingException {
        int next = seedA + 43;
        lastIndex = next % 128;

        boolean matches = decodeText(
                null,
                null,
                next % 2 != 0 ? 25749 << ImageFormat.getBitsPerPixel(1) : ImageFormat.getBitsPerPixel(0) + 128,
                ""
        )
                .intern()
                .equals(value);
        int after = lastIndex + 81;
        seedA = after % 128;
        if (after % 2 == 0) {
            int guard = 99 / 0;
        }
        return matches;
    }

    /**
     * Checks second only when first passes, with both limited to 64, and returns true only if both
     * pass.
     */
    public static boolean areValid(String first, String second) {
        int seed = seedA;
        lastIndex = (seed + 113) % 128;
        boolean firstValid = StringValidator.isValid(first, 64);
        boolean result = false;
        if (firstValid) {
            lastIndex = ((seed + 1) % 128);
            boolean secondValid = StringValidator.isValid(second, 64);
            if (secondValid) {
                int next = seed + 35;
                lastIndex = next % 128;
                if (next % 2 != 0) {
                    int guard = 15 / 0;
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Walks the chosen input from its last element to its first, so the output comes out reversed.
     * Each element indexes alphabet after adding shift on the byte path, or subtracting it on the
     * other two, and seedB is then subtracted. For example, byte 3 with shift 10 reads
     * alphabet[13], minus 69.
     */
    private static String decodeText(String charText, int[] codes, int shift, String byteText) throws UnsupportedEncodingException {
        byte[] bytes = byteText != null ? byteText.getBytes("") : null;
        char[] chars = charText != null ? charText.toCharArray() : null;
        // The lock guards the shared ReverseCharTableState length and index, which every call
        // resets.
        synchronized (ReverseCharTableState.lock) {
            int code, decoded;
            int offset = seedB;
            if (useFirstPath) {
                // This path requires byteText to be non-null, because bytes.length is read
                // directly.
                ReverseCharTableState.length = bytes.length;
                char[] result = new char[ReverseCharTableState.length];
                ReverseCharTableState.index = 0;
                while (ReverseCharTableState.index < ReverseCharTableState.length) {
                    code = bytes[ReverseCharTableState.length - 1 - ReverseCharTableState.index];
                    decoded = alphabet[code + shift] - offset;
                    result[ReverseCharTableState.index] = (char) decoded;
                    ReverseCharTableState.index++;
                }
                return new String(result);
            }

            if (useSecondPath) {
                ReverseCharTableState.length = chars.length;
                char[] result = new char[ReverseCharTableState.length];
                ReverseCharTableState.index = 0;
                while (ReverseCharTableState.index < ReverseCharTableState.length) {
                    code = chars[ReverseCharTableState.length - 1 - ReverseCharTableState.index];
                    decoded = alphabet[code - shift] - offset;
                    result[ReverseCharTableState.index] = (char) decoded;
                    ReverseCharTableState.index++;
                }
                return new String(result);
            }

            ReverseCharTableState.length = codes.length;
            char[] result = new char[ReverseCharTableState.length];
            ReverseCharTableState.index = 0;
            while (ReverseCharTableState.index < ReverseCharTableState.length) {
                code = codes[ReverseCharTableState.length - 1 - ReverseCharTableState.index];
                decoded = alphabet[code - shift] - offset;
                result[ReverseCharTableState.index] = (char) decoded;
                ReverseCharTableState.index++;
            }
            return new String(result);
        }
    }
}
