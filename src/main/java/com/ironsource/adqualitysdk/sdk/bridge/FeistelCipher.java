package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the 16-round Feistel decoders of hidden strings. The key permutation and the
 * round function would decode, so they throw: the strings stay hidden.
 */
final class FeistelCipher {
    static final Object LOCK = new Object();
    static int index;
    static int left;
    static int right;

    /**
     * Both steps always throw, so a decode that reaches them fails instead of yielding text.
     */
    static void permuteKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
