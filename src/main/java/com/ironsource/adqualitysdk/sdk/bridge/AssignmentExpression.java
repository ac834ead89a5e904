/*
 * Represents an assignment in the bridge's expression tree: a named target paired with a value
 * expression. Resolving runs the value through the inherited evaluate loop and stores the
 * resulting value in the function context under the target's name. On its returning path it passes
 * back the evaluated result, so the assignment can itself serve as a value. Equality and hashing
 * combine both parts, and toString joins the target and the value around a decoded string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

public final class AssignmentExpression extends Expression {

    /**
     * Its name is the key that resolve passes to context.assign, and getTarget exposes it.
     */
    private NamedReference target;
    private Expression value;

    // Counters that drive the parity checks in this class
    private static int flowCounter = 1;
    private static int flowMarker = 0;

    /**
     * Source table and key for decode, which reads length chars starting at offset in this table.
     */
    private static char[] cipherChars = {' ', 3701, 7344};
    private static long cipherKey = -5151021814604755384L;
    public AssignmentExpression(NamedReference target, Expression value, TrackingToken token) {
        super(token);
        this.target = target;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            flowCounter = (flowMarker + 11) % 128;
            return true;
        }

        if (obj != null) {
            flowCounter = (flowMarker + 19) % 128;
            if (AssignmentExpression.class == obj.getClass()) {
                AssignmentExpression other = (AssignmentExpression) obj;

                // Null-safe comparison: two null targets count as equal, while a null against a
                // non-null does not.
                if (target != null ? !target.equals(other.target) : other.target != null) {
                    return false;
                }
                // Once the targets match, the outcome rests on the value expressions, and two null
                // values are equal.
                if (value != null) {
                    flowMarker = (flowCounter + 11) % 128;
                    return value.equals(other.value);
                } else {
                    if (other.value == null) {
                        flowCounter = (flowMarker + 11) % 128;
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result;
        if (target != null) {
            result = target.hashCode();
            flowCounter = (flowMarker + 55) % 128;
        } else {
            flowMarker = (flowCounter + 11) % 128;
            result = 0;
        }

        // The usual 31-multiplier mix is used: the target hash (0 when null) times 31, plus the
        // value hash. For example, hashes 2 and 5 give 67, while swapping the parts gives 157.
        result = 31 * result;

        if (value != null) {
            flowCounter = (flowMarker + 29) % 128;
            result += value.hashCode();
        }

        return result;
    }

    @Override
    public final String toString() {
        String str = new StringBuilder().append(this.target)
                .append(decode((char) KeyEvent.keyCodeFromString(""), View.MeasureSpec.getSize(0) + 3,
                -16777216 - Color.rgb(0, 0, 0)).intern()).append(this.value).toString();
        flowCounter = (flowMarker + 79) % 128;
        return str;
    }

    public final NamedReference getTarget() {
        flowMarker = (flowCounter + 91) % 128;
        flowCounter = (flowMarker + 43) % 128;
        return target;
    }

    @Override
    public final EvalResult resolve(BridgeFunctionContext context, BridgeCall bridgeCall) {
        flowMarker = (flowCounter + 49) % 128;
        if (flowMarker % 2 != 0) {
            EvalResult result = value.evaluate(context, bridgeCall);
            // The value is fully evaluated before the assignment, so if evaluation throws, the
            // context is left unchanged.
            context.assign(target.getName(), result.getValue());
            throw null;
        } else {
            EvalResult result = value.evaluate(context, bridgeCall);
            context.assign(target.getName(), result.getValue());
            flowCounter = (flowMarker + 105) % 128;
            return result;
        }
    }

    // XOR decoding of a slice of cipherChars
    private static String decode(char key, int length, int offset){
        // The lock is needed because the loop index lives in the shared XorDecoderState rather
        // than in a local variable.
        synchronized (XorDecoderState.LOCK) {
            char[] decoded = new char[length];
            XorDecoderState.index = 0;
            while(true) {
                int position = XorDecoderState.index;
                if (position >= length) {
                    return new String(decoded);
                }
                // Each output char is the table char XORed with position times cipherKey and with
                // key, truncated to 16 bits. At position 0 the key-stream term is zero, so the
                // first char is just the table char XOR key.
                decoded[position] = (char) (int) (cipherChars[offset + position] ^ position * cipherKey ^ key);
                position++;
                XorDecoderState.index = position;
            }
        }
    }

}
