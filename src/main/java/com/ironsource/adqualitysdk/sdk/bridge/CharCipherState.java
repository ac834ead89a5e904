package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the two-char block decoders of hidden strings.
 */
final class CharCipherState {
    /**
     * decodeChars in GdtBridge holds this lock for a whole decode, and index is its output
     * position.
     */
    static final Object lock = new Object();
    static int index;
    static int position;
    static char value;
}
