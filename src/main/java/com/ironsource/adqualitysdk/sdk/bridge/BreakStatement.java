/*
 * Implements the break statement of the bridge language. Evaluating it does nothing but return a
 * null-valued result flagged as a break, which BlockStatement.evaluate stops at and passes upward.
 * toString produces its keyword text through decodeChars. decodeChars maps input codes through a
 * static table in reverse order while holding a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class BreakStatement extends Statement {
  // Obfuscation flow counters
  private static int flowCheck;
  private static int flowState;
  // Settings of the string decoder
  private static char[] alphabet;
  private static int baseShift;
  private static boolean useByteInput;
  private static boolean useCharInput;

  @Override public final String toString() {
    flowState = (flowCheck + 77) % 128;
    // View.MeasureSpec.makeMeasureSpec(0, 0) yields 0, so the offset passed here is 127.
    String ret = decodeChars(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "").intern();
    int step = flowState + 3;
    flowCheck = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return ret;
  }

  @Override public final EvalResult evaluate(BridgeFunctionContext context, BridgeCall call) {
    EvalResult ret = new EvalResult(null);
    // The value stays null; callers act only on the break marker.
    ret.markBreak();
    flowState = (flowCheck + 39) % 128;
    return ret;
  }

  // Decodes an obfuscated string literal.
  private static String decodeChars(String charData, int[] intData, int offset, String byteData) {
    try {
      byte[] bytes = (byte[]) (byteData != null ? byteData.getBytes("ISO-8859-1") : byteData);
      char[] chars = (char[]) (charData != null ? charData.toCharArray() : charData);

      // The length and index are static fields of ReverseCharTableState, so every decode must hold
      // its lock.
      synchronized (ReverseCharTableState.lock) {
        char[] table = alphabet;
        int shift = baseShift;
        char[] result;
        if (useByteInput) {
          // The static block sets useByteInput, so this branch is taken and byteData must be
          // non-null; charData and intData are then ignored.
          ReverseCharTableState.length = bytes.length;
          result = new char[ReverseCharTableState.length];
          ReverseCharTableState.index = 0;
          while (ReverseCharTableState.index < ReverseCharTableState.length) {
            // Java bytes are signed, so with offset 127 a byte of -127 reads table index 0 and a
            // byte of 0 reads index 127.
            result[ReverseCharTableState.index] = (char) (table[bytes[ReverseCharTableState.length - 1 - ReverseCharTableState.index] + offset] - shift);
            ReverseCharTableState.index = ReverseCharTableState.index + 1;
          }
          return new String(result);
        }

        if (useCharInput) {
          ReverseCharTableState.length = chars.length;
          result = new char[ReverseCharTableState.length];
          ReverseCharTableState.index = 0;
          while (ReverseCharTableState.index < ReverseCharTableState.length) {
            result[ReverseCharTableState.index] = (char) (table[chars[ReverseCharTableState.length - 1 - ReverseCharTableState.index] - offset] - shift);
            ReverseCharTableState.index = ReverseCharTableState.index + 1;
          }
          return new String(result);
        }

        ReverseCharTableState.length = intData.length;
        result = new char[ReverseCharTableState.length];
        ReverseCharTableState.index = 0;
        while (ReverseCharTableState.index < ReverseCharTableState.length) {
          result[ReverseCharTableState.index] = (char) (table[intData[ReverseCharTableState.length - 1 - ReverseCharTableState.index] - offset] - shift);
          ReverseCharTableState.index = ReverseCharTableState.index + 1;
        }
        return new String(result);
      }
    } catch (Throwable undeclared) {
      // Failures, including the checked exception from getBytes, are rethrown unwrapped.
      throw rethrow(undeclared);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    alphabet = new char[] {};
    useCharInput = true;
    flowState = 1;
    baseShift = 172;
    useByteInput = true;
  }
}
