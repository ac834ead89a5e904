/*
 * Wraps another seek listener, so a MediaPlayer's finished seek reaches it through
 * ThreadRunner.runOrPostToBackground with the same wrapper and player.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands a player's completed seeks to a listener on the background thread.
 */
final class AsyncSeekListener implements SeekListenerWrapper.SeekListener {
    private final SeekListenerWrapper.SeekListener listener;

    AsyncSeekListener(SeekListenerWrapper.SeekListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleSeekComplete(final SeekListenerWrapper wrapper, final MediaPlayer mediaPlayer) {
        // Both arguments are captured unchanged; the wrapped listener may run after
        // handleSeekComplete has returned.
        ThreadRunner.runOrPostToBackground(new MainThreadTask() {
            @Override
            public void execute() {
                listener.handleSeekComplete(wrapper, mediaPlayer);
            }
        });
    }
}
