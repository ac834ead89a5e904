/*
 * Wraps a single inner expression as its own node. resolve returns whatever the inner expression
 * evaluates to, and equals, hashCode and toString are defined from the inner expression alone.
 * toString brackets the inner text between two strings produced by a private pair-wise char
 * decoder keyed by four static chars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * expression group
 */
public final class GroupExpression extends Expression {
    private static int counter;
    private Expression inner;
    private static int state = 1;

    /**
     * The inner expression may be null; equals and hashCode handle that, but resolve dereferences
     * it and so requires it to be set.
     */
    public GroupExpression(Expression inner, TrackingToken token) {
        super(token);
        this.inner = inner;
    }

    @Override
    public final EvalResult resolve(BridgeFunctionContext context, BridgeCall call) {
        counter = (state + 67) % 128;
        // The inner EvalResult object itself is returned, with no wrapping or conversion.
        EvalResult value = this.inner.evaluate(context, call);
        int step = counter + 97;
        state = step % 128;
        if (step % 2 == 0) {
            int trap = 46 / 0;
        }
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            counter = (state + 11) % 128;
            return true;
        }
        if (obj != null) {
            counter = (state + 95) % 128;
            // Requiring the exact class matches GroupExpression being final.
            if (GroupExpression.class == obj.getClass()) {
                GroupExpression other = (GroupExpression) obj;
                if (this.inner != null) {
                    counter = (state + 63) % 128;
                    boolean equals = this.inner.equals(other.inner);
                    state = (counter + 39) % 128;
                    return equals;
                }
                if (other.inner == null) {
                    int step = state + 67;
                    counter = step % 128;
                    if (step % 2 != 0) {
                        int trap = 56 / 0;
                    }
                    return true;
                }
                return false;
            }
        }
        state = (counter + 69) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int step = (state + 95) % 128;
        counter = step;
        // The hash is the inner expression's own hash, so a group hashes to the same value as the
        // expression it wraps.
        if (this.inner != null) {
            step += 59;
            state = step % 128;
            return this.inner.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // The length argument to each decodeString call trims the pair-padded deciphered buffer
        // down to the text that is kept.
        String sb = new StringBuilder().append(decodeString("", ExpandableListView.getPackedPositionType(0L) + 1).intern()).append(this.inner).append(decodeString("", -MotionEvent.axisFromString("")).intern()).toString();
        int step = state + 109;
        counter = step % 128;
        if (step % 2 == 0) {
            return sb;
        }
        int trap = 40 / 0;
        return sb;
    }

    private static char keyA = '\u4d72';
    private static char keyB = '\ua03d';
    private static char keyC = '\ub893';
    private static char keyD = '\u6902';

    private static String decodeString(String encoded, int length) {
        char[] chars = ((encoded != null) ? encoded.toCharArray() : null);
        synchronized (CharCipherState.lock) {

            char[] result = new char[chars.length];
            // deciphers two chars per round
            for (CharCipherState.index = 0; CharCipherState.index < chars.length; CharCipherState.index += 2) {
                // The input must have even length, because each round reads both index and index +
                // 1.
                char[] vector = new char[] { chars[CharCipherState.index], chars[CharCipherState.index + 1] };
                int sum = 58224;
                // Sixteen rounds undo the two halves in turn. Each step subtracts a mix of the
                // other half, shifted left by 4 and right by 5, combined with two keys and a
                // running sum that starts at 58224 and drops by 40503 per round.
                for (int i = 0; i < 16; i++) {
                    vector[1] -= ((vector[0] << 4) + keyA ) ^ (vector[0] + sum) ^ ((vector[0] >>> 5) + keyD );
                    vector[0] -= ((vector[1] << 4) + keyB ) ^ (vector[1] + sum) ^ ((vector[1] >>> 5) + keyC );
                    sum -= 40503;
                }
                result[CharCipherState.index] = vector[0];
                result[CharCipherState.index + 1] = vector[1];
            }
            return new String(result, 0, length);
        }
    }

}
