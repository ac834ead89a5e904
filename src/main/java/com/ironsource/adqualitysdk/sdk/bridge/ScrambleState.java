package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the shift-and-rotate decoders of hidden strings.
 */
final class ScrambleState {
    /**
     * The fields are static and shared, so a decoder must hold this lock while using them.
     */
    static final Object lock = new Object();
    static int index;
    static char current;
    static char value;
    static int offset;
    static int rotation;
    static int shift;
}
