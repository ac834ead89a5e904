/*
 * Evaluates a logical AND over two child expressions and supplies its operator text through a
 * private decoder. resolve evaluates the left child as a boolean and evaluates the right child
 * only when the left is true, then wraps the outcome in a new EvalResult. getSymbol builds the
 * symbol by running decodeString over the static symbols table. The static counter and state
 * fields are stepped modulo 128 on each call, and their parity picks a branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.Charset;

/**
 *  represents logical AND expression
 */
public final class AndExpression extends ResolverBase {

    /**
     * Operands and token go to ResolverBase unchanged; this class keeps no per-instance fields.
     */
    public AndExpression(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    @Override
    public final String getSymbol() {
        int step = state + 17;
        counter = step % 128;
        // Both parity branches call decodeString with identical arguments, so the interned text
        // does not depend on state.
        String intern = (step % 2 != 0 ? decodeString("\0\0", false, new int[]{}) : decodeString("\0\0", false, new int[]{})).intern();
        int next = counter + 3;
        state = next % 128;
        if (next % 2 != 0) {
            return intern;
        }
        throw null;
    }

    @Override
    public final EvalResult resolve(BridgeFunctionContext context, BridgeCall call) {
        // Java's && short-circuits, so a false left operand means the right subtree is never
        // evaluated and any side effects it has are skipped.
        return new EvalResult(getLeft().evaluate(context, call).asBoolean() && getRight().evaluate(context, call).asBoolean());
    }

    private static char[] symbols = {(char)0x0026, (char)0x004C};
    private static int counter;

    private static int state = 1;


    private static String decodeString(String bitText, boolean reverse, int[] params) {
        byte[] bits = ((bitText != null) ? bitText.getBytes(Charset.forName("ISO-8859-1")) : null);
        // The loop index lives in the shared static ArrayDecryptState.index, so the lock keeps
        // concurrent callers from corrupting each other's loop.
        synchronized (ArrayDecryptState.lock) {
            int start = params[0];
            int size = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = symbols;
            char[] chars = new char[size];
            System.arraycopy(table, start, chars, 0, size);
            if (bits != null) {
                char[] expanded = new char[size];
                char prev = 0;
                // When bits are given, each output char is twice the table char, plus one where
                // the matching byte is 1, minus the previous output char, so each char depends on
                // all the chars before it.
                for (ArrayDecryptState.index = 0; ArrayDecryptState.index < size; ArrayDecryptState.index++) {
                    if (bits[ArrayDecryptState.index] == 1) {
                        expanded[ArrayDecryptState.index] = (char)((chars[ArrayDecryptState.index] << 1) + 1 - prev);
                    } else {
                        expanded[ArrayDecryptState.index] = (char)((chars[ArrayDecryptState.index] << 1) - prev);
                    }
                    prev = expanded[ArrayDecryptState.index];
                }
                chars = expanded;
            }
            // A positive rotation moves the first rotation chars to the end; with size 5 and
            // rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] rotated = new char[size];
                System.arraycopy(chars, 0, rotated, 0, size);
                int tailLen = size - rotation;
                System.arraycopy(rotated, 0, chars, tailLen, rotation);
                System.arraycopy(rotated, rotation, chars, 0, tailLen);
            }
            if (reverse) {
                char[] reversed = new char[size];
                for (ArrayDecryptState.index = 0; ArrayDecryptState.index < size; ArrayDecryptState.index++) {
                    reversed[ArrayDecryptState.index] = chars[size - ArrayDecryptState.index - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (ArrayDecryptState.index = 0; ArrayDecryptState.index < size; ArrayDecryptState.index++) {
                    chars[ArrayDecryptState.index] -= params[2];
                }
            }
            return new String(chars);
        }
    }

}
