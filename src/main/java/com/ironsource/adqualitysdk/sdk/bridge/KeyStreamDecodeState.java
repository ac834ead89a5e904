package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the key-stream decoder of hidden strings. Preparing the key stream would
 * decode, so it throws: the strings stay hidden.
 */
final class KeyStreamDecodeState {
    /**
     * index and offset are shared statics, so any use of them needs LOCK held throughout.
     */
    static final Object LOCK = new Object();
    static int index;
    static int offset;

    static char[] prepare(long key, char[] encoded, int seed) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
