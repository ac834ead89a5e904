/*
 * Implements the equality operator for ComparisonOperatorBase through three accepts overloads: an
 * int test that is true only for zero, String content equality, and reference identity for other
 * objects. getSymbol derives a prefix, a length and an offset from ViewConfiguration values and
 * decodes the operator text from encodedChars with a long key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * the == operator
 */
public final class EqualsExpression extends ComparisonOperatorBase {
    private static int counter;
    private static int state = 1;

    public EqualsExpression(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    @Override
    public final String getSymbol() {
        int step = state + 3;
        counter = step % 128;
        char prefix;
        int length;
        int offset;
        if (step % 2 != 0) {
            prefix = (char) (47429 >> ViewConfiguration.getScrollDefaultDelay() + 114);
            length = 3 << ViewConfiguration.getScrollBarFadeDuration() / 105;
            offset = ViewConfiguration.getMaximumDrawingCacheSize() >>> 63;
        } else {
            prefix = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 47429);
            length = 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        }
        return decodeString(prefix, length, offset).intern();
    }

    @Override
    final boolean accepts(int value) {
        int step = state + 115;
        int next = step % 128;
        counter = next;
        if (step % 2 != 0) {
            throw null;
        }
        // Only a zero value passes, so any nonzero value, positive or negative, counts as not
        // equal.
        if (value == 0) {
            next += 79;
            state = next % 128;
            return true;
        }
        return false;
    }

    @Override
    final boolean accepts(String left, String right) {
        int step = counter + 3;
        state = step % 128;
        if (step % 2 == 0) {
            left.equals(right);
            throw null;
        }
        boolean equals = left.equals(right);
        int next = counter + 103;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return equals;
    }

    @Override
    final boolean accepts(Object left, Object right) {
        // This uses reference identity, not equals, so two distinct objects with equal values are
        // rejected here.
        if (left == right) {
            state = (counter + 21) % 128;
            return true;
        }
        state = (counter + 125) % 128;
        return false;
    }

    private static long key = -8699880640656250669L;

    private static String decodeString(char prefix, int length, int offset) {
        // The loop index is the shared static CharDecodeState.index, so the lock is needed to keep
        // concurrent callers apart.
        synchronized (CharDecodeState.lock) {
            char[] encoded = encodedChars;
            char[] result = new char[length];
            long keyValue = key;
            for (CharDecodeState.index = 0; CharDecodeState.index < result.length; CharDecodeState.index++) {
                // Each output char is encoded[offset + i] XORed with (i * key) ^ prefix, keeping
                // the low 16 bits; at i = 0 the key term becomes zero and only the prefix applies.
                long mixed = CharDecodeState.index * keyValue ^ prefix;
                result[CharDecodeState.index] = (char)(encoded[offset + CharDecodeState.index] ^ mixed);
            }
            return new String(result);
        }
    }

    private static char[] encodedChars = {(char)0xB978, (char)0x51AB};

}
