package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the table decoders of hidden strings.
 */
final class CharDecodeState2 {
    static final Object lock = new Object();
    static int index;
    static int length;
}
