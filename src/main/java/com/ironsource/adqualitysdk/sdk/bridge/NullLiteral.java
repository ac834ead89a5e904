/*
 * Implements the null literal of the bridge language. A single shared instance is created when the
 * class loads, and resolve returns a result holding null. toString decodes the literal's text from
 * a static table with decodeString. The static block first sets the decoder keys through initKeys
 * and then creates the shared instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class NullLiteral extends Expression {
  /**
   * Created once in the static initializer and handed out by getInstance.
   */
  private static NullLiteral instance;
  // Keys of the string decoder
  private static char[] alphabet;
  private static long longKey;
  // Obfuscation flow counters
  private static int flowState;
  private static int flowCheck;

  public NullLiteral() {
    // Every NullLiteral carries a token built from an empty string and -1, whatever code it came
    // from.
    super(TrackingToken.create("", -1));
  }

  /**
   * The method is synchronized on NullLiteral.class, so concurrent callers take turns while
   * updating the static counters.
   */
  public static synchronized NullLiteral getInstance() {
    int step = flowState + 71;
    flowCheck = step % 128;
    if (step % 2 == 0) {
      int next = flowCheck + 53;
      flowState = next % 128;
      if (next % 2 == 0) {
        int crash = 63 / 0;
        return instance;
      }
      return instance;
    }

    throw null;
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

  @Override public final String toString() {
    int step = flowCheck + 117;
    flowState = step % 128;
    String ret;
    if (step % 2 == 0) {
      ret = decodeString((char) (ViewConfiguration.getPressedStateDuration() / 40), (5 << TextUtils.lastIndexOf("", '\u001c', 0)), (MotionEvent.axisFromString("") - 1)).intern();
    } else {
      ret = decodeString((char) (ViewConfiguration.getPressedStateDuration()>>16), (TextUtils.lastIndexOf("", '0', 0)+5), (-1-MotionEvent.axisFromString(""))).intern();
    }
    flowState = (flowCheck + 87) % 128;
    return ret;
  }

  @Override public final EvalResult resolve(BridgeFunctionContext context,BridgeCall call) {
    int step = flowState + 57;
    flowCheck = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    // Each call creates a new result object whose value is null.
    return new EvalResult(null);
  }

  /**
   * Sets the table and key that decodeString reads; the static initializer calls it before the
   * shared instance is created.
   */
  static void initKeys() {
    alphabet = new char[] {};
    longKey = -7566637563370046699L;
  }

  static {
    flowState = 1;
    initKeys();
    instance = new NullLiteral();
    flowCheck = (flowState + 71) % 128;
  }
}
