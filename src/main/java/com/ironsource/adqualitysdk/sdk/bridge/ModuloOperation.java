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
    public final Number calculate(Number number, Number number1) {
        int i = flowState;
        flowCounter = (i + 93) % 128;
        if (!(number instanceof Double) && !(number1 instanceof Double)) {
            if (!(number instanceof Long)) {
                i += 93;
                flowCounter = i % 128;
                if (i % 2 != 0) {
                    boolean isLong = number1 instanceof Long;
                    int i1 = 31 / 0;
                    if (!isLong) {
                        return number.intValue() % number1.intValue();
                    }
                } else if (!(number1 instanceof Long)) {
                    return number.intValue() % number1.intValue();
                }
            }
            return number.longValue() % number1.longValue();
        }
        Double d = number.doubleValue() % number1.doubleValue();
        flowCounter = (flowState + 41) % 128;
        return d;
    }

    @Override
    public final String getSymbol() {
        flowState = (flowCounter + 77) % 128;
        String name = decode("\u9170", 55897 - TextUtils.getOffsetAfter("", 0)).intern();
        int i = flowState + 37;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * Each char is xored with key times its index and with xorKey, keeping the low 16 bits. Index
     * 0 therefore sees only xorKey, and null data throws NullPointerException.
     */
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
                result[index] = (char) (int) (dataChars[index] ^ CipherState.key * index ^ xorKey);
                CipherState.index++;
            }
        }
    }
}
