package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the xor decoders of hidden strings. Preparing the key stream would decode, so
 * it throws: the strings stay hidden.
 */
final class XorDecoderState {
    static final Object LOCK = new Object();
    static int index;
    static int position;
    static int step;

    /**
     * Always throws, whatever the arguments, so no caller ever gets a key stream back.
     */
    static char[] prepare(long key, char[] encoded, int offset) {
            throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
