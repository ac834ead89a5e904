package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

/**
 * index access
 */
public final class IndexAccess extends BinaryExpression {
    private static int counter;
    private static int state = 1;

    public IndexAccess(Expression expression, Expression expression2, TrackingToken trackingToken) {
        super(expression, expression2, trackingToken);
    }

    @Override
    public final EvalResult resolve(BridgeFunctionContext resolver, BridgeCall call) {
        counter = (state + 111) % 128;
        EvalResult index = getRight().evaluate(resolver, call);
        try {
            Object value = getLeft().evaluate(resolver, call).getValue();
            if (value instanceof JSONObject) {
                return new EvalResult(((JSONObject) value).opt((String) index.getValue()));
            }
            if (value instanceof JSONArray) {
                return new EvalResult(((JSONArray) value).opt(index.asNumber().intValue()));
            }
            if (value instanceof Map) {
                EvalResult result = new EvalResult(((Map) value).get(index.getValue()));
                state = (counter + 29) % 128;
                return result;
            }
            if (value instanceof List) {
                return new EvalResult(((List) value).get(index.asNumber().intValue()));
            }
            Class valueClass = value.getClass();
            if (valueClass.isArray()) {
                return new EvalResult(Array.get(value, index.asNumber().intValue()));
            }
            String callName = call.getTag();
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString2(42 - TextUtils.getTrimmedLength(""), (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 104), "").intern());

            sb.append(this);
            sb.append(describe());
            sb.append(decodeString2(Color.argb(0, 0, 0, 0) + 41, (byte) (120 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern());
            sb.append(value);
            ErrorLogger.logErrorWithThrowable(callName, sb.toString(), null);
        } catch (Exception e) {
            String callName = call.getTag();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(decodeString2(42 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (104 - Color.red(0)), "").intern());

            sb2.append(this);
            sb2.append(describe());
            ErrorLogger.logErrorWithThrowable(callName, sb2.toString(), e);
        }
        return new EvalResult(null);
    }

    private static char gridSize = '\u0005';
    private static char[] grid = {};

    private static String decodeString2(int length, byte shift, String str) {
        char[] out = ((str != null) ? str.toCharArray() : null);
        synchronized (PairCipherState.lock) {
            char[] g = grid;
            char sz = gridSize;
            char[] result = new char[length];
            // an odd trailing char is only shifted
            if (length % 2 != 0) {
                length--;
                result[length] = (char)(out[length] - shift);
            }
            if (length > 1) {
                for (PairCipherState.index = 0; PairCipherState.index < length; PairCipherState.index += 2) {
                    PairCipherState.first = out[PairCipherState.index];
                    PairCipherState.second = out[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        result[PairCipherState.index] = (char)(PairCipherState.first - shift);
                        result[PairCipherState.index + 1] = (char)(PairCipherState.second - shift);
                    } else {
                        PairCipherState.row1 = PairCipherState.first / sz;
                        PairCipherState.col1 = PairCipherState.first % sz;
                        PairCipherState.row2 = PairCipherState.second / sz;
                        PairCipherState.col2 = PairCipherState.second % sz;
                        if (PairCipherState.col1 == PairCipherState.col2) {
                            PairCipherState.row1 = (PairCipherState.row1 + sz - 1) % sz;
                            PairCipherState.row2 = (PairCipherState.row2 + sz - 1) % sz;
                            int idx1 = PairCipherState.row1 * sz + PairCipherState.col1;
                            int idx2 = PairCipherState.row2 * sz + PairCipherState.col2;
                            result[PairCipherState.index] = g[idx1];
                            result[PairCipherState.index + 1] = g[idx2];
                        } else if (PairCipherState.row1 == PairCipherState.row2) {
                            PairCipherState.col1 = (PairCipherState.col1 + sz - 1) % sz;
                            PairCipherState.col2 = (PairCipherState.col2 + sz - 1) % sz;
                            int idx1 = PairCipherState.row1 * sz + PairCipherState.col1;
                            int idx2 = PairCipherState.row2 * sz + PairCipherState.col2;
                            result[PairCipherState.index] = g[idx1];
                            result[PairCipherState.index + 1] = g[idx2];
                        } else {
                            int idx1 = PairCipherState.row1 * sz + PairCipherState.col2;
                            int idx2 = PairCipherState.row2 * sz + PairCipherState.col1;
                            result[PairCipherState.index] = g[idx1];
                            result[PairCipherState.index + 1] = g[idx2];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

}
