package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the array decoders of hidden strings.
 */
final class ArrayDecryptState {
    static final Object lock = new Object();
    /**
     * The same object as lock, so code holding either name shuts out code holding the other.
     */
    static final Object LOCK = lock;
    static int index;
}
