/*
 * Supplies the provider details for the Five ad SDK: its class, a name and a key decoded on
 * demand, and an adapter built from that key. decrypt turns an input into characters by reading it
 * from the end toward the start, looking each value up in sTable and subtracting sShift. The loop
 * position and length sit in shared ReverseCharTableState fields, so the whole decode runs under
 * ReverseCharTableState.lock. Calls also update the static counters sIndex and sState modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.five_corp.ad.FiveAd;

public final class FiveAdInfo extends SdkProvider {

    /**
     * Lookup table: an input value plus or minus the offset selects an entry here.
     */
    private static char[] sTable = new char[]{};
    /**
     * Subtracted from every looked-up table entry to give the output char.
     */
    private static int sShift = 106;
    /**
     * Nothing in this class changes this flag, so decrypt always takes the byte branch.
     */
    private static boolean sUseBytes = true;
    private static int sIndex = 1;
    private static int sState;
    private static boolean sUseChars = true;

    @Override
    public final Class getSdkClass() {
        int i = sIndex;
        int step = i + 69;
        sState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        Class ret = FiveAd.class;
        i += 51;
        sState = i % 128;
        if (i % 2 != 0) {
            int trap = 92 / 0;
        }
        return ret;
    }

    @Override
    public final String getSdkName() {
        int i = sState + 123;
        sIndex = i % 128;
        // For an even counter, the offset is 56 shifted right by the cache size mod 69. Java uses
        // only the low five bits of that shift count. For an odd counter, the offset is the cache
        // size shifted right by 24 plus 127, which is 127 for any size below 2^24.
        return decrypt(null, null,
                i % 2 == 0 ? 56 >> ViewConfiguration.getMaximumDrawingCacheSize() % 69
                : (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127,
                "").intern();
    }

    @Override
    public final BridgeBase createAdapter() {
        FiveAdAdapter adapter = new FiveAdAdapter(getSdkKey());
        sIndex = (sState + 67) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        sIndex = (sState + 3) % 128;
        // The offset is 127 for any thread id below 2^22.
        String key = decrypt(null, null, 127 - (android.os.Process.myTid() >> 22), "").intern();
        int i = sIndex + 105;
        sState = i % 128;
        if (i % 2 != 0) {
            int trap = 43 / 0;
        }
        return key;
    }

    // Decodes an obfuscated string by reading the source backwards through a lookup table.
    private static String decrypt(String chars, int[] ints, int offset, String bytes) {
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String result;
            // The index and length live in shared static fields, so they have to be guarded for
            // the whole loop.
            synchronized (ReverseCharTableState.lock) {
                char[] table = sTable;
                int shift = sShift;
                if (sUseBytes) {
                    char[] out = new char[ReverseCharTableState.length = byteData.length];
                    ReverseCharTableState.index = 0;
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int pos = ReverseCharTableState.index;
                        // Output position pos reads input position length-1-pos, so the order is
                        // reversed. With three bytes, out[0] comes from byteData[2]. In this
                        // branch the offset is added to the value before the lookup.
                        out[pos] = (char) (table[byteData[ReverseCharTableState.length - 1 - pos] + offset] - shift);
                        ReverseCharTableState.index = pos + 1;
                    }
                    return new String(out);
                }
                if (sUseChars) {
                    char[] out = new char[ReverseCharTableState.length = charData.length];
                    ReverseCharTableState.index = 0;
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int pos = ReverseCharTableState.index;
                        // Unlike the byte branch, this branch subtracts the offset from each char
                        // before the lookup.
                        out[pos] = (char) (table[charData[ReverseCharTableState.length - 1 - pos] - offset] - shift);
                        ReverseCharTableState.index = pos + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[ReverseCharTableState.length = ints.length];
                ReverseCharTableState.index = 0;
                while (ReverseCharTableState.index < ReverseCharTableState.length) {
                    int pos = ReverseCharTableState.index;
                    out[pos] = (char) (table[ints[ReverseCharTableState.length - 1 - pos] - offset] - shift);
                    ReverseCharTableState.index = pos + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without being declared or wrapped. The
        // RuntimeException return type lets callers write throw rethrow(...), although the method
        // never returns.
        throw (T) thrown;
    }
}
