package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the keyed xor decoders of hidden strings.
 */
final class StringDecoderState {
    static final Object lock = new Object();
    /**
     * LOCK and lock are one object, so synchronizing on either one serializes the decoders.
     */
    static final Object LOCK = lock;
    static int index;
    static int key;
}
