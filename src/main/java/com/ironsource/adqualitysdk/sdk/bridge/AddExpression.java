package com.ironsource.adqualitysdk.sdk.bridge;

public final class AddExpression extends ResolverBase {
  // Obfuscation flow counters
  private static int flowState;
  private static char[] alphabet;
  private static int flowCheck;
  public AddExpression(Expression operand1, Expression operand2, TrackingToken tracking) {
    super(operand1,operand2,tracking);
  }

  @Override public final String getSymbol() {
    flowCheck = (flowState + 57) % 128;
    String symbol = decodeString("", false, new int[] {}).intern();
    int i = flowCheck + 101;
    flowState = i % 128;
    if (i % 2 == 0) {
      int crash = 62 / 0;
    }
    return symbol;
  }

  @Override public final EvalResult resolve(BridgeFunctionContext context, BridgeCall call) {
    flowCheck = (flowState + 33) % 128;
    EvalResult left = getLeft().evaluate(context, call);
    EvalResult right = getRight().evaluate(context, call);

    if (! (left.getValue() instanceof String)) {
      flowCheck = (flowState + 105) % 128;
      if (! (right.getValue() instanceof String)) {
        Number leftN = left.asNumber();
        Number rightN = right.asNumber();
        if (! (leftN instanceof Double)) {
          flowState = (flowCheck + 113) % 128;
          if (! (rightN instanceof Double)) {
            if (leftN instanceof Long || rightN instanceof Long) {
              return new EvalResult(leftN.longValue() + rightN.longValue());
            }
            return new EvalResult(leftN.intValue() + rightN.intValue());
          }
        }
        return new EvalResult(leftN.doubleValue() + rightN.doubleValue());
      }
    }
    return new EvalResult(new StringBuilder().append(left.getValue()).append(right.getValue()).toString());
  }

  // Decodes an obfuscated string literal.
  private static String decodeString(String encoded, boolean z, int[] iArr) {
    try {
      byte[] bArr = (byte[]) (encoded == null ? encoded : encoded.getBytes("ISO-8859-1"));
      synchronized (ArrayDecryptState.lock) {
        int originalLeft = iArr[0];
        int length = iArr[1];
        int i2 = iArr[2];
        int i3 = iArr[3];
        char[] encryptedCharArray = alphabet;
        char[] out = new char[length];
        System.arraycopy(encryptedCharArray, originalLeft, out, 0, length);
        if (bArr != null) {
          char[] around = new char[length];
          ArrayDecryptState.index = 0;
          char before = 0;
          while (ArrayDecryptState.index < length) {
            if (bArr[ArrayDecryptState.index] == (byte) 1) {
              around[ArrayDecryptState.index] = (char) ((out[ArrayDecryptState.index] << 1) + 1 - before);
            } else {
              around[ArrayDecryptState.index] = (char) ((out[ArrayDecryptState.index] << 1) - before);
            }
            before = around[ArrayDecryptState.index];
            ArrayDecryptState.index = ArrayDecryptState.index + 1;
          }
          out = around;
        }
        if (i3 > 0) {
          char[] tmp = new char[length];
          System.arraycopy(out, 0, tmp, 0, length);
          System.arraycopy(tmp, 0, out, length - i3, i3);
          System.arraycopy(tmp, i3, out, 0, length - i3);
        }
        if (z) {
          char[] tmp = new char[length];
          ArrayDecryptState.index = 0;
          while (ArrayDecryptState.index < length) {
            tmp[ArrayDecryptState.index] = out[length - ArrayDecryptState.index - 1];
            ArrayDecryptState.index = ArrayDecryptState.index + 1;
          }
          out = tmp;
        }
        if (i2 > 0) {
          ArrayDecryptState.index = 0;
          while (ArrayDecryptState.index < length) {
            out[ArrayDecryptState.index] = (char) (out[ArrayDecryptState.index] - iArr[2]);
            ArrayDecryptState.index = ArrayDecryptState.index + 1;
          }
        }
        return new String(out);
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
    alphabet = new char[] {'\025'};
    flowState = 1;
  }
}
