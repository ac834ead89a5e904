package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class NullExpression extends Statement {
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

      synchronized (CharDecodeState2.lock) {
        char[] encryptedCharArray = alphabet;
        int shift = baseShift;
        char[] rChar;
        if (useByteInput) {
          CharDecodeState2.length = byteArray.length;
          rChar = new char[CharDecodeState2.length];
          CharDecodeState2.index = 0;
          while (CharDecodeState2.index < CharDecodeState2.length) {
            rChar[CharDecodeState2.index] = (char) (encryptedCharArray[byteArray[CharDecodeState2.length - 1 - CharDecodeState2.index] + offset] - shift);
            CharDecodeState2.index = CharDecodeState2.index + 1;
          }
          return new String(rChar);
        }

        if (useCharInput) {
          CharDecodeState2.length = strArr.length;
          rChar = new char[CharDecodeState2.length];
          CharDecodeState2.index = 0;
          while (CharDecodeState2.index < CharDecodeState2.length) {
            rChar[CharDecodeState2.index] = (char) (encryptedCharArray[strArr[CharDecodeState2.length - 1 - CharDecodeState2.index] - offset] - shift);
            CharDecodeState2.index = CharDecodeState2.index + 1;
          }
          return new String(rChar);
        }

        CharDecodeState2.length = arr.length;
        rChar = new char[CharDecodeState2.length];
        CharDecodeState2.index = 0;
        while (CharDecodeState2.index < CharDecodeState2.length) {
          rChar[CharDecodeState2.index] = (char) (encryptedCharArray[arr[CharDecodeState2.length - 1 - CharDecodeState2.index] - offset] - shift);
          CharDecodeState2.index = CharDecodeState2.index + 1;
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
