/*
 * Division operator for the bridge expression tree: calculate divides two already-evaluated
 * Numbers using the widest type either one has, and getSymbol produces the operator text by
 * running the private keystream decoder over embedded data and interning the result. The static
 * flowState and flowCounter fields are shared by all instances, rewritten on each call and kept in
 * 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class DivideOperation extends NumericOperatorBase {
    private static int flowCounter;
    private static char xorChar = '\u473d';
    private static int xorInt;
    private static int flowState = 1;
    private static long xorLong;

    public DivideOperation(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    /**
     * Type checks run in order: a Double on either side selects double division, else a Long on
     * either side selects long, else int. Integer 7 with Long 2 fails both Double checks and the
     * left Long check, finds right is Long, and returns 3L; Integer 7 with Double 2.0 returns 3.5.
     */
    @Override
    public final Number calculate(Number left, Number right) {
        int step = (flowState + 117) % 128;
        flowCounter = step;
        if (!(left instanceof Double)) {
            step += 39;
            int next = step % 128;
            flowState = next;
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    next += 71;
                    flowCounter = next % 128;
                    if (!(right instanceof Long)) {
                        // Int and long division truncate toward zero, so -7 / 2 gives -3, and they
                        // throw ArithmeticException on a zero divisor; the double path yields
                        // infinity or NaN instead.
                        Integer integer = left.intValue() / right.intValue();
                        flowState = (flowCounter + 81) % 128;
                        return integer;
                    }
                }
                return left.longValue() / right.longValue();
            }
        }
        return left.doubleValue() / right.doubleValue();
    }

    @Override
    public final String getSymbol() {
        flowCounter = (flowState + 61) % 128;
        String name = decode("\0\0\0\0", (char) ((android.os.Process.myTid() >> 22) + 26385), "\ub391",
                View.resolveSize(0, 0) - 1594680690, "\u8e6f\uf31a\u11a0\uba67").intern();
        int step = flowState + 105;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int fault = 19 / 0;
        }
        return name;
    }

    /**
     * Each step multiplies a state char by 32718 and adds a carry. The sum mod 65535 becomes the
     * new state char and the quotient becomes the next carry. That char is XORed into the data
     * char. Key and seed need at least four chars, because indexes reach 3.
     */
    private static String decode(String seed, char c, String data, int shift, String key) {
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        // CharCipher.index is static and shared with other decoders, so the lock keeps concurrent
        // decodes from interleaving positions.
        synchronized (CharCipher.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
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
}
