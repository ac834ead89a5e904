/*
 * Wraps a MediaPlayer completion listener. onCompletion hands the wrapper and the player to the
 * CompletionListener handler, reports any Throwable from it through ErrorReporter.logError, and
 * then forwards the event to the original listener when one is held.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;

public final class CompletionListenerWrapper extends ListenerHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private static int stateA = 1;
    private static int stateB;
    private static long keyLong = -6099036208301577302L;
    private CompletionListener handler;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        stateB = (stateA + 99) % 128;
        try {
            this.handler.handleCompletion(this, mediaPlayer);
        } catch (Throwable th) {
            ErrorReporter.logError(decodeString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 36997).intern(), decodeString("", 48397 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), th, false);
        }
        if (getListener() != null) {
            getListener().onCompletion(mediaPlayer);
        }
        int next = stateA + 83;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes the obfuscated text by XOR with the position-scaled key.
    private static String decodeString(String str, int key) {
        char[] stringData = str != null ? str.toCharArray() : null;
        // StringDecoderState.key and index are static and shared by every caller, so the whole
        // decode runs under this lock.
        synchronized (StringDecoderState.lock) {
            StringDecoderState.key = key;
            // A null str leaves stringData null, and reading its length here then throws
            // NullPointerException.
            char[] result = new char[stringData.length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < stringData.length) {
                // Char i becomes input char i XOR (i * key) XOR keyLong, cut to 16 bits; for i = 0
                // it is the input char XOR the low 16 bits of keyLong. Because XOR undoes itself,
                // running the output through again with the same key gives back the input.
                result[StringDecoderState.index] = 
                    (char)(stringData[StringDecoderState.index] ^ (StringDecoderState.index * StringDecoderState.key) ^ keyLong);
                StringDecoderState.index++;
            }
            return new String(result);
        }
    }

    public interface CompletionListener {
        void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }
}
