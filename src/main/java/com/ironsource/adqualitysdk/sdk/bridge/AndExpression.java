package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.Charset;

/**
 *  represents logical AND expression
 */
public final class AndExpression extends ResolverBase {

    public AndExpression(Expression expression, Expression expression2, TrackingToken trackingToken) {
        super(expression, expression2, trackingToken);
    }

    @Override
    public final String getSymbol() {
        int step = state + 17;
        counter = step % 128;
        String intern = (step % 2 != 0 ? decodeString("\0\0", false, new int[]{}) : decodeString("\0\0", false, new int[]{})).intern();
        int next = counter + 3;
        state = next % 128;
        if (next % 2 != 0) {
            return intern;
        }
        throw null;
    }

    @Override
    public final EvalResult resolve(BridgeFunctionContext resolver, BridgeCall call) {
        return new EvalResult(getLeft().evaluate(resolver, call).asBoolean() && getRight().evaluate(resolver, call).asBoolean());
    }

    private static char[] symbols = {(char)0x0026, (char)0x004C};
    private static int counter;

    private static int state = 1;


    private static String decodeString(String s, boolean b, int[] ints) {
        byte[] bits = ((s != null) ? s.getBytes(Charset.forName("ISO-8859-1")) : null);
        synchronized (ArrayDecryptState.lock) {
            int c = ints[0];
            int k = ints[1];
            int length = ints[2];
            int m = ints[3];
            char[] mc = symbols;
            char[] dData = new char[k];
            System.arraycopy(mc, c, dData, 0, k);
            if (bits != null) {
                char[] tData = new char[k];
                char prev = 0;
                for (ArrayDecryptState.index = 0; ArrayDecryptState.index < k; ArrayDecryptState.index++) {
                    if (bits[ArrayDecryptState.index] == 1) {
                        tData[ArrayDecryptState.index] = (char)(((int)dData[ArrayDecryptState.index] << 1) + 1 - prev);
                    } else {
                        tData[ArrayDecryptState.index] = (char)(((int)dData[ArrayDecryptState.index] << 1) - prev);
                    }
                    prev = tData[ArrayDecryptState.index];
                }
                dData = tData;
            }
            if (m > 0) {
                char[] rotated = new char[k];
                System.arraycopy(dData, 0, rotated, 0, k);
                int tailLen = k - m;
                System.arraycopy(rotated, 0, dData, tailLen, m);
                System.arraycopy(rotated, m, dData, 0, tailLen);
            }
            if (b) {
                char[] revData = new char[k];
                for (ArrayDecryptState.index = 0; ArrayDecryptState.index < k; ArrayDecryptState.index++) {
                    revData[ArrayDecryptState.index] = dData[k - ArrayDecryptState.index - 1];
                }
                dData = revData;
            }
            if (length > 0) {
                for (ArrayDecryptState.index = 0; ArrayDecryptState.index < k; ArrayDecryptState.index++) {
                    dData[ArrayDecryptState.index] -= ints[2];
                }
            }
            return new String(dData);
        }
    }

}
