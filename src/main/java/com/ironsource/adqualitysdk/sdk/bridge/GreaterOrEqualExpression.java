/*
 * Greater-or-equal relational node: the constructor hands both operands and the token to
 * RelationalOperatorBase, and accepts tests the sign of the int it receives. getSymbol produces
 * the operator text through the same mod-65535 keystream decoder used by the division node,
 * sharing the CharCipher lock and index with it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class GreaterOrEqualExpression extends RelationalOperatorBase {
    private static long xorLong;
    private static int xorInt;
    private static char xorChar = '\u7192';
    private static int flowState = 1;
    private static int flowCounter;

    public GreaterOrEqualExpression(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    private static String decode(String seed, char c, String data, int shift, String key) {
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        // Holding CharCipher.lock serializes this decoder with every other user of the static
        // CharCipher.index, which the loop reads and advances.
        synchronized (CharCipher.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            // The char argument is XORed into the first key char, and shift is added to the third
            // seed char, before any output is made, so one key yields a different stream for each
            // distinct pair of arguments.
            state[0] = (char) (c ^ state[0]);
            carry[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            CharCipher.index = 0;
            while (true) {
                int index = CharCipher.index;
                if (index >= length) {
                    return new String(result);
                }
                int carryIndex = (index + 2) % 4;
                int stateIndex = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carried = carry[carryIndex];
                char current = (char) ((product + carried) % 65535);
                CharCipher.current = current;
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carried) / 65535);
                state[stateIndex] = current;
                int position = CharCipher.index;
                result[position] = (char) (int) (current ^ dataChars[position] ^ xorLong ^ xorInt ^ xorChar);
                CharCipher.index = position + 1;
            }
        }
    }

    @Override
    public final String getSymbol() {
        int step = flowCounter + 17;
        flowState = step % 128;
        // Both branches pass the same data and key and differ only in how the char and shift
        // arguments are computed from platform calls; the chosen result is interned.
        String name = (step % 2 == 0
                ? decode("\0\0\0\0", (char) (41716 - View.resolveSize(1, 0)), "\uabbf\uacd8",
                -1 >>> TextUtils.indexOf("", '#', 1), "\uc285\u98b8\uf475\ucaa2")
                : decode("\0\0\0\0", (char) (View.resolveSize(0, 0) + 41716), "\uabbf\uacd8",
                -1 - TextUtils.indexOf("", '0', 0), "\uc285\u98b8\uf475\ucaa2")).intern();
        flowState = (flowCounter + 19) % 128;
        return name;
    }

    @Override
    final boolean accepts(int value) {
        // Non-negative and negative inputs take separate paths; each updates flowCounter from
        // flowState before returning.
        if (value >= 0) {
            int step = flowState + 99;
            flowCounter = step % 128;
            return step % 2 == 0;
        }
        int step = flowState + 99;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return false;
    }
}
