package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the table decoders of hidden strings that read their input back to front.
 */
final class ReverseCharTableState {
    /**
     * index and length are shared static state; use them only while holding lock.
     */
    static final Object lock = new Object();
    static int index;
    static int length;
}
