package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the keyed xor decoders of hidden strings.
 */
final class XorCipherState {
    /**
     * Decoders hold this lock while they use the shared fields below.
     */
    static final Object lock = new Object();
    static int index;
    static int key;
    static int multiplier;
    static char last;
}
