package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class BlockStatement extends Statement {
  private Statement[] operands;
  // Obfuscation flow counters
  private static int flowState;
  private static int flowCheck;
  private static long longKey;

  public BlockStatement(List<Statement> stateExpressions) {
    operands = new Statement[stateExpressions.size()];
    stateExpressions.toArray(operands);
  }

  // Decodes an obfuscated string literal.
  private static String decodeString(String encoded, int key) {
    int ix = key;
    char[] cs = (char[]) (encoded == null ? encoded : encoded.toCharArray());
    synchronized (CipherState.lock) {
      CipherState.key = ix;

      char[] ret = new char[cs.length];
      CipherState.index = 0;
      while (CipherState.index < cs.length) {
        ret[CipherState.index] = (char) (cs[CipherState.index] ^ (CipherState.key * CipherState.index) ^ longKey);
        CipherState.index++;
      }
      return new String(ret);
    }
  }

  @Override public final boolean equals(Object obj) {
    flowState = (flowCheck + 109) % 128;
    if(this == obj) {
      flowState = (flowCheck + 121) % 128;
      return true;
    } else if(obj == null || getClass() != obj.getClass()) {
      return false;
    }

    BlockStatement that = (BlockStatement) obj;
    if (!Arrays.equals(operands, that.operands)) return false;

    return true;
  }

  @Override public final int hashCode() {
    int i = flowState;
    int i1 = (i + 125) % 128;
    flowCheck = i1;
    if (operands != null) {
      i += 35;
      flowCheck = i % 128;
      if (i % 2 != 0) {
        int result = Arrays.hashCode(operands);
        int crash = 41 / 0;
        return result;
      } else {
        return Arrays.hashCode(operands);
      }
    }
    i1 += 43;
    flowState = i1 % 128;
    if (i1 % 2 == 0) {
      throw null;
    }
    return 0;
  }

  @Override public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(decodeString("", (41333 - Gravity.getAbsoluteGravity(0, 0))).intern());
    Statement[] items = operands;
    int count = items.length;
    for (int index = 0; index < count; ++index) {
      flowState = (flowCheck + 61) % 128;
      Statement operand = items[index];
      builder.append(decodeString("", (33997 + (ViewConfiguration.getPressedStateDuration() >> 16)) ).intern());
      builder.append(operand.toString());
      builder.append(decodeString("", (4157 - View.resolveSizeAndState(0, 0, 0))).intern());
    }
    String ret = builder.append(decodeString("", (2222-(ViewConfiguration.getScrollFriction()>0.0F?1:(ViewConfiguration.getScrollFriction()==0.0F?0:-1)))).intern()).toString();
    int i = flowState + 33;
    flowCheck = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return ret;
  }

  @Override public final EvalResult evaluate(BridgeFunctionContext context,BridgeCall call) {
    EvalResult ret = new EvalResult(null);
    BridgeFunctionContext subCtx = new BridgeFunctionContext(context);
    Statement[] items = operands;
    int count = items.length;
    flowState = (flowCheck + 71) % 128;
    for (int index = 0; index < count ; index++) {
      ret = items[index].evaluate(subCtx, call);
      if(ret.isBreak()) {
        break;
      }

      int i = flowCheck + 103;
      flowState = i % 128;
      if(i % 2 == 0) {
        boolean isReturn = ret.isReturn();
        int crash = 80 / 0;
        if(isReturn) {
          return ret;
        }
      } else if(ret.isReturn()) {
        return ret;
      }
      if(ret.isContinue()) {
        break;
      }
    }
    return ret;
  }
  static {
    longKey = 7731456265627742861L;
    flowState = 1;
  }
}
