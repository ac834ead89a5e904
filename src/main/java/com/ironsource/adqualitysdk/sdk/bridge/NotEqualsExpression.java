/*
 * Implements the not-equals operator of the bridge language through three accepts overloads. Each
 * answers true when its operands differ: a comparison result that is not zero, strings with
 * different contents, or objects that are not the same reference. getSymbol decodes the operator
 * text with decodeChars, which uses the same reversed table lookup as BreakStatement but with its
 * own table and shift.
 */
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
  public NotEqualsExpression(Expression left, Expression right, TrackingToken token) {
    super(left, right, token);
  }

  @Override public final String getSymbol() {
    int step = flowState + 53;
    flowCheck = step % 128;
    // In the even branch, TextUtils.indexOf("", "", 0) yields 0, so the offset passed is 127.
    return (step % 2 != 0 ? decodeChars(null, null, 114 / TextUtils.indexOf("", "", 1), "") : decodeChars(null, null, 127 - TextUtils.indexOf("", "", 0), "")).intern();
  }

  @Override final boolean accepts(int result) {
    flowCheck = (flowState + 59) % 128;
    // Any non-zero result, negative or positive, counts as unequal; only 0 means equal.
    if (result == 0) {
      flowCheck = (flowState + 111) % 128;
      return false;
    }
    return true;
  }

  @Override final boolean accepts(String left, String right) {
    int step = flowState + 17;
    flowCheck = step % 128;
    if (step % 2 != 0) {
      left.equals(right);
      throw null;
    }
    // String.equals compares contents, so two distinct String objects holding the same text give
    // false. left must be non-null.
    if (! left.equals(right)) {
      flowState = (flowCheck + 23) % 128;
      return true;
    }
    return false;
  }

  // Decodes an obfuscated string literal.
  private static String decodeChars(String charData, int[] intData, int offset, String byteData) {
    try {
      byte[] bytes = (byte[]) (byteData != null ? byteData.getBytes("ISO-8859-1") : byteData);
      char[] chars = (char[]) (charData != null ? charData.toCharArray() : charData);
      synchronized (ReverseCharTableState.lock) {
        char[] table = alphabet;
        int base = baseShift;
        char[] result;
        if (useByteInput) {
          // The static block sets useByteInput, so this path always runs and byteData must be
          // non-null.
          ReverseCharTableState.length = bytes.length;
          result = new char[ReverseCharTableState.length];
          ReverseCharTableState.index = 0;
          while (ReverseCharTableState.index < ReverseCharTableState.length) {
            // With the two-entry alphabet, offset plus each byte must land on index 0 or 1.
            result[ReverseCharTableState.index] = (char) (table[bytes[ReverseCharTableState.length-1-ReverseCharTableState.index] + offset] - base);
            ReverseCharTableState.index = ReverseCharTableState.index + 1;
          }
          return new String(result);
        } else if (useCharInput) {
          ReverseCharTableState.length = chars.length;
          result = new char[ReverseCharTableState.length];
          ReverseCharTableState.index = 0;
          while (ReverseCharTableState.index < ReverseCharTableState.length) {
            result[ReverseCharTableState.index] = (char) (table[chars[ReverseCharTableState.length-1-ReverseCharTableState.index] - offset] - base);
            ReverseCharTableState.index = ReverseCharTableState.index + 1;
          }
          return new String(result);
        } else {
          ReverseCharTableState.length = intData.length;
          result = new char[ReverseCharTableState.length];
          ReverseCharTableState.index = 0;
          while (ReverseCharTableState.index < ReverseCharTableState.length) {
            result[ReverseCharTableState.index] = (char) (table[intData[ReverseCharTableState.length-1-ReverseCharTableState.index] - offset] - base);
            ReverseCharTableState.index = ReverseCharTableState.index + 1;
          }
          return new String(result);
        }
      }
    } catch (Throwable undeclared) {
      // Failures, including the checked exception from getBytes, are rethrown unwrapped.
      throw rethrow(undeclared);
    }
  }

  @Override final boolean accepts(Object left, Object right) {
    int step = (flowState + 61) % 128;
    flowCheck = step;
    // Objects are compared by reference only. Two distinct objects with equal contents count as
    // not equal, while two nulls, or the same object twice, count as equal.
    if (left != right) {
      flowState = (step + 69) % 128;
      int next = flowState + 93;
      flowCheck = next % 128;
      if (next % 2 != 0) {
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
