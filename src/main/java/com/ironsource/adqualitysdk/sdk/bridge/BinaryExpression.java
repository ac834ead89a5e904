/*
 * Holds the two operand subtrees shared by binary operators and gives them value-style equality,
 * hashing and text. Subclasses read the operands through getLeft and getRight, which also step the
 * static counter and state fields modulo 128. equals and hashCode depend only on left, right and
 * the concrete class, so two nodes of the same class with equal operands act as equal keys.
 * toString joins left, a decoded separator, right and a decoded suffix.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;

import java.nio.charset.Charset;

/**
 * an operator on a left and a right expression
 */
public abstract class BinaryExpression extends Expression {
    final Expression getRight() {
        int step = state + 111;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.right;
    }

    final Expression getLeft() {
        state = (counter + 85) % 128;
        int step = state + 71;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.left;
    }
    private Expression left;
    private static int counter;

    private Expression right;
    private static int state = 1;

    /**
     * Either operand may be null, and equals and hashCode treat null as a distinct value, but
     * toString calls toString on both operands and needs them set.
     */
    BinaryExpression(Expression left, Expression right, TrackingToken token) {
        super(token);
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object obj) {
        int step = state + 69;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps an AndExpression from equalling
        // another subclass built from the same operands.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BinaryExpression other =  (BinaryExpression) obj;
        // This comparison is null-safe: two null lefts match, and a null against a non-null does
        // not.
        if (this.left != null ? !this.left.equals(other.left) : other.left != null) {
            return false;
        }
        if (this.right != null) {
            return this.right.equals(other.right);
        }
        if (other.right == null) {
            return true;
        }
        counter = (state + 51) % 128;
        return false;
    }

    @Override
    public int hashCode() {
        int step = state;
        counter = (step + 13) % 128;
        int hashCode = 0;
        int leftHash;
        if (this.left != null) {
            leftHash = this.left.hashCode();
        } else {
            step += 35;
            counter = step % 128;
            leftHash = 0;
        }
        // The hash is 31 * leftHash + rightHash, with 0 for a missing side; a left hash of 2 and a
        // right hash of 5 give 2*31+5 = 67.
        int scaled = leftHash * 31;
        if (this.right != null) {
            state = (counter + 49) % 128;
            hashCode = this.right.hashCode();
        } else {
            state = (counter + 79) % 128;
        }
        counter = (state + 103) % 128;
        return scaled + hashCode;
    }

    @Override
    public String toString() {
        // The separator and suffix come from decodeString with a shift computed from framework
        // calls, and they are interned so repeated toString calls reuse the same String instances.
        String sb = new StringBuilder().append(getLeft().toString()).append(decodeString(null, null, TextUtils.indexOf("", "") + 127, "").intern()).append(getRight().toString()).append(decodeString(null, null, (KeyEvent.getMaxKeyCode() >> 16) + 127, "").intern()).toString();
        state = (counter + 47) % 128;
        return sb;
    }

    /**
     * useBytes starts true and nothing in this class changes it, so decodeString takes its byte
     * branch and ignores the char and int arrays.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int offset = 125;
    private static char[] table = {(char)0xD8,(char)0xDA};

    @SuppressWarnings("unused")
    private static String decodeString(String charData, int[] intData, int shift, String byteData) {
        byte[] bytes = ((byteData != null) ? byteData.getBytes(Charset.forName("ISO-8859-1")) : null);
        char[] chars = ((charData != null) ? charData.toCharArray() : null);
        // The shared static index and length in ReverseCharTableState hold the loop state, so the
        // lock serialises callers.
        synchronized (ReverseCharTableState.lock) {
            char[] symbols = table;
            int base = offset;
            if (useBytes) {
                ReverseCharTableState.length = bytes.length;
                char[] result = new char[ReverseCharTableState.length];
                for (ReverseCharTableState.index = 0; ReverseCharTableState.index < ReverseCharTableState.length; ReverseCharTableState.index++) {
                    // The input is read back to front: output char i looks up
                    // table[byte[length-1-i] + shift] and subtracts offset, so the result is
                    // reversed relative to the input.
                    result[ReverseCharTableState.index] = (char)(symbols[bytes[ReverseCharTableState.length-1-ReverseCharTableState.index]+shift] - base);
                }
                return new String(result);
            } else if (useChars) {
                ReverseCharTableState.length = chars.length;
                char[] result = new char[ReverseCharTableState.length];
                for (ReverseCharTableState.index = 0; ReverseCharTableState.index < ReverseCharTableState.length; ReverseCharTableState.index++) {
                    result[ReverseCharTableState.index] = (char)(symbols[chars[ReverseCharTableState.length-1-ReverseCharTableState.index]-shift] - base);
                }
                return new String(result);
            } else {
                ReverseCharTableState.length = intData.length;
                char[] result = new char[ReverseCharTableState.length];
                for (ReverseCharTableState.index = 0; ReverseCharTableState.index < ReverseCharTableState.length; ReverseCharTableState.index++) {
                    result[ReverseCharTableState.index] = (char)(symbols[intData[ReverseCharTableState.length-1-ReverseCharTableState.index]-shift] - base);
                }
                return new String(result);
            }
        }
    }

}
