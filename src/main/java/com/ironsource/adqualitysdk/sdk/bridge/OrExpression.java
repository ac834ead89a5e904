/*
 * Logical-or node for the bridge expression tree: resolve evaluates the left operand and returns
 * its own result when it is truthy, otherwise it evaluates and returns the right one. getSymbol
 * produces the operator text with a decoder that shifts each char, rotates the array left and can
 * reverse it. The decoder keeps its position in ScrambleState's static fields under
 * ScrambleState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class OrExpression extends ResolverBase {
    private static int shift = 121;
    private static int flowCounter;
    private static int flowState = 1;

    public OrExpression(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    /**
     * Steps run in a fixed order: shift, then rotation, then reversal. data must have at least
     * length chars, and rotation must not exceed length, or arraycopy throws
     * IndexOutOfBoundsException.
     */
    private static String decode(boolean reverse, int length, String data, int rotation, int delta) {
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        synchronized (ScrambleState.lock) {
            char[] result = new char[length];
            ScrambleState.index = 0;
            while (true) {
                int index = ScrambleState.index;
                if (index >= length) {
                    break;
                }
                ScrambleState.current = dataChars[index];
                // Char arithmetic wraps modulo 65536, so if adding delta and subtracting the
                // static shift of 121 goes below zero, the result wraps to the top of the char
                // range.
                result[ScrambleState.index] = (char) (ScrambleState.current + delta);
                int position = ScrambleState.index;
                result[position] -= shift;
                ScrambleState.index = position + 1;
            }
            // rotate left by the given offset
            if (rotation > 0) {
                ScrambleState.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int offset = ScrambleState.offset;
                // With length 4 and offset 1, copy a,b,c,d puts a at slot 3 and b,c,d at slots 0
                // to 2, giving b,c,d,a.
                System.arraycopy(copy, 0, result, length - offset, offset);
                int offset1 = ScrambleState.offset;
                System.arraycopy(copy, offset1, result, 0, length - offset1);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ScrambleState.index = 0;
                while (true) {
                    int index = ScrambleState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                    ScrambleState.index = index;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    @Override
    public final String getSymbol() {
        flowCounter = (flowState + 41) % 128;
        String name = decode(true, (KeyEvent.getMaxKeyCode() >> 16) + 2, "\0\0", (ViewConfiguration.getEdgeSlop() >> 16) + 2,
                245 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        flowState = (flowCounter + 107) % 128;
        return name;
    }

    @Override
    public final EvalResult resolve(BridgeFunctionContext context, BridgeCall call) {
        int step = flowCounter + 51;
        flowState = step % 128;
        if (step % 2 == 0) {
            getLeft().evaluate(context, call).asBoolean();
            throw null;
        }
        // The left result object itself is returned, not a Boolean, so callers receive the value
        // that tested truthy, and the right operand is never evaluated in that case.
        EvalResult leftResult = getLeft().evaluate(context, call);
        if (leftResult.asBoolean()) {
            return leftResult;
        }
        EvalResult rightResult = getRight().evaluate(context, call);
        int next = flowCounter + 99;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return rightResult;
    }
}
