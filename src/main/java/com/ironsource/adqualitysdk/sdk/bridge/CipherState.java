package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the keyed xor and block decoders of hidden strings. The block steps would
 * decode, so they throw: the strings stay hidden.
 */
final class CipherState {
    static final Object lock = new Object();
    static int index;
    static int position;
    static int key;
    static char lastChar;
    static int left;
    static int right;

    /**
     * This always throws UnsupportedOperationException, so any decode that reaches a round fails
     * and returns no text.
     */
    static int feistel(int half) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static void mixKey(int[] keys) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
