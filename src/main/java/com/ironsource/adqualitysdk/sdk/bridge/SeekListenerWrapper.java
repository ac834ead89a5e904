/*
 * Wraps a MediaPlayer seek-complete listener. onSeekComplete passes the wrapper and the player to
 * the SeekListener handler, reports any Throwable from it through ErrorReporter.logError, and then
 * forwards the event to the original listener when one is held. decodeString first runs
 * StringCipher.transform over the input, then unmasks the rest using its first four chars as a
 * repeating key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;

public final class SeekListenerWrapper extends ListenerHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private static long keyLong = -8479400173725604857L;

    private static int stateA;
    private static int stateB = 1;
    private SeekListener handler;

    public SeekListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            handler.handleSeekComplete(this, mediaPlayer);
            stateB = (stateA + 123) % 128;
        } catch (Throwable th) {
            ErrorReporter.logError(decodeString("", 1 - View.resolveSizeAndState(0, 0, 0)).intern(), decodeString("", -TextUtils.indexOf("", '0')).intern(), th, false);
        }
        if (getListener() != null) {
            stateA = (stateB + 23) % 128;
            getListener().onSeekComplete(mediaPlayer);
        }
    }

    // Decodes the obfuscated text; the first four chars of the transformed data act as the key block.
    private static String decodeString(String str, int length) {
        char[] stringData = str != null ? str.toCharArray() : null;
        // StringCipher's index and key are static, so the decode holds its lock throughout.
        synchronized (StringCipher.lock) {
            char[] encryptedData = StringCipher.transform(keyLong, stringData, length);
            // Chars 0 to 3 are the key block and stay as they are; unmasking starts at 4.
            StringCipher.index = 4;
            while (StringCipher.index < encryptedData.length) {
                StringCipher.key = StringCipher.index - 4;
                // Char i becomes itself XOR char i % 4 XOR ((i - 4) * keyLong); for i = 4 the last
                // term is zero, leaving char 4 XOR char 0, and i = 5 uses char 1 and one keyLong.
                encryptedData[StringCipher.index] = 
                    (char)(encryptedData[StringCipher.index] ^ encryptedData[StringCipher.index % 4] ^ (StringCipher.key * keyLong));
                StringCipher.index++;
            }
            // The four key chars are dropped from the returned string.
            return new String(encryptedData, 4, encryptedData.length - 4);
        }
    }

    public interface SeekListener {
        void handleSeekComplete(SeekListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }
}
