package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the key-stream decoders of hidden strings. The expansion would decode the
 * ciphertext, which is emptied: it throws, saying the string is hidden.
 */
final class KeyStreamCipher {
    static final Object lock = new Object();
    /**
     * lock and LOCK are the same object, so holding either one excludes code holding the other.
     */
    static final Object LOCK = lock;
    static int index;
    static int offset;
    static char current;

    static char[] expand(long key, char[] data, int length) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
