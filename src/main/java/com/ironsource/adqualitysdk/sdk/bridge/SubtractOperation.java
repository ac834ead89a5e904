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
     * The long product index * xorKey is cut to its low 16 bits by the char cast. offset + length
     * must stay within encoded, which holds one char, and a negative length throws
     * NegativeArraySizeException.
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
                result[index] = (char) (int) (encoded[offset + index] ^ index * xorKey ^ c);
                index++;
                CharDecodeState.index = index;
            }
        }
    }

    /**
     * Any Double gives double subtraction, otherwise any Long gives long subtraction, otherwise
     * int subtraction. Int and long wrap on overflow, so Integer.MIN_VALUE - 1 gives
     * Integer.MAX_VALUE.
     */
    @Override
    public final Number calculate(Number number, Number number1) {
        int i = flowCounter + 21;
        int i1 = i % 128;
        flowState = i1;
        if (i % 2 == 0) {
            boolean isDouble = number instanceof Double;
            int i2 = 0 / 0;
            if (isDouble) {
                return number.doubleValue() - number1.doubleValue();
            }
        } else if (number instanceof Double) {
            return number.doubleValue() - number1.doubleValue();
        }
        if (!(number1 instanceof Double)) {
            if (!(number instanceof Long)) {
                i1 += 19;
                flowCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    boolean isLong = number1 instanceof Long;
                    int i2 = 69 / 0;
                    if (!isLong) {
                        return number.intValue() - number1.intValue();
                    }
                } else if (!(number1 instanceof Long)) {
                    return number.intValue() - number1.intValue();
                }
            }
            return number.longValue() - number1.longValue();
        }
        return number.doubleValue() - number1.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int i = flowCounter + 105;
        flowState = i % 128;
        char c;
        int length;
        int offset;
        if (i % 2 == 0) {
            c = (char) TextUtils.getTrimmedLength("");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            length = elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1;
            offset = ViewConfiguration.getScrollBarSize() + 75;
        } else {
            c = (char) TextUtils.getTrimmedLength("");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // length is the sign of elapsedRealtime, so 1 once the clock is positive. A scrollbar
            // size below 256 shifts down to offset 0, which fits the one-char table.
            length = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
            offset = ViewConfiguration.getScrollBarSize() >> 8;
        }
        return decode(c, length, offset).intern();
    }
}
