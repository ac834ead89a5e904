/*
 * Wraps a MediaPlayer prepared listener. onPrepared runs the PreparedListener handler, logs any
 * Throwable from it through ErrorReporter.logError, and then forwards to the original listener if
 * one is held. decodeMixed builds each logged string by reading a key back to front and mapping
 * every element through the static table, shifted by indexOffset and offset. The static flags
 * useByteKey and useCharKey pick which key is read, and the int array is used only when both are
 * false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;

import java.io.UnsupportedEncodingException;

public final class PreparedListenerWrapper extends ListenerHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private static int stateA;
    private static int stateB = 1;
    private static boolean useCharKey = true;
    private static boolean useByteKey = true;
    private static int offset = 220;
    private static char[] table = {};
    private PreparedListener handler;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int next = stateB + 17;
        stateA = next % 128;
        try {
            if (next % 2 != 0) {
                this.handler.handlePrepared(this, mediaPlayer);
                throw null;
            }
            this.handler.handlePrepared(this, mediaPlayer);
        } catch (Throwable th) {
            ErrorReporter.logError(decodeMixed(null, null, Color.argb(0, 0, 0, 0) + 127, "").intern(), decodeMixed(null, null, TextUtils.indexOf("", '0', 0) + 128, "").intern(), th, false);
        }
        if (getListener() != null) {
            stateB = (stateA + 13) % 128;
            getListener().onPrepared(mediaPlayer);
            stateA = (stateB + 83) % 128;
        }
    }

    // Decodes the obfuscated text by looking up each key element, read back to front, in the shared table.
    private static String decodeMixed(String strKey, int[] intKey, int indexOffset, String byteKey) {
        byte[] byteData;
        try {
            // An unknown charset name raises UnsupportedEncodingException, which sneakyThrow
            // rethrows unchanged, so the method needs no throws clause.
            byteData = byteKey != null ? byteKey.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        char[] charData = strKey != null ? strKey.toCharArray() : null;
        synchronized (ReverseCharTableState.lock) {
            // table and offset are read into locals once, so every char in this call uses the same
            // values.
            char[] localTable = table;
            int localOffset = offset;
            if (useByteKey) {
                // The length is stored in the shared ReverseCharTableState, one more reason the
                // lock is held.
                char[] localResult = new char[ReverseCharTableState.length = byteData.length];
                ReverseCharTableState.index = 0;
                while (ReverseCharTableState.index < ReverseCharTableState.length) {
                    // Output i takes byte length-1-i, adds indexOffset, looks that up in table and
                    // subtracts offset; with a 3-byte key, output 0 uses byte 2 and output 2 uses
                    // byte 0. Bytes are signed, so a byte above 127 reads as negative before
                    // indexOffset is added.
                    localResult[ReverseCharTableState.index] = (char)(localTable[byteData[(ReverseCharTableState.length - 1) - ReverseCharTableState.index] + indexOffset] - localOffset);
                    ReverseCharTableState.index++;
                }
                return new String(localResult);
            } else if (useCharKey) {
                char[] localResult = new char[ReverseCharTableState.length = charData.length];
                ReverseCharTableState.index = 0;
                while (ReverseCharTableState.index < ReverseCharTableState.length) {
                    // Here indexOffset is subtracted from the char code, the opposite sign from
                    // the byte branch.
                    localResult[ReverseCharTableState.index] = (char)(localTable[charData[(ReverseCharTableState.length - 1) - ReverseCharTableState.index] - indexOffset] - localOffset);
                    ReverseCharTableState.index++;
                }
                return new String(localResult);
            } else {
                // Reached only when both flags are false, so intKey must then be non-null.
                char[] localResult = new char[ReverseCharTableState.length = intKey.length];
                ReverseCharTableState.index = 0;
                while (ReverseCharTableState.index < ReverseCharTableState.length) {
                    localResult[ReverseCharTableState.index] = (char)(localTable[intKey[(ReverseCharTableState.length - 1) - ReverseCharTableState.index] - indexOffset] - localOffset);
                    ReverseCharTableState.index++;
                }
                return new String(localResult);
            }
        }
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    public interface PreparedListener {
        void handlePrepared(PreparedListenerWrapper preparedWrapper, MediaPlayer mediaPlayer);
    }
}
