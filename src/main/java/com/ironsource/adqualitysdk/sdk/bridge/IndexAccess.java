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

    public IndexAccess(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    @Override
    public final EvalResult resolve(BridgeFunctionContext context, BridgeCall call) {
        counter = (state + 111) % 128;
        EvalResult index = getRight().evaluate(context, call);
        try {
            Object value = getLeft().evaluate(context, call).getValue();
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
            if (value.getClass().isArray()) {
                return new EvalResult(Array.get(value, index.asNumber().intValue()));
            }
            String callName = call.getTag();
            StringBuilder message = new StringBuilder();
            message.append(decodeString(42 - TextUtils.getTrimmedLength(""), (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 104), "").intern());

            message.append(this);
            message.append(describe());
            message.append(decodeString(Color.argb(0, 0, 0, 0) + 41, (byte) (120 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern());
            message.append(value);
            ErrorLogger.logErrorWithThrowable(callName, message.toString(), null);
        } catch (Exception e) {
            String callName = call.getTag();
            StringBuilder message = new StringBuilder();
            message.append(decodeString(42 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (104 - Color.red(0)), "").intern());

            message.append(this);
            message.append(describe());
            ErrorLogger.logErrorWithThrowable(callName, message.toString(), e);
        }
        return new EvalResult(null);
    }

    private static char gridSize = '\u0005';
    private static char[] grid = {};

    private static String decodeString(int length, byte shift, String encoded) {
        char[] chars = ((encoded != null) ? encoded.toCharArray() : null);
        synchronized (PairCipherState.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] result = new char[length];
            // an odd trailing char is only shifted
            if (length % 2 != 0) {
                length--;
                result[length] = (char)(chars[length] - shift);
            }
            if (length > 1) {
                for (PairCipherState.index = 0; PairCipherState.index < length; PairCipherState.index += 2) {
                    PairCipherState.first = chars[PairCipherState.index];
                    PairCipherState.second = chars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        result[PairCipherState.index] = (char)(PairCipherState.first - shift);
                        result[PairCipherState.index + 1] = (char)(PairCipherState.second - shift);
                    } else {
                        PairCipherState.row1 = PairCipherState.first / size;
                        PairCipherState.col1 = PairCipherState.first % size;
                        PairCipherState.row2 = PairCipherState.second / size;
                        PairCipherState.col2 = PairCipherState.second % size;
                        if (PairCipherState.col1 == PairCipherState.col2) {
                            PairCipherState.row1 = (PairCipherState.row1 + size - 1) % size;
                            PairCipherState.row2 = (PairCipherState.row2 + size - 1) % size;
                            int firstCell = PairCipherState.row1 * size + PairCipherState.col1;
                            int secondCell = PairCipherState.row2 * size + PairCipherState.col2;
                            result[PairCipherState.index] = table[firstCell];
                            result[PairCipherState.index + 1] = table[secondCell];
                        } else if (PairCipherState.row1 == PairCipherState.row2) {
                            PairCipherState.col1 = (PairCipherState.col1 + size - 1) % size;
                            PairCipherState.col2 = (PairCipherState.col2 + size - 1) % size;
                            int firstCell = PairCipherState.row1 * size + PairCipherState.col1;
                            int secondCell = PairCipherState.row2 * size + PairCipherState.col2;
                            result[PairCipherState.index] = table[firstCell];
                            result[PairCipherState.index + 1] = table[secondCell];
                        } else {
                            int firstCell = PairCipherState.row1 * size + PairCipherState.col2;
                            int secondCell = PairCipherState.row2 * size + PairCipherState.col1;
                            result[PairCipherState.index] = table[firstCell];
                            result[PairCipherState.index + 1] = table[secondCell];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

}
