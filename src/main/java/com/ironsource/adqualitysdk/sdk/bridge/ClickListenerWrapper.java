/*
 * Wraps a click listener so an internal handler sees each click before the original listener does.
 * onClick passes the wrapper and the view to the ClickListener handler, and any Throwable from it
 * is caught and sent to ErrorReporter.logError, so a failing handler never stops the original
 * listener from running. The original listener comes from getListener() and is skipped when null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;

public final class ClickListenerWrapper extends ListenerHolder<View.OnClickListener> implements View.OnClickListener {
    private static int stateA;
    private static int stateB = 1;
    private static char[] keyChars = {};
    private static long keyLong = -7214749650573610505L;
    private ClickListener handler;

    public ClickListenerWrapper(View.OnClickListener listener, ClickListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        stateB = (stateA + 61) % 128;
        try {
            this.handler.handleClick(this, view);
        } catch (Throwable th) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Both report strings are built by decodeChars, with their key, length and offset
            // arguments computed from platform values.
            ErrorReporter.logError(decodeChars((char) ((ViewConfiguration.getTapTimeout() >> 16) + 63352), 24 - (ViewConfiguration.getPressedStateDuration() >> 16), ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(), 
                                 decodeChars((char) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 29366), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28, TextUtils.indexOf("", '0') + 25).intern(), th, false);
        }
        if (getListener() != null) {
            int next = stateB + 77;
            stateA = next % 128;
            if (next % 2 != 0) {
                getListener().onClick(view);
                throw null;
            }
            getListener().onClick(view);
        }
    }

    // Decodes the obfuscated text from the shared char table by XOR.
    private static String decodeChars(char initialKey, int length, int offset) {
        // The loop index lives in the static CharDecodeState, so the lock keeps two threads that
        // decode at once from overwriting each other's index.
        synchronized (CharDecodeState.lock) {
            char[] result = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                // Char i is keyChars[offset + i] XOR (i * keyLong) XOR initialKey, cut to 16 bits
                // by the cast; for i = 0 the middle term is zero, giving keyChars[offset] ^
                // initialKey.
                result[CharDecodeState.index] = (char)(keyChars[offset + CharDecodeState.index] ^ (CharDecodeState.index * keyLong) ^ initialKey);
                CharDecodeState.index++;
            }
            return new String(result);
        }
    }

    /**
     * The handler receives the wrapper itself as well as the clicked view.
     */
    public interface ClickListener {
        void handleClick(ClickListenerWrapper clickWrapper, View view);
    }
}
