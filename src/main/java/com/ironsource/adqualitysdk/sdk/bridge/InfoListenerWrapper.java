/*
 * Wraps a MediaPlayer info listener. onInfo runs the InfoListener handler first and logs any
 * Throwable from it via ErrorReporter.logError, then returns the original listener's result, or
 * false when there is none, so the handler's own boolean is never used. decodeInts turns each pair
 * of ints into four chars with a 16-round cipher keyed by a copy of keyTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;

public final class InfoListenerWrapper extends ListenerHolder<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private static int stateA;
    private static int stateB = 1;
    private static int[] keyTable = {};
    private InfoListener handler;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            this.handler.handleInfo(this, mediaPlayer, what, extra);
        } catch (Throwable th) {
            ErrorReporter.logError(decodeInts(new int[]{}, 23 - View.MeasureSpec.getSize(0)).intern(), decodeInts(new int[]{}, 27 - Color.blue(0)).intern(), th, false);
        }
        if (getListener() != null) {
            stateB = (stateA + 25) % 128;
            return getListener().onInfo(mediaPlayer, what, extra);
        }
        stateA = (stateB + 95) % 128;
        // With no original listener the event is reported as not handled.
        return false;
    }

    // Decodes the obfuscated text two ints at a time with a 16-round block cipher.
    private static String decodeInts(int[] data, int length) {
        // BlockCipher keeps left, right and index in static fields, so the whole decode must hold
        // the lock.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each pair of ints yields four chars, so the buffer is twice data.length; the final
            // String keeps only the first length chars.
            char[] result = new char[data.length << 1];
            // The schedule is a clone, so whatever expandKey does to it stays local to this call.
            int[] keySchedule = keyTable.clone();
            BlockCipher.index = 0;
            // Input is read two ints per step; an odd-length array reads past the end at
            // data[index + 1].
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.expandKey(keySchedule);
                // Each round XORs left with its round key, mixes left into right, then swaps the
                // halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= keySchedule[round];
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left) ^ BlockCipher.right;
                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }
                // This swap cancels the last round's swap before the two final schedule words are
                // applied.
                int temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;
                BlockCipher.right ^= keySchedule[16];
                BlockCipher.left ^= keySchedule[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(keySchedule);
                int position = BlockCipher.index;
                // Position p fills result[2p] to result[2p + 3]; with p stepping by 2, p = 0
                // writes 0 to 3 and p = 2 writes 4 to 7, with no overlap.
                result[position << 1] = block[0];
                result[(position << 1) + 1] = block[1];
                result[(position << 1) + 2] = block[2];
                result[(position << 1) + 3] = block[3];
                BlockCipher.index = position + 2;
            }
            return new String(result, 0, length);
        }
    }

    public interface InfoListener {
        boolean handleInfo(InfoListenerWrapper infoWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }
}
