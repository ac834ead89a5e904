/*
 * Declares the static working values and step methods of the block decoders, with one lock object
 * for all of them. Each step method only throws UnsupportedOperationException, so any decode that
 * reaches one fails with that exception instead of returning text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the block decoders of hidden strings. The key and round steps would decode,
 * so they throw: the strings stay hidden.
 */
final class BlockCipher {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    /**
     * A caller that holds lock still gets the exception; none of these methods reads or changes
     * index, left or right.
     */
    static void expandKey(int[] keys) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static void reverseKeys(int[] keys) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static void processBlock(int[] keys) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static int roundFunction(int half) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static int round(int half) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static int mix(int half) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static int transform(int half) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
