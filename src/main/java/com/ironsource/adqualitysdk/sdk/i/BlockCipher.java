package com.ironsource.adqualitysdk.sdk.i;

/**
 * Shared state of the block decoder of hidden strings. The key and round steps would decode, so
 * they throw: the strings stay hidden.
 */
final class BlockCipher {
    static final Object LOCK = new Object();
    static int index;
    static int left;
    static int right;

    /**
     * Throws UnsupportedOperationException whatever keys are passed.
     */
    static void reverseKeys(int[] keys) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    /**
     * Throws UnsupportedOperationException whatever half is passed.
     */
    static int roundFunction(int half) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
