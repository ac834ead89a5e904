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
    String ret = decodeChars(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "").intern();
    int i = flowState + 3;
    flowCheck = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return ret;
  }

  @Override public final EvalResult evaluate(BridgeFunctionContext context, BridgeCall call) {
    EvalResult ret = new EvalResult(null);
    ret.markBreak();
    flowState = (flowCheck + 39) % 128;
    return ret;
  }

  // Decodes an obfuscated string literal.
  private static String decodeChars(String str, int[] arr, int offset, String encoded) {
    try {
      byte[] byteArray = (byte[]) (encoded != null ? encoded.getBytes("ISO-8859-1") : encoded);
      char[] strArr = (char[]) (str != null ? str.toCharArray() : str);

      synchronized (ReverseCharTableState.lock) {
        char[] encryptedCharArray = alphabet;
        int shift = baseShift;
        char[] rChar;
        if (useByteInput) {
          ReverseCharTableState.length = byteArray.length;
          rChar = new char[ReverseCharTableState.length];
          ReverseCharTableState.index = 0;
          while (ReverseCharTableState.index < ReverseCharTableState.length) {
            rChar[ReverseCharTableState.index] = (char) (encryptedCharArray[byteArray[ReverseCharTableState.length - 1 - ReverseCharTableState.index] + offset] - shift);
            ReverseCharTableState.index = ReverseCharTableState.index + 1;
          }
          return new String(rChar);
        }

        if (useCharInput) {
          ReverseCharTableState.length = strArr.length;
          rChar = new char[ReverseCharTableState.length];
          ReverseCharTableState.index = 0;
          while (ReverseCharTableState.index < ReverseCharTableState.length) {
            rChar[ReverseCharTableState.index] = (char) (encryptedCharArray[strArr[ReverseCharTableState.length - 1 - ReverseCharTableState.index] - offset] - shift);
            ReverseCharTableState.index = ReverseCharTableState.index + 1;
          }
          return new String(rChar);
        }

        ReverseCharTableState.length = arr.length;
        rChar = new char[ReverseCharTableState.length];
        ReverseCharTableState.index = 0;
        while (ReverseCharTableState.index < ReverseCharTableState.length) {
          rChar[ReverseCharTableState.index] = (char) (encryptedCharArray[arr[ReverseCharTableState.length - 1 - ReverseCharTableState.index] - offset] - shift);
          ReverseCharTableState.index = ReverseCharTableState.index + 1;
        }
        return new String(rChar);
      }
    } catch (Throwable undeclared) {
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
