package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the key-stream decoders of hidden strings.
 */
final class CharCipher {
    /**
     * The fields below are static and shared, so use them only under this lock.
     */
    static final Object lock = new Object();
    static int index;
    static char current;
    static char last;
    static char lastChar;
    static char value;
}
