package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the two-char block and table decoders of hidden strings.
 */
final class DecodeState {
    static final Object lock = new Object();
    /**
     * Both names refer to one object, so synchronizing on either excludes the other.
     */
    static final Object LOCK = lock;
    static int index;
    static int position;
    static int length;
}
