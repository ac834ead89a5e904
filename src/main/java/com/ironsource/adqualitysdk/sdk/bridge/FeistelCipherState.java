package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of a 16-round Feistel string decoder. Its subkey table is emptied, so the key
 * reversal and the round function decode nothing: they throw, saying the string is hidden.
 */
final class FeistelCipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    /**
     * Both steps always throw, so a decode that calls either one fails instead of producing a
     * string.
     */
    static void reverseKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static int mix(int half) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
