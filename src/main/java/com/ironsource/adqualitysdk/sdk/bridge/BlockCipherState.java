package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the block decoders of hidden strings. The key schedule and the round function
 * would decode, so they throw: the strings stay hidden.
 */
final class BlockCipherState {
    /**
     * Decoders hold this lock while they use the shared index, position and both halves.
     */
    static final Object lock = new Object();
    static int index;
    static int position;
    static int left;
    static int right;

    /**
     * Throws, so any decode reaching its key step fails with UnsupportedOperationException.
     */
    static void reverse(int[] keys) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static int feistel(int value) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
