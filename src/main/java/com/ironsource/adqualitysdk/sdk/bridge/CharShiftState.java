package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the shift-and-rotate decoders of hidden strings.
 */
final class CharShiftState {
    /**
     * index is static and shared, so advance it only while holding this lock.
     */
    static final Object lock = new Object();
    static int index;
}
