/*
 * Wraps a View.OnTouchListener so each touch is first passed to a TouchDispatcher and then to the
 * wrapped listener, whose answer decides whether the event is consumed. A failure in the
 * dispatcher is caught and logged through ErrorReporter, so it does not keep the wrapped listener
 * from running. unscramble builds the log texts from a character table laid out as a grid whose
 * row width is modulus.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;

public final class TouchListenerWrapper extends ListenerHolder<View.OnTouchListener> implements View.OnTouchListener {
    
    private static char modulus = 5;
    private static int stateNext = 1;
    private static int stateIndex = 0;
    private static char[] cipherTable = {};
    /**
     * Receives each event before the wrapped listener and is handed this wrapper along with the
     * view and the event.
     */
    private TouchDispatcher dispatcher;

    public TouchListenerWrapper(View.OnTouchListener listener, TouchDispatcher dispatcher) {
        super(listener);
        this.dispatcher = dispatcher;
    }

    // Decodes an obfuscated literal by substituting character pairs through the table.
    private static String unscramble(int length, byte startIndex, String secret) {
        char[] secretChars = (char[]) (secret != null ? secret.toCharArray() : secret);
        // Pair state lives in shared static fields of PairCipherState, so the lock keeps
        // concurrent calls from overwriting each other's positions.
        synchronized (PairCipherState.lock) {
            char[] table = cipherTable;
            char mod = modulus;
            char[] decoded = new char[length];
            // With an odd length the last char is handled alone, shifted down by startIndex, and
            // the pair loop then stops before it.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (secretChars[length] - startIndex);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = secretChars[PairCipherState.index];
                    PairCipherState.second = secretChars[PairCipherState.index + 1];
                    // A pair of equal chars is only shifted down by startIndex, not looked up in
                    // the table.
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - startIndex);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - startIndex);
                    } else {
                        // Each char is split into a row and column of a grid modulus wide; with
                        // modulus 5, value 12 is row 2, column 2.
                        PairCipherState.row1 = PairCipherState.first / mod;
                        PairCipherState.col1 = PairCipherState.first % mod;
                        PairCipherState.row2 = PairCipherState.second / mod;
                        PairCipherState.col2 = PairCipherState.second % mod;
                        // Same column: both chars move up one row, wrapping from row 0 to the
                        // last. For the pair 12 and 17 with modulus 5, rows 2 and 3 become 1 and
                        // 2, giving table indices 7 and 12.
                        if (PairCipherState.col1 == PairCipherState.col2) {
                            PairCipherState.row1 = (PairCipherState.row1 + mod - 1) % mod;
                            PairCipherState.row2 = (PairCipherState.row2 + mod - 1) % mod;
                            int idx1 = PairCipherState.row1 * mod + PairCipherState.col1;
                            int idx2 = PairCipherState.row2 * mod + PairCipherState.col2;
                            decoded[PairCipherState.index] = table[idx1];
                            decoded[PairCipherState.index + 1] = table[idx2];
                        } else if (PairCipherState.row1 == PairCipherState.row2) {
                            // Same row: both chars move one column left, wrapping from column 0 to
                            // the last.
                            PairCipherState.col1 = (PairCipherState.col1 + mod - 1) % mod;
                            PairCipherState.col2 = (PairCipherState.col2 + mod - 1) % mod;
                            int idx1 = PairCipherState.row1 * mod + PairCipherState.col1;
                            int idx2 = PairCipherState.row2 * mod + PairCipherState.col2;
                            decoded[PairCipherState.index] = table[idx1];
                            decoded[PairCipherState.index + 1] = table[idx2];
                        } else {
                            // Otherwise each char keeps its own row and takes the other's column,
                            // the opposite corners of the rectangle the two chars span.
                            int idx1 = PairCipherState.row1 * mod + PairCipherState.col2;
                            int idx2 = PairCipherState.row2 * mod + PairCipherState.col1;
                            decoded[PairCipherState.index] = table[idx1];
                            decoded[PairCipherState.index + 1] = table[idx2];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            return new String(decoded);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            // The dispatcher's boolean result is ignored; only the wrapped listener's answer is
            // returned.
            dispatcher.dispatchTouch(this, v, event);
        } catch (Throwable e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.logError(
                unscramble((Process.myTid() >> 22) + 24, (byte)(8 - Color.argb(0, 0, 0, 0)), "").intern(),
                unscramble(29 + TextUtils.lastIndexOf("", '0', 0), (byte)(32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), "").intern(),
                e,
                false
            );
        }

        // With no wrapped listener, the touch is reported as not consumed.
        if (getListener() == null) {
            stateIndex = (stateNext + 81) % 128;
            return false;
        }

        stateNext = (stateIndex + 87) % 128;
        boolean result = getListener().onTouch(v, event);
        stateIndex = (stateNext + 13) % 128;
        if ((stateNext + 13) % 2 != 0) {
            throw null;
        }
        return result;
    }

    public interface TouchDispatcher {
        boolean dispatchTouch(TouchListenerWrapper listenerWrapper, View target, MotionEvent event);
    }
}
