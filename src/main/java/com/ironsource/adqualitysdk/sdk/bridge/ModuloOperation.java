/*
 * Remainder operator for the bridge expression tree: calculate takes the remainder of two
 * already-evaluated Numbers at the widest operand type. getSymbol XOR-decodes one embedded char
 * with an index-scaled key plus the static xorKey, using CipherState's shared static fields under
 * its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class ModuloOperation extends NumericOperatorBase {
    private static long xorKey = -8451600952936787627L;
    private static int flowState = 1;
    private static int flowCounter;

    public ModuloOperation(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int step = flowState;
        flowCounter = (step + 93) % 128;
        // Double on either side gives a double remainder, else Long on either side gives long,
        // else int; Integer 7 % Long 3 returns 1L. Java remainders take the dividend's sign, so -7
        // % 3 is -1.
        if (!(left instanceof Double) && !(right instanceof Double)) {
            if (!(left instanceof Long)) {
                step += 93;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    boolean isLong = right instanceof Long;
                    int fault = 31 / 0;
                    if (!isLong) {
                        return left.intValue() % right.intValue();
                    }
                } else if (!(right instanceof Long)) {
                    return left.intValue() % right.intValue();
                }
            }
            return left.longValue() % right.longValue();
        }
        flowCounter = (flowState + 41) % 128;
        return left.doubleValue() % right.doubleValue();
    }

    @Override
    public final String getSymbol() {
        flowState = (flowCounter + 77) % 128;
        String name = decode("\u9170", 55897 - TextUtils.getOffsetAfter("", 0)).intern();
        int step = flowState + 37;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return name;
    }

    private static String decode(String data, int key) {
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] result = new char[dataChars.length];
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= dataChars.length) {
                    return new String(result);
                }
                // The key is multiplied by the index, so the first char is XORed only with xorKey,
                // and later chars also with key times their position, truncated to 16 bits.
                result[index] = (char) (int) (dataChars[index] ^ CipherState.key * index ^ xorKey);
                CipherState.index++;
            }
        }
    }
}
