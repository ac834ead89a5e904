package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the running-sum decoders of hidden strings, which walk a byte or short table
 * backwards.
 */
final class DecoderState {
    static final Object lock = new Object();
    /**
     * LOCK is the same object as lock, so code synchronized on either one excludes code
     * synchronized on the other.
     */
    static final Object LOCK = lock;
    static char current;
    static char previous;
    static int mask;
    static int key;
    static int index;
    static int position;
    static int pos;
    static int step;
    static int count;
    static int counter;
}
