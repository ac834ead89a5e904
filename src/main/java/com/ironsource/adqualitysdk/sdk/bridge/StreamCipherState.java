package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the four-word stream decoders of hidden strings.
 */
final class StreamCipherState {
    /**
     * The fields are static and shared, so a decoder must hold this lock while using them.
     */
    static final Object lock = new Object();
    static int index;
    static char value;
}
