package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the keyed string decoders whose expanded buffer starts with a four-char key
 * block. The expansion would decode the ciphertext, which is emptied: it throws, saying the
 * string is hidden.
 */
final class StringCipher {
    static final Object lock = new Object();
    /**
     * LOCK is the same object as lock, so holding either one excludes the other.
     */
    static final Object LOCK = lock;
    static int index;
    static int position;
    static int offset;
    /**
     * Callers start counter at 4 so the loop skips the four-char key block at the front of the
     * buffer.
     */
    static int counter;
    static int key;
    static int keyIndex;
    static int temp;

    /**
     * All five methods throw for any key, data or length, including null data.
     */
    static char[] prepare(long key, char[] data, int length) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static char[] transform(long key, char[] data, int length) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static char[] decrypt(long key, char[] data, int length) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static char[] expandKey(long key, char[] data, int length) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }

    static char[] decodeChars(long key, char[] data, int length) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
