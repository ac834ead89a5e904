package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the rolling four-char key decoders of hidden strings.
 */
final class CharMixState {
    /**
     * Decoders must hold this lock because position and current are shared statics.
     */
    static final Object lock = new Object();
    static int position;
    static char current;
}
