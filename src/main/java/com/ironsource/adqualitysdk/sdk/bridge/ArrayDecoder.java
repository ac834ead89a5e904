/*
 * Holds the working values that the pair-grid decoders share, as static fields; with one copy for
 * all callers, a decoder needs to hold lock for its whole run so no other decoder overwrites them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the pair-grid decoders of hidden strings.
 */
final class ArrayDecoder {
    static final Object lock = new Object();
    static int index;
    static int first;
    static int second;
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
    static int firstCol;
    static int secondCol;
    static int firstColumn;
    static int secondColumn;
}
