package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the rolling-xor decoders of hidden strings. Preparing the key block would
 * decode, so it throws: the strings stay hidden.
 */
final class XorDecodeState {
    static final Object lock = new Object();
    static int index;
    static int offset;

    /**
     * Always throws, whatever the arguments, so no caller ever gets a key block back.
     */
    static char[] prepare(long key, char[] encoded, int length) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
