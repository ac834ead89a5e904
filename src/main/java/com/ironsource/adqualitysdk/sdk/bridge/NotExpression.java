/*
 * Implements logical negation in the bridge language. resolve evaluates the single operand in the
 * given context and returns the inverse of its boolean reading. toString puts an operator string
 * from decodeString in front of the operand's text. decodeString is a keyed stream cipher that
 * works on four-char key and state arrays.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

public final class NotExpression extends Expression {
  /**
   * Set once by the constructor and read by both toString and resolve.
   */
  private Expression operand;
  // Obfuscation flow counters
  private static int flowCheck;
  private static int flowState = 1;
  // Keys of the string decoder
  private static int intKey = -1594107060;
  private static long longKey;
  private static char charKey;

  public NotExpression(Expression operand, TrackingToken tracking) {
    super(tracking);
    this.operand = operand;
  }

  @Override public final String toString() {
    String str = decodeString("\0\0\0\0", (char) (49712 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", View.combineMeasuredStates(0, 0) + 1212236016, "").intern() + operand;
    int step = flowState + 89;
    flowCheck = step % 128;
    if (step % 2 != 0) {
      int crash = 80 / 0;
    }
    return str;
  }

  @Override public final EvalResult resolve(BridgeFunctionContext context, BridgeCall call) {
    // asBoolean decides how a non-boolean value is read, and its answer is then inverted, so a
    // true reading becomes false.
    return new EvalResult(! operand.evaluate(context, call).asBoolean());
  }

  // Decodes an obfuscated string literal.
  private static String decodeString(String state, char mask, String data, int offset, String key) {
    char[] keyChars = (char[]) (key == null ? key : key.toCharArray());
    char[] dataChars = (char[]) (data == null ? data : data.toCharArray());
    char[] stateChars = (char[]) (state == null ? state : state.toCharArray());
    synchronized (CharCipher.lock) {
      // Both arrays are cloned before they are edited, so each call changes only its own copies.
      keyChars = keyChars.clone();
      stateChars = stateChars.clone();
      keyChars[0] = (char) (keyChars[0] ^ mask);
      stateChars[2] = (char) (stateChars[2] + offset);
      int len = dataChars.length;
      char[] ret = new char[len];
      CharCipher.index = 0;
      while (CharCipher.index < len) {
        // For step i, the product of key char i % 4 and 32718, plus state char (i + 2) % 4, is
        // taken modulo 65535 to give the stream char. New values are then written to slot (i + 3)
        // % 4 of both arrays. For example, at i = 0 the step reads key slot 0 and state slot 2 and
        // writes slot 3.
        int next = (CharCipher.index + 2) % 4;
        int target = (CharCipher.index + 3) % 4;
        int product = keyChars[CharCipher.index % 4] * 32718;
        int carry = stateChars[next];
        CharCipher.lastChar = (char) ((product + carry) % 65535);
        stateChars[target] = (char) (((keyChars[target] * 32718) + carry) / 65535);
        keyChars[target] = CharCipher.lastChar;
        // The data char is XORed with the stream char and all three static keys, and the char cast
        // keeps the low 16 bits.
        ret[CharCipher.index] = (char) (dataChars[CharCipher.index] ^ CharCipher.lastChar ^ longKey ^ intKey ^ charKey);
        int following = CharCipher.index + 1;
        CharCipher.index = following;
      }
      return new String(ret);
    }
  }
}
