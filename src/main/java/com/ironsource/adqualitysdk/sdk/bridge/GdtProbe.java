/*
 * Supplies the SdkProvider framework with an imported ad SDK's entry class, a decoded SDK name and
 * a decoded SDK key, and builds a GdtBridge from that key. Both strings come from decodeBytes,
 * which copies a slice of the static keyBuffer and transforms it step by step. The static state
 * and index fields are stepped modulo 128 on calls, and the parity of the new value picks the
 * reverse flag a decode uses, so results depend on the order of earlier calls. Decoding holds
 * ArrayDecryptState.lock because its loop counter is a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtProbe extends SdkProvider {
    private static int state = 1;
    private static int index;
    private static char[] keyBuffer = {};

    /**
     * Decodes a slice of the key buffer described by offset, length, subtrahend and rotation in the config.
     */
    private static String decodeBytes(String input, boolean reverse, int[] config) {
        // Every failure, including the checked UnsupportedEncodingException that getBytes can
        // throw, is caught and passed on unchanged through sneakyThrow.
        try {
            byte[] bytes = (byte[]) (input != null ? input.getBytes("") : input);
            synchronized (ArrayDecryptState.lock) {
                // The config layout is offset, length, subtrahend, rotation; the slice from offset
                // to offset + length must lie inside keyBuffer or arraycopy throws.
                int offset = config[0];
                int length = config[1];
                int subtrahend = config[2];
                int shift = config[3];

                char[] table = keyBuffer;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);

                // Each input byte acts as a flag, where 1 adds one to the doubled char, and each
                // output then subtracts the previous output: slice {3, 5} with flags {1, 0} gives
                // 7, then 10 - 7 = 3.
                if (bytes != null) {
                    char[] dest = new char[length];
                    ArrayDecryptState.index = 0;
                    char previous = 0;
                    while (ArrayDecryptState.index < length) {
                        int idx = ArrayDecryptState.index;
                        if (bytes[idx] == 1) {
                            dest[idx] = (char) ((chars[idx] << 1) + 1 - previous);
                        } else {
                            dest[idx] = (char) ((chars[idx] << 1) - previous);
                        }
                        previous = dest[idx];
                        ArrayDecryptState.index = idx + 1;
                    }
                    chars = dest;
                }

                // Rotates left by shift places: with length 5 and shift 2, abcde becomes cdeab.
                if (shift > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(chars, 0, temp, 0, length);
                    int r = length - shift;
                    System.arraycopy(temp, 0, chars, r, shift);
                    System.arraycopy(temp, shift, chars, 0, r);
                }

                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecryptState.index = 0;
                    while (ArrayDecryptState.index < length) {
                        int i = ArrayDecryptState.index;
                        reversed[i] = chars[length - i - 1];
                        ArrayDecryptState.index = i + 1;
                    }
                    chars = reversed;
                }

                // Subtraction runs last, after rotation and reversal, so it works on the final
                // character order.
                if (subtrahend > 0) {
                    ArrayDecryptState.index = 0;
                    while (ArrayDecryptState.index < length) {
                        int i = ArrayDecryptState.index;
                        chars[i] -= config[2];
                        ArrayDecryptState.index = i + 1;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves as is, and callers can write
        // throw sneakyThrow(...) to end a path.
        throw (T) thrown;
    }

    @Override
    public final Class getSdkClass() {
        int next = index + 79;
        state = next % 128;
        if (next % 2 == 0) {
            Class<GDTAdSdk> c = GDTAdSdk.class;
            throw null;
        }
        return GDTAdSdk.class;
    }

    @Override
    public final String getSdkName() {
        String result;
        // The parity of the new index chooses whether the decoded slice is reversed.
        int next = state + 1;
        index = next % 128;
        if (next % 2 != 0) {
            result = decodeBytes("", false, new int[0]);
        } else {
            result = decodeBytes("", true, new int[0]);
        }
        return result.intern();
    }

    @Override
    public final BridgeBase createAdapter() {
        // getSdkKey runs first and moves state before index is derived from it.
        GdtBridge adapter = new GdtBridge(getSdkKey());
        index = (state + 23) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        int next = index + 73;
        state = next % 128;
        String result = next % 2 == 0 ?
                decodeBytes("", true, new int[0]) :
                decodeBytes("", false, new int[0]);
        return result.intern();
    }
}
