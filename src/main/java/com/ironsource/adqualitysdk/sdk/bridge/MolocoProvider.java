/*
 * Supplies the SDK entry class, name and key for one ad SDK and builds its bridge adapter from
 * that key. The strings come from decodeString, which XORs each input char with a position-scaled
 * key and the class-wide mask. The static counters sequence and phase are shared across methods,
 * and the parity of sequence plus a constant picks the branch in several of them, so results
 * depend on call order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.moloco.sdk.publisher.Moloco;

/**
 * Moloco SDK Provider.
 */
public final class MolocoProvider extends SdkProvider {
    private static long mask = 3133392039392107309L;
    private static int phase;
    private static int sequence = 1;

    @Override
    public final Class getSdkClass() {
        int i = sequence + 15;
        phase = i % 128;
        if (i % 2 != 0) {
            Class<Moloco> cls = Moloco.class;
            throw null;
        }
        return Moloco.class;
    }

    @Override
    public final String getSdkName() {
        int i = sequence + 47;
        phase = i % 128;
        // Both branches decode the same data and differ only in how the 52837-based key is
        // adjusted; the parity of sequence + 47 picks the branch.
        return (i % 2 != 0
                ? decodeString(
                "",
                TextUtils.indexOf("", "", 1) + 52837)
                : decodeString(
                "",
                52837 - TextUtils.indexOf("", "", 0))).intern();
    }

    @Override
    public final BridgeBase createAdapter() {
        MolocoBridge adapter = new MolocoBridge(getSdkKey());
        int i = sequence + 27;
        phase = i % 128;
        if (i % 2 != 0) {
            int trap = 29 / 0;
        }
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        int i = sequence + 69;
        phase = i % 128;
        // The branch is picked by the parity of i: when i is odd, 29049 is shifted left by the
        // edge slop mod 92, and Java masks an int shift distance to its low 5 bits; when i is
        // even, 7177 is used, plus edge slop >> 16, which is 0 for slop under 65536.
        String result = decodeString(
                "",
                i % 2 != 0 ? 29049 << ViewConfiguration.getEdgeSlop() % 92
                        : (ViewConfiguration.getEdgeSlop() >> 16) + 7177).intern();
        // This overwrites the phase set above, so phase ends as (sequence + 81) % 128; with
        // sequence 1 that is 82.
        phase = (sequence + 81) % 128;
        return result;
    }

    /**
     * Char i of the output is data[i] XOR (baseKey * i) XOR mask, truncated to 16 bits. baseKey
     * and the loop index are stored in the shared CipherState, so the lock is held for the whole
     * loop to stop concurrent callers from changing them midway.
     */
    private static String decodeString(String data, int baseKey) {
        char[] chars = data != null ? data.toCharArray() : null;
        synchronized (CipherState.lock) {
            CipherState.key = baseKey;
            char[] output = new char[chars.length];
            CipherState.position = 0;
            while (CipherState.position < chars.length) {
                output[CipherState.position] = (char) (int) (chars[CipherState.position]
                        ^ (CipherState.key * CipherState.position)
                        ^ mask);
                CipherState.position++;
            }
            return new String(output);
        }
    }
}
