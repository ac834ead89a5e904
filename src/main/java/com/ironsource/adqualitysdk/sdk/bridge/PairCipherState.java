/*
 * Holds only static scratch fields and a lock object, with no behavior of its own; every field is
 * shared by all users of the class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the pair-grid decoders of hidden strings.
 */
final class PairCipherState {
    static final Object lock = new Object();
    /**
     * LOCK is the very same object as lock, so synchronizing on either name excludes holders of
     * the other.
     */
    static final Object LOCK = lock;
    static int index;
    static int cursor;
    static int first;
    static int second;
    static char ch1;
    static char ch2;
    static char charA;
    static char charB;
    static int row1;
    static int row2;
    static int col1;
    static int col2;
    static int rowA;
    static int rowB;
    static int colA;
    static int colB;
    static int firstRow;
    static int secondRow;
    static int firstColumn;
    static int secondColumn;
}
