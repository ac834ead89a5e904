/*
 * Implements the multiplication operator of the bridge language. calculate multiplies two numbers
 * in the widest type either one needs. getSymbol builds the operator text through decodeString,
 * which XORs a slice of a static table with a key scaled by each char's index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class MultiplyExpression extends NumericOperatorBase {
  // Obfuscation flow counters
  private static int flowCheck;
  private static int flowState;
  // Keys of the string decoder
  private static char[] alphabet;
  private static long longKey;
  public MultiplyExpression(Expression left, Expression right, TrackingToken token) {
    super(left,right,token);
  }

  // Decodes an obfuscated string literal.
  private static String decodeString(char mask, int count, int start) {
    int length = count;
    int offset = start;
    synchronized (CharDecodeState.lock) {
      char[] out = new char[length];
      CharDecodeState.index = 0;
      while (CharDecodeState.index < length) {
        out[CharDecodeState.index] = (char) (alphabet[offset + CharDecodeState.index] ^ (CharDecodeState.index * longKey) ^ mask);
        CharDecodeState.index = CharDecodeState.index + 1;
      }
      return new String(out);
    }
  }

  /**
   * Multiply two {@link Number} based on the closer acceptable type.
   */
  @Override public final Number calculate(Number left, Number right) {
    // If either operand is a Double, the product is a double (2 * 1.5 gives 3.0). Otherwise, if
    // either is a Long, the product is a long. Only when neither is a Double or a Long does it
    // multiply as int (6 * 7 gives 42).
    if (!(left instanceof Double)) {
      int step = flowState + 81;
      int next = step % 128;
      flowCheck = next;
      if (step % 2 != 0) {
        throw null;
      }
      if (!(right instanceof Double)) {
        if (!(left instanceof Long)) {
          next += 117;
          flowState = next % 128;
          if (!(right instanceof Long)) {
            // The int product wraps on overflow, so 65536 * 65536 gives 0.
            return left.intValue() * right.intValue();
          }
        }
        flowCheck = (flowState + 89) % 128;
        // Reached when at least one side is a Long, so 3L * 4 gives 12L.
        return left.longValue() * right.longValue();
      }
    }
    return left.doubleValue() * right.doubleValue();
  }

  @Override public final String getSymbol() {
    String ret;
    int step = flowState + 65;
    flowCheck = step % 128;
    if (step % 2 != 0) {
      ret = decodeString((char) (((android.os.Process.getThreadPriority(1)-99)*8)), -android.os.Process.getGidForName(""), (ViewConfiguration.getDoubleTapTimeout()*86)).intern();
    } else {
      ret = decodeString((char) (((android.os.Process.getThreadPriority(0)+20)>>6)), -android.os.Process.getGidForName(""), (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
    }
    int next = flowState + 15;
    flowCheck = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return ret;
  }

  static {
    longKey = -2743233807244723057L;
    alphabet = new char[] {'*'};
    flowState = 1;
  }
}
