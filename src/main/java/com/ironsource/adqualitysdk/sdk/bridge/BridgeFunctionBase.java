/*
 * Checks and casts positional arguments taken from an untyped argument list, and decodes the
 * strings used in the cast-failure message. isArgOfType tests a position without throwing, getArg
 * casts it or throws, and getListArg combines the two so it yields a fresh empty list when the
 * argument is absent or of another type. decryptString holds PairDecodeState's lock while it uses
 * that class's static fields as working variables.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.PairDecodeState.charA;
import static com.ironsource.adqualitysdk.sdk.bridge.PairDecodeState.charB;
import static com.ironsource.adqualitysdk.sdk.bridge.PairDecodeState.colA;
import static com.ironsource.adqualitysdk.sdk.bridge.PairDecodeState.colB;
import static com.ironsource.adqualitysdk.sdk.bridge.PairDecodeState.index;
import static com.ironsource.adqualitysdk.sdk.bridge.PairDecodeState.lock;
import static com.ironsource.adqualitysdk.sdk.bridge.PairDecodeState.rowA;
import static com.ironsource.adqualitysdk.sdk.bridge.PairDecodeState.rowB;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class BridgeFunctionBase {

    /**
     * Side length of the square table: a character code's row is code / gridSize and its column is
     * code % gridSize, and ciphertext is read row by row at row * gridSize + col.
     */
    private static char gridSize = 3;
    private static char[] ciphertext =  {};

    /**
     * A null value matches any type, so this returns true for it. isAssignableFrom also accepts
     * subclasses, so an ArrayList passes a List.class check. A position past the end throws from
     * List.get.
     */
    protected static <T> boolean isArgOfType(List<Object> args, int position, Class<T> clazz) {
        Object value = args.get(position);
        if (value != null) {
            if (!clazz.isAssignableFrom(value.getClass())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null value is returned as null with an unchecked cast. A value of another type throws
     * ClassCastException instead of failing later at the caller's use site.
     */
    public static <T> T getArg(List<Object> args, int position, Class<T> type) {
        Object value = args.get(position);
        if (value != null) {
            if (!type.isAssignableFrom(value.getClass())) {
                // The message is a decoded prefix, then the actual class name, then a decoded
                // middle part, then the expected type name; the decoder's lengths and keys come
                // from platform calls with constant inputs.
                throw new ClassCastException(decryptString(View.resolveSizeAndState(0, 0, 0) + 12, (byte) (2 - ExpandableListView.getPackedPositionType(0L)), "").intern() + value.getClass().getName() + decryptString(4 - TextUtils.getOffsetBefore("", 0), (byte) (KeyEvent.getDeadChar(0, 0) + 35), "").intern() + type.getName());
            }
        }

        return (T) value;
    }

    // Decodes an obfuscated string pairwise against a square character table.
    private static String decryptString(int length, byte key, String str) {
        char[] source = null;
        if (str != null) {
            source = str.toCharArray();
        }
        // index, charA, charB, rowA, colA, rowB and colB are static fields shared by every caller,
        // so without this lock two threads would corrupt each other's pair state.
        synchronized (lock) {
            char[] chars = source;
            int size = length;
            char[] field = ciphertext;
            char grid = gridSize;
            char[] decoded = new char[length];
            // With an odd length the last character is only shifted back by key, and the pair loop
            // covers the even prefix: length 5 gives size 4 and decoded[4] = chars[4] - key.
            if (size % 2 != 0) {
                size--;
                decoded[size] = (char) (chars[size] - key);
            }
            if (size > 1) {
                for (index = 0; index < size; index += 2) {
                    charA = chars[index];
                    charB = chars[index + 1];
                    // Equal characters in a pair are only shifted by key and never looked up in
                    // the table.
                    if (charA == charB) {
                        decoded[index] = (char) (charA - key);
                        decoded[index + 1] = (char) (charB - key);
                    } else {
                        rowA = charA / grid;
                        colA = charA % grid;
                        rowB = charB / grid;
                        colB = charB % grid;
                        if (colA == colB) {
                            // Adding grid - 1 before the modulo steps back one row without going
                            // negative: with grid 3, row 0 becomes (0 + 2) % 3 = 2 and row 2
                            // becomes 1.
                            rowA = (rowA + grid - 1) % grid;
                            rowB = (rowB + grid - 1) % grid;
                            decoded[index] = field[rowA * grid + colA];
                            decoded[index + 1] = field[rowB * grid + colB];
                        } else if (rowA == rowB) {
                            colA = (colA + grid - 1) % grid;
                            colB = (colB + grid - 1) % grid;
                            decoded[index] = field[rowA * grid + colA];
                            decoded[index + 1] = field[rowB * grid + colB];
                        } else {
                            // When row and column both differ, the two cells swap columns: codes 1
                            // (row 0, col 1) and 5 (row 1, col 2) read field[2] and field[4].
                            decoded[index] = field[rowA * grid + colB];
                            decoded[index + 1] = field[rowB * grid + colA];
                        }
                    }
                }
            }
            return new String(decoded);
        }
    }


    /**
     * Returns a new empty list when index is past the end or the value is not a List. A null
     * element passes isArgOfType, so the result is then null, not empty. Otherwise the caller's
     * own list object comes back from the cast.
     */
    protected static List<Object> getListArg(List<Object> args, int index) {
        List res = new ArrayList();
        if (args.size() > index) {
            if (isArgOfType(args, index, List.class)) {
                res = getArg(args, index, List.class);
            }
        }
        return res;
    }
}
