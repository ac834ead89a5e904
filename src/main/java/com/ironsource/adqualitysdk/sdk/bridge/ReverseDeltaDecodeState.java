package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders that add running table deltas read backwards. */
final class ReverseDeltaDecodeState {
    /**
     * These are static fields shared by every decoder; read or write them only while holding lock.
     */
    static final Object lock = new Object();
    static int index;
    static int pos;
    static int position;
    static int count;
    static int counter;
    static int key;
    static int mask;
    static int xorKey;
    static char current;
    static char previous;
}
