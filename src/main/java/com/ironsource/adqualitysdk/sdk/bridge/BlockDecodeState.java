package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the block decoders of hidden strings. The key and round steps would decode,
 * so they throw: the strings stay hidden.
 */
final class BlockDecodeState {
    /**
     * Decoders hold this lock while they use the shared index and both halves.
     */
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    /**
     * Throws, so any decode reaching its key step fails with UnsupportedOperationException.
     */
    static void reverseKeys(int[] keys) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static int roundFunction(int half) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
