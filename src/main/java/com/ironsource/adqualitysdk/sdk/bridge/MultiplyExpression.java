package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class MultiplyExpression extends NumericOperatorBase {
  // Obfuscation flow counters
  private static int flowCheck;
  private static int flowState;
  // Keys of the string decoder
  private static char[] alphabet;
  private static long longKey;
  public MultiplyExpression(Expression a, Expression b, TrackingToken tracking) {
    super(a,b,tracking);
  }

  // Decodes an obfuscated string literal.
  private static String decodeString(char mask, int count, int start) {
    int length = count;
    int originalLeft = start;
    synchronized (CharDecodeState.lock) {
      char[] out = new char[length];
      CharDecodeState.index = 0;
      while (CharDecodeState.index < length) {
        out[CharDecodeState.index] = (char) (alphabet[originalLeft + CharDecodeState.index] ^ (CharDecodeState.index * longKey) ^ mask);
        CharDecodeState.index = CharDecodeState.index + 1;
      }
      return new String(out);
    }
  }

  /**
   * Multiply two {@link Number} based on the closer acceptable type.
   */
  @Override public final Number calculate(Number number, Number number2) {
    if (!(number instanceof Double)) {
      int i = flowState + 81;
      int i1 = i % 128;
      flowCheck = i1;
      if (i % 2 != 0) {
        boolean isDouble = number2 instanceof Double;
        throw null;
      }
      if (!(number2 instanceof Double)) {
        if (!(number instanceof Long)) {
          i1 += 117;
          flowState = i1 % 128;
          if (!(number2 instanceof Long)) {
            return number.intValue() * number2.intValue();
          }
        }
        Long resultLong = number.longValue() * number2.longValue();
        flowCheck = (flowState + 89) % 128;
        return resultLong;
      }
    }
    return number.doubleValue() * number2.doubleValue();
  }

  @Override public final String getSymbol() {
    String ret;
    int i = flowState + 65;
    flowCheck = i % 128;
    if (i % 2 != 0) {
      ret = decodeString((char) (((android.os.Process.getThreadPriority(1)-99)*8)), -android.os.Process.getGidForName(""), (ViewConfiguration.getDoubleTapTimeout()*86)).intern();
    } else {
      ret = decodeString((char) (((android.os.Process.getThreadPriority(0)+20)>>6)), -android.os.Process.getGidForName(""), (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
    }
    int i2 = flowState + 15;
    flowCheck = i2 % 128;
    if (i2 % 2 != 0) {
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
