package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the keyed xor decoders of hidden strings.
 */
final class DecryptionFactor {
    static final Object lock = new Object();
    static int key;
    static int index;
}
