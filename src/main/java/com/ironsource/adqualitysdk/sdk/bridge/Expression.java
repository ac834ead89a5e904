/*
 * Base class for nodes of the bridge's expression tree, each tied to an optional TrackingToken
 * that locates it. Subclasses implement resolve as a single step. Callers go through evaluate,
 * which keeps resolving while a step yields another Expression as its value, so a node can hand
 * back a deferred expression instead of evaluating it itself. getPosition and describe report the
 * token for diagnostics, while concatenate and the private decode build text from parts and
 * encoded strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class Expression {
    /**
     * A null token makes getPosition return -1 and describe return an empty string.
     */
    private TrackingToken token;
    // Counters that drive the parity checks in this class
    private static int flowCounter = 1;
    private static int flowMarker = 0;

    public Expression(TrackingToken token) {
        this.token = token;
    }

    /**
     * A single evaluation step. It may return a result whose value is itself an Expression, which
     * evaluate then resolves in turn.
     */
    public abstract EvalResult resolve(BridgeFunctionContext context, BridgeCall bridgeCall);

    // Resolves repeatedly until the result no longer holds an expression
    public final EvalResult evaluate(BridgeFunctionContext context, BridgeCall bridgeCall) {
        // The loop ends on a null result, which is returned as null, or on a non-Expression value.
        // For example, if A resolves to a result wrapping B and B resolves to 5, evaluate returns
        // the result holding 5. Nothing bounds the number of steps.
        EvalResult result;
        Expression expression = this;

        while (true) {
            result = expression.resolve(context, bridgeCall);
            if (result == null) {
                break;
            }
            flowMarker = (flowCounter + 91) % 128;
            if (!(result.getValue() instanceof Expression)) {
                break;
            }
            flowMarker = (flowCounter + 71) % 128;
            expression = (Expression) result.getValue();
        }
        flowCounter = (flowMarker + 83) % 128;
        if (flowCounter % 2 == 0) {
            int trap = 89 / 0;
        }
        return result;
    }

    /**
     * Returns the token's index, or -1 when there is no token, so -1 marks an unknown position.
     */
    public final int getPosition() {
        flowCounter = (flowMarker + 21) % 128;
        if (token != null) {
            int result = token.getIndex();
            flowMarker = (flowCounter + 65) % 128;
            return result;
        }
        return -1;
    }

    /**
     * Grid and side length used by the pair decode; a cell index is row * size + col.
     */
    private static char[] cipherGrid = {};
    private static char cipherGridSize = 4;

    /*package*/ static String concatenate(Object[] parts) {
        // partsCount is 1 only while handling the first part, so the decoded text in the first
        // branch goes between consecutive parts but never before the first.
        int partsCount = 1;
        StringBuilder stringBuilder = new StringBuilder();
        for(Object part : parts) {
            if (partsCount != 1) {
                flowMarker = (flowCounter + 107) % 128;
                float complexToFloat = TypedValue.complexToFloat(0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                stringBuilder.append(decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2,
                        (byte) (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                        "").intern());
            }

            // String parts are wrapped in decoded text on both sides. Other parts are appended
            // through their own string form, and StringBuilder turns null into "null".
            if (part instanceof String) {
                flowCounter = (flowMarker + 57) % 128;
                stringBuilder.append(decode(1 - TextUtils.getOffsetBefore("", 0),
                        (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32),
                        "").intern());
                stringBuilder.append(part);
                stringBuilder.append(decode(ExpandableListView.getPackedPositionGroup(0L) + 1,
                        (byte) (31 - (byte) KeyEvent.getModifierMetaStateMask()),
                        "").intern());
            } else {
                stringBuilder.append(part);
            }

            partsCount = 0;
        }

        return stringBuilder.toString();
    }

    /**
     * When there is no token this yields an empty string, so callers such as ObjectLiteral can
     * append it to a message unconditionally.
     */
    public final String describe() {
        flowMarker = (flowCounter + 15) % 128;
        if (token != null) {
            return decode(11 - TextUtils.getTrimmedLength(""),
                    (byte) (KeyEvent.normalizeMetaState(0) + 113),
                    "").intern() + token;
        }
        flowMarker = (flowCounter + 29) % 128;
        return "";
    }

    // Decodes character pairs through the cipher grid
    private static String decode(int len, byte key, String encoded) {

        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        synchronized (PairCipherState.LOCK) {
            char[] grid = cipherGrid;
            char size = cipherGridSize;
            char[] resultChars = new char[len];

            // An odd trailing character is only shifted by the key
            if (len % 2 != 0) {
                // The --len happens first, so the last slot is filled here and the pair loop
                // covers only the even-length prefix. For example, len 5 fills index 4 here and
                // handles pairs 0-1 and 2-3 below.
                resultChars[--len] = (char) (charArray[len] - key);
            }

            if (len > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < len) {
                    PairCipherState.first = charArray[PairCipherState.index];
                    PairCipherState.second = charArray[PairCipherState.index + 1];

                    // Equal pairs bypass the grid and are only shifted down by key.
                    if (PairCipherState.first == PairCipherState.second) {
                        resultChars[PairCipherState.index] = (char) (PairCipherState.first - key);
                        resultChars[PairCipherState.index + 1] = (char) (PairCipherState.second - key);
                    } else {
                        // Each char is treated as a grid cell with row = value / size and col =
                        // value % size. With size 4, char 9 is row 2, col 1.
                        PairCipherState.row1 = PairCipherState.first / size;
                        PairCipherState.col1 = PairCipherState.first % size;
                        PairCipherState.row2 = PairCipherState.second / size;
                        PairCipherState.col2 = PairCipherState.second % size;

                        if (PairCipherState.col1 == PairCipherState.col2) {
                            // Same column: both chars move up one row, wrapping, so with size 4
                            // row 0 becomes row 3.
                            PairCipherState.row1 = (PairCipherState.row1 + size - 1) % size;
                            PairCipherState.row2 = (PairCipherState.row2 + size - 1) % size;
                            int firstIdx = PairCipherState.row1 * size + PairCipherState.col1;
                            int secondIdx = PairCipherState.row2 * size + PairCipherState.col2;
                            resultChars[PairCipherState.index] = grid[firstIdx];
                            resultChars[PairCipherState.index + 1] = grid[secondIdx];

                        } else if (PairCipherState.row1 == PairCipherState.row2) {
                            // Same row: both chars move one column left, wrapping, so with size 4
                            // column 0 becomes column 3.
                            PairCipherState.col1 = (PairCipherState.col1 + size - 1) % size;
                            PairCipherState.col2 = (PairCipherState.col2 + size - 1) % size;
                            int firstIdx = PairCipherState.row1 * size + PairCipherState.col1;
                            int secondIdx = PairCipherState.row2 * size + PairCipherState.col2;
                            resultChars[PairCipherState.index] = grid[firstIdx];
                            resultChars[PairCipherState.index + 1] = grid[secondIdx];

                        } else {
                            // Different row and column: each char takes the cell in its own row
                            // and the other char's column.
                            int firstIdx = PairCipherState.row1 * size + PairCipherState.col2;
                            int secondIdx = PairCipherState.row2 * size + PairCipherState.col1;
                            resultChars[PairCipherState.index] = grid[firstIdx];
                            resultChars[PairCipherState.index + 1] = grid[secondIdx];
                        }
                    }

                    PairCipherState.index += 2;
                }
            }

            return new String(resultChars);
        }
    }
}
