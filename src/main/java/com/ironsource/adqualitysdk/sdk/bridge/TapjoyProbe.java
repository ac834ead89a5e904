/*
 * Supplies the SdkProvider framework with an imported ad SDK's entry class plus a name and key
 * decoded by decodeChars, and builds a TapjoyBridge from the key. decodeChars reverses a pair
 * substitution over a square grid whose side is divisor and whose cells are read from alphabet. It
 * keeps its working values in PairCipherState fields under that class's lock. The static counter
 * and state fields step modulo 128 between calls, and in getSdkName the parity of the step picks
 * the length and shift, so the decoded text depends on call order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;

import com.tapjoy.Tapjoy;

public final class TapjoyProbe extends SdkProvider {
    private static int counter = 1;
    private static int state;
    private static char[] alphabet = {};
    /**
     * Side of the grid: a character c sits at row c / divisor and column c % divisor, and alphabet
     * is read row by row at row * divisor + col.
     */
    private static char divisor = 4;

    /**
     * Decodes a string whose character pairs were substituted over a square alphabet grid.
     */
    private static String decodeChars(int length, byte shift, String input) {
        // The input must hold at least length chars, because every position up to length is read.
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        synchronized (PairCipherState.lock) {
            // snapshot static state
            char[] alpha = alphabet;
            char div = divisor;
            char[] out = new char[length];

            // with an odd length the last character is only shifted
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }

            // The length is even at this point, so pairs never run past it; a single character
            // leaves 0 and skips pairing.
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.ch1 = chars[PairCipherState.index];
                    PairCipherState.ch2 = chars[PairCipherState.index + 1];

                    // A doubled character is not looked up in the grid; both copies are only
                    // shifted back.
                    if (PairCipherState.ch1 == PairCipherState.ch2) {
                        out[PairCipherState.index] = (char) (PairCipherState.ch1 - shift);
                        out[PairCipherState.index + 1] = (char) (PairCipherState.ch2 - shift);
                    } else {
                        PairCipherState.row1 = PairCipherState.ch1 / div;
                        PairCipherState.col1 = PairCipherState.ch1 % div;
                        PairCipherState.row2 = PairCipherState.ch2 / div;
                        PairCipherState.col2 = PairCipherState.ch2 % div;

                        // Same column: each row moves up one with wrap-around. With divisor 4,
                        // chars 1 and 5 (rows 0 and 1, column 1) become rows 3 and 0, giving cells
                        // 13 and 1.
                        if (PairCipherState.col1 == PairCipherState.col2) {
                            PairCipherState.row1 = (PairCipherState.row1 + div - 1) % div;
                            PairCipherState.row2 = (PairCipherState.row2 + div - 1) % div;
                            int k1 = PairCipherState.row1 * div + PairCipherState.col1;
                            int k2 = PairCipherState.row2 * div + PairCipherState.col2;
                            int at = PairCipherState.index;
                            out[at] = alpha[k1];
                            out[at + 1] = alpha[k2];
                        } else if (PairCipherState.row1 == PairCipherState.row2) {
                            PairCipherState.col1 = (PairCipherState.col1 + div - 1) % div;
                            PairCipherState.col2 = (PairCipherState.col2 + div - 1) % div;
                            int k1 = PairCipherState.row1 * div + PairCipherState.col1;
                            int k2 = PairCipherState.row2 * div + PairCipherState.col2;
                            int at = PairCipherState.index;
                            out[at] = alpha[k1];
                            out[at + 1] = alpha[k2];
                        } else {
                            int k1 = PairCipherState.row1 * div + PairCipherState.col2;
                            int k2 = PairCipherState.row2 * div + PairCipherState.col1;
                            int at = PairCipherState.index;
                            out[at] = alpha[k1];
                            out[at + 1] = alpha[k2];
                        }
                    }
                    // Steps by two, because each iteration writes one full pair.
                    PairCipherState.index += 2;
                }
            }
            return new String(out);
        }
    }

    @Override
    public final Class getSdkClass() {
        int prev = state;
        counter = (prev + 119) % 128;
        Class<Tapjoy> c = Tapjoy.class;
        int next = prev + 71;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return c;
    }

    @Override
    public final String getSdkName() {
        int next = state + 115;
        counter = next % 128;
        int length;
        byte shift;
        // The parity of state + 115 selects one of two length and shift pairs, each computed from
        // TextUtils and AndroidCharacter calls.
        if (next % 2 == 0) {
            length = 8 % TextUtils.indexOf("", "", 0);
            shift = (byte) (33 % AndroidCharacter.getMirror('\n'));
        } else {
            length = TextUtils.indexOf("", "", 0) + 17;
            shift = (byte) (AndroidCharacter.getMirror('0') + 47);
        }
        return decodeChars(length, shift, "").intern();
    }

    @Override
    public final BridgeBase createAdapter() {
        // getSdkKey runs first and updates counter and state before counter is set again here.
        TapjoyBridge adapter = new TapjoyBridge(getSdkKey());
        counter = (state + 47) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        counter = (state + 63) % 128;
        // View.getDefaultSize(0, 0) returns the size 0 for an unspecified spec and Color.argb(0,
        // 0, 0, 0) is 0, so this decodes 6 chars with shift 25.
        String result = decodeChars(6 - View.getDefaultSize(0, 0), (byte) (25 - Color.argb(0, 0, 0, 0)),
                "").intern();
        // counter was set just above, so state ends at the old state + 92, modulo 128.
        state = (counter + 29) % 128;
        return result;
    }
}
