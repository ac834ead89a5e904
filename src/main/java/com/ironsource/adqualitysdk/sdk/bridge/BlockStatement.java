/*
 * Represents a block of statements in the bridge language. The block runs its statements in order
 * inside a new BridgeFunctionContext built from the caller's context. A break, return or continue
 * marker on a statement's result ends the run early. Otherwise the last statement's result becomes
 * the block's result. Equality and hashing follow the statement array element by element, and
 * toString joins the statements with decoded delimiter strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class BlockStatement extends Statement {
  /**
   * This array is filled once from the constructor's list. Later changes to that list's structure
   * do not reach the block.
   */
  private Statement[] statements;
  // Obfuscation flow counters
  private static int flowState;
  private static int flowCheck;
  private static long longKey;

  public BlockStatement(List<Statement> statementList) {
    // Because the array is sized to the list, toArray fills this exact array instead of allocating
    // a new one.
    statements = new Statement[statementList.size()];
    statementList.toArray(statements);
  }

  // Decodes an obfuscated string literal.
  private static String decodeString(String encoded, int key) {
    int seed = key;
    char[] chars = (char[]) (encoded == null ? encoded : encoded.toCharArray());
    // The key and loop index live in static CipherState fields, so the lock keeps concurrent
    // decodes apart.
    synchronized (CipherState.lock) {
      CipherState.key = seed;

      char[] ret = new char[chars.length];
      CipherState.index = 0;
      while (CipherState.index < chars.length) {
        ret[CipherState.index] = (char) (chars[CipherState.index] ^ (CipherState.key * CipherState.index) ^ longKey);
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
    // Arrays.equals compares each pair with the statement's own equals. Two blocks are equal only
    // with the same statements in the same order; two null arrays also count as equal.
    if (!Arrays.equals(statements, that.statements)) return false;

    return true;
  }

  @Override public final int hashCode() {
    int step = flowState;
    int next = (step + 125) % 128;
    flowCheck = next;
    if (statements != null) {
      step += 35;
      flowCheck = step % 128;
      if (step % 2 != 0) {
        int result = Arrays.hashCode(statements);
        int crash = 41 / 0;
        return result;
      } else {
        return Arrays.hashCode(statements);
      }
    }
    next += 43;
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return 0;
  }

  @Override public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(decodeString("", (41333 - Gravity.getAbsoluteGravity(0, 0))).intern());
    Statement[] items = statements;
    int count = items.length;
    // Each statement's text sits between a decoded prefix and a decoded suffix, and the whole list
    // sits between a decoded opening string and a decoded closing string.
    for (int index = 0; index < count; ++index) {
      flowState = (flowCheck + 61) % 128;
      Statement operand = items[index];
      builder.append(decodeString("", (33997 + (ViewConfiguration.getPressedStateDuration() >> 16)) ).intern());
      builder.append(operand.toString());
      builder.append(decodeString("", (4157 - View.resolveSizeAndState(0, 0, 0))).intern());
    }
    String ret = builder.append(decodeString("", (2222-(ViewConfiguration.getScrollFriction()>0.0F?1:(ViewConfiguration.getScrollFriction()==0.0F?0:-1)))).intern()).toString();
    int step = flowState + 33;
    flowCheck = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return ret;
  }

  @Override public final EvalResult evaluate(BridgeFunctionContext context,BridgeCall call) {
    // An empty block returns this null-valued result unchanged.
    EvalResult ret = new EvalResult(null);
    // Each evaluation wraps the caller's context in a new child context rather than running
    // directly in the caller's.
    BridgeFunctionContext blockContext = new BridgeFunctionContext(context);
    Statement[] items = statements;
    int count = items.length;
    flowState = (flowCheck + 71) % 128;
    for (int index = 0; index < count ; index++) {
      ret = items[index].evaluate(blockContext, call);
      // On a break, the result is returned with its break marker still set, so the caller receives
      // that marker.
      if(ret.isBreak()) {
        break;
      }

      int step = flowCheck + 103;
      flowState = step % 128;
      if(step % 2 == 0) {
        boolean isReturn = ret.isReturn();
        int crash = 80 / 0;
        if(isReturn) {
          return ret;
        }
      } else if(ret.isReturn()) {
        return ret;
      }
      // A continue also stops the remaining statements and passes its marker outward, leaving the
      // enclosing construct to decide what runs next.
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
