package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class NotEqualsExpression extends ComparisonOperatorBase {
  // Obfuscation flow counters
  private static int flowState;
  private static int flowCheck;
  // Settings of the string decoder
  private static boolean useByteInput;
  private static boolean useCharInput;
  private static int baseShift;
  private static char[] alphabet;
  public NotEqualsExpression(Expression op1, Expression op2, TrackingToken tracking) {
    super(op1, op2, tracking);
  }

  @Override public final String getSymbol() {
    int i = flowState + 53;
    flowCheck = i % 128;
    return (i % 2 != 0 ? decodeChars(null, null, 114 / TextUtils.indexOf("", "", 1), "") : decodeChars(null, null, 127 - TextUtils.indexOf("", "", 0), "")).intern();
  }

  @Override final boolean accepts(int result) {
    flowCheck = (flowState + 59) % 128;
    if (result == 0) {
      flowCheck = (flowState + 111) % 128;
      return false;
    }
    return true;
  }

  @Override final boolean accepts(String obj1, String obj2) {
    int i = flowState + 17;
    flowCheck = i % 128;
    if (i % 2 != 0) {
      obj1.equals(obj2);
      throw null;
    }
    if (! obj1.equals(obj2)) {
      flowState = (flowCheck + 23) % 128;
      return true;
    }
    return false;
  }

  // Decodes an obfuscated string literal.
  private static String decodeChars(String str, int[] iArr, int offset, String encoded) {
    try {
      byte[] bArr = (byte[]) (encoded != null ? encoded.getBytes("ISO-8859-1") : encoded);
      char[] nstr = (char[]) (str != null ? str.toCharArray() : str);
      synchronized (ReverseCharTableState.lock) {
        char[] dChars = alphabet;
        int baseIndex = baseShift;
        char[] rChar;
        if (useByteInput) {
          ReverseCharTableState.length = bArr.length;
          rChar = new char[ReverseCharTableState.length];
          ReverseCharTableState.index = 0;
          while (ReverseCharTableState.index < ReverseCharTableState.length) {
            rChar[ReverseCharTableState.index] = (char) (dChars[bArr[ReverseCharTableState.length-1-ReverseCharTableState.index] + offset] - baseIndex);
            ReverseCharTableState.index = ReverseCharTableState.index + 1;
          }
          return new String(rChar);
        } else if (useCharInput) {
          ReverseCharTableState.length = nstr.length;
          rChar = new char[ReverseCharTableState.length];
          ReverseCharTableState.index = 0;
          while (ReverseCharTableState.index < ReverseCharTableState.length) {
            rChar[ReverseCharTableState.index] = (char) (dChars[nstr[ReverseCharTableState.length-1-ReverseCharTableState.index] - offset] - baseIndex);
            ReverseCharTableState.index = ReverseCharTableState.index + 1;
          }
          return new String(rChar);
        } else {
          ReverseCharTableState.length = iArr.length;
          rChar = new char[ReverseCharTableState.length];
          ReverseCharTableState.index = 0;
          while (ReverseCharTableState.index < ReverseCharTableState.length) {
            rChar[ReverseCharTableState.index] = (char) (dChars[iArr[ReverseCharTableState.length-1-ReverseCharTableState.index] - offset] - baseIndex);
            ReverseCharTableState.index = ReverseCharTableState.index + 1;
          }
          return new String(rChar);
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override final boolean accepts(Object obj1, Object obj2) {
    int i = (flowState + 61) % 128;
    flowCheck = i;
    if (obj1 != obj2) {
      flowState = (i + 69) % 128;
      int i1 = flowState + 93;
      flowCheck = i1 % 128;
      if (i1 % 2 != 0) {
        throw null;
      }
      return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    useByteInput = true;
    useCharInput = true;
    baseShift = 31;
    alphabet = new char[] {'@', '\\'};
    flowState = 1;
  }
}
