package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.view.KeyEvent;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class StringDecoder {
    private static int lastIndex = 0;
    private static int seedA = 1;
    private static int seedB = 69;
    private static char[] alphabet = {};
    private static boolean useFirstPath = true;
    private static boolean useSecondPath = true;

    public static boolean canAddEntry(Map<String, String> entries, String key) throws UnsupportedEncodingException {
        int k = seedA + 41;
        lastIndex = k % 128;
        if (k % 2 != 0) {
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
        if (entries.size() >= (hasKey(entries) ? 1 : 0) + 5) {
            return true;
        }
        seedA = (lastIndex + 113) % 128;
        return false;
    }

    private static boolean hasKey(Map<String, String> map) throws UnsupportedEncodingException {
        int k = lastIndex + 99;
        seedA = k % 128;
        String targetKey = decodeText(
                null,
                null,
                k % 2 == 0 ? 125 - KeyEvent.getDeadChar(0, 1) : 127 - KeyEvent.getDeadChar(0, 0),
                ""
        ).intern();
        return map.containsKey(targetKey);
    }

    public static boolean matchesKey(String k) throws UnsupportedEncodingException {
        int l = seedA + 43;
        lastIndex = l % 128;

        boolean equals = decodeText(
                null,
                null,
                l % 2 != 0 ? 25749 << ImageFormat.getBitsPerPixel(1) : ImageFormat.getBitsPerPixel(0) + 128,
                ""
        )
                .intern()
                .equals(k);
        int n = lastIndex + 81;
        seedA = n % 128;
        if (n % 2 == 0) {
            int guard = 99 / 0;
        }
        return equals;
    }

    public static boolean areValid(String t, String p) {
        int m = seedA;
        lastIndex = (m + 113) % 128;
        boolean a = StringValidator.isValid(t, 64);
        boolean result = false;
        if (a) {
            lastIndex = ((m + 1) % 128);
            boolean b = StringValidator.isValid(p, 64);
            if (b) {
                int n = m + 35;
                lastIndex = n % 128;
                if (n % 2 != 0) {
                    int guard = 15 / 0;
                }
                result = true;
            }
        }
        return result;
    }

    private static String decodeText(String v, int[] q, int lMinus, String wParam) throws UnsupportedEncodingException {
        byte[] wBytes = wParam != null ? wParam.getBytes("") : null;
        char[] vChars = v != null ? v.toCharArray() : null;
        synchronized (ReverseCharTableState.lock) {
            int rank, enc;
            int offset = seedB;
            if (useFirstPath) {
                ReverseCharTableState.length = wBytes.length;
                char[] result = new char[ReverseCharTableState.length];
                ReverseCharTableState.index = 0;
                while (ReverseCharTableState.index < ReverseCharTableState.length) {
                    rank = wBytes[ReverseCharTableState.length - 1 - ReverseCharTableState.index];
                    enc = alphabet[rank + lMinus] - offset;
                    result[ReverseCharTableState.index] = (char) enc;
                    ReverseCharTableState.index++;
                }
                return new String(result);
            }

            if (useSecondPath) {
                ReverseCharTableState.length = vChars.length;
                char[] result = new char[ReverseCharTableState.length];
                ReverseCharTableState.index = 0;
                while (ReverseCharTableState.index < ReverseCharTableState.length) {
                    rank = vChars[ReverseCharTableState.length - 1 - ReverseCharTableState.index];
                    enc = alphabet[rank - lMinus] - offset;
                    result[ReverseCharTableState.index] = (char) enc;
                    ReverseCharTableState.index++;
                }
                return new String(result);
            }

            ReverseCharTableState.length = q.length;
            char[] result = new char[ReverseCharTableState.length];
            ReverseCharTableState.index = 0;
            while (ReverseCharTableState.index < ReverseCharTableState.length) {
                rank = q[ReverseCharTableState.length - 1 - ReverseCharTableState.index];
                enc = alphabet[rank - lMinus] - offset;
                result[ReverseCharTableState.index] = (char) enc;
                ReverseCharTableState.index++;
            }
            return new String(result);
        }
    }
}
