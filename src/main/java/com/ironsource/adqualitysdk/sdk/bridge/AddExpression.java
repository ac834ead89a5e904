/*
 * Implements the addition operator of the bridge expression language. Both operands are evaluated
 * in the caller's context, and the results are then either joined as text or summed as numbers in
 * the widest type either side needs. getSymbol rebuilds its operator text on every call through
 * decodeString, which reads the class's static char table under a lock shared with other decoders.
 * The static counters change on each call but are never read when the result is built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class AddExpression extends ResolverBase {
  // Obfuscation flow counters
  private static int flowState;
  private static char[] alphabet;
  private static int flowCheck;
  public AddExpression(Expression left, Expression right, TrackingToken token) {
    super(left,right,token);
  }

  @Override public final String getSymbol() {
    flowCheck = (flowState + 57) % 128;
    String symbol = decodeString("", false, new int[] {}).intern();
    int step = flowCheck + 101;
    flowState = step % 128;
    if (step % 2 == 0) {
      int crash = 62 / 0;
    }
    return symbol;
  }

  @Override public final EvalResult resolve(BridgeFunctionContext context, BridgeCall call) {
    flowCheck = (flowState + 33) % 128;
    // The left operand is evaluated before the right, so any side effects of the left operand
    // happen first.
    EvalResult left = getLeft().evaluate(context, call);
    EvalResult right = getRight().evaluate(context, call);

    // Concatenation wins whenever either value is a String, so "a" + 1 gives "a1" and 1 + "a"
    // gives "1a". Numeric addition runs only when neither value is a String.
    if (! (left.getValue() instanceof String)) {
      flowCheck = (flowState + 105) % 128;
      if (! (right.getValue() instanceof String)) {
        Number leftN = left.asNumber();
        Number rightN = right.asNumber();
        // Widening goes Double, then Long, then int. If either number is a Double, the sum is a
        // double (1 + 2.5 gives 3.5). Otherwise, if either is a Long, the sum is a long. Otherwise
        // it is an int (2 + 3 gives 5).
        if (! (leftN instanceof Double)) {
          flowState = (flowCheck + 113) % 128;
          if (! (rightN instanceof Double)) {
            if (leftN instanceof Long || rightN instanceof Long) {
              return new EvalResult(leftN.longValue() + rightN.longValue());
            }
            // The int sum does not widen to long, so Integer.MAX_VALUE + 1 wraps to
            // Integer.MIN_VALUE.
            return new EvalResult(leftN.intValue() + rightN.intValue());
          }
        }
        return new EvalResult(leftN.doubleValue() + rightN.doubleValue());
      }
    }
    // StringBuilder.append writes a null value as the text "null", so null + "x" gives "nullx".
    return new EvalResult(new StringBuilder().append(left.getValue()).append(right.getValue()).toString());
  }

  // Decodes an obfuscated string literal.
  private static String decodeString(String bitText, boolean reverse, int[] params) {
    try {
      byte[] bits = (byte[]) (bitText == null ? bitText : bitText.getBytes("ISO-8859-1"));
      // The loop index is the shared static ArrayDecryptState.index, so all work must hold
      // ArrayDecryptState.lock to keep concurrent decodes from corrupting each other.
      synchronized (ArrayDecryptState.lock) {
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = alphabet;
        char[] out = new char[length];
        System.arraycopy(table, start, out, 0, length);
        if (bits != null) {
          char[] expanded = new char[length];
          ArrayDecryptState.index = 0;
          char previous = 0;
          while (ArrayDecryptState.index < length) {
            // Each char is twice the table char, plus one when its bit is 1, minus the previous
            // output char. For example, table chars 3 and 5 with bits 1 and 0 give 7, then 10 - 7
            // = 3.
            if (bits[ArrayDecryptState.index] == (byte) 1) {
              expanded[ArrayDecryptState.index] = (char) ((out[ArrayDecryptState.index] << 1) + 1 - previous);
            } else {
              expanded[ArrayDecryptState.index] = (char) ((out[ArrayDecryptState.index] << 1) - previous);
            }
            previous = expanded[ArrayDecryptState.index];
            ArrayDecryptState.index = ArrayDecryptState.index + 1;
          }
          out = expanded;
        }
        if (rotation > 0) {
          char[] tmp = new char[length];
          System.arraycopy(out, 0, tmp, 0, length);
          // This is a left rotation: with length 4 and rotation 1, "abcd" becomes "bcda".
          System.arraycopy(tmp, 0, out, length - rotation, rotation);
          System.arraycopy(tmp, rotation, out, 0, length - rotation);
        }
        if (reverse) {
          char[] tmp = new char[length];
          ArrayDecryptState.index = 0;
          while (ArrayDecryptState.index < length) {
            tmp[ArrayDecryptState.index] = out[length - ArrayDecryptState.index - 1];
            ArrayDecryptState.index = ArrayDecryptState.index + 1;
          }
          out = tmp;
        }
        if (shift > 0) {
          ArrayDecryptState.index = 0;
          while (ArrayDecryptState.index < length) {
            out[ArrayDecryptState.index] = (char) (out[ArrayDecryptState.index] - params[2]);
            ArrayDecryptState.index = ArrayDecryptState.index + 1;
          }
        }
        return new String(out);
      }
    } catch (Throwable undeclared) {
      // Any failure, such as the checked exception getBytes declares or an index past the table's
      // end, is passed on unwrapped.
      throw rethrow(undeclared);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    alphabet = new char[] {'\025'};
    flowState = 1;
  }
}
