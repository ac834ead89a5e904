/*
 * Subtraction operator for the bridge expression tree: calculate subtracts two already-evaluated
 * Numbers at the widest operand type. getSymbol decodes chars from the static encoded array by XOR
 * with an index-scaled xorKey and a char argument, holding CharDecodeState.lock while it advances
 * the shared CharDecodeState.index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class SubtractOperation extends NumericOperatorBase {
    private static int flowState = 1;
    private static int flowCounter;
    private static char[] encoded = {'-'};
    private static long xorKey = -2278175146553347009L;

    public SubtractOperation(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    /**
     * Reads encoded[offset] through encoded[offset + length - 1], so offset + length must not
     * exceed the size of encoded, which holds one char.
     */
    private static String decode(char c, int length, int offset) {
        synchronized (CharDecodeState.lock) {
            char[] result = new char[length];
            CharDecodeState.index = 0;
            while (true) {
                int index = CharDecodeState.index;
                if (index >= length) {
                    return new String(result);
                }
                // Index 0 is XORed only with c, since index times xorKey is zero there; later
                // chars also take the low 16 bits of index * xorKey.
                result[index] = (char) (int) (encoded[offset + index] ^ index * xorKey ^ c);
                index++;
                CharDecodeState.index = index;
            }
        }
    }

    /**
     * Double is checked on the left, then on the right, then Long on either side, else int.
     * Integer 5 minus Double 1.5 gives 3.5. Int and long results wrap on overflow, so
     * Integer.MIN_VALUE minus 1 is Integer.MAX_VALUE.
     */
    @Override
    public final Number calculate(Number left, Number right) {
        int step = flowCounter + 21;
        int next = step % 128;
        flowState = next;
        if (step % 2 == 0) {
            boolean isDouble = left instanceof Double;
            int fault = 0 / 0;
            if (isDouble) {
                return left.doubleValue() - right.doubleValue();
            }
        } else if (left instanceof Double) {
            return left.doubleValue() - right.doubleValue();
        }
        if (!(right instanceof Double)) {
            if (!(left instanceof Long)) {
                next += 19;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    boolean isLong = right instanceof Long;
                    int fault = 69 / 0;
                    if (!isLong) {
                        return left.intValue() - right.intValue();
                    }
                } else if (!(right instanceof Long)) {
                    return left.intValue() - right.intValue();
                }
            }
            return left.longValue() - right.longValue();
        }
        return left.doubleValue() - right.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int step = flowCounter + 105;
        flowState = step % 128;
        char c;
        int length;
        int offset;
        if (step % 2 == 0) {
            c = (char) TextUtils.getTrimmedLength("");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // length is -1, 0 or 1 depending on how elapsedRealtime compares with 1; the other
            // branch compares with 0 and derives offset with a shift instead of an addition.
            length = elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1;
            offset = ViewConfiguration.getScrollBarSize() + 75;
        } else {
            c = (char) TextUtils.getTrimmedLength("");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            length = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
            offset = ViewConfiguration.getScrollBarSize() >> 8;
        }
        return decode(c, length, offset).intern();
    }
}
