/*
 * Wraps another prepared listener, so a MediaPlayer's prepared signal reaches it through
 * ThreadRunner.runOrPostToBackground with the same wrapper and player.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands a player's being prepared to a listener on the background thread.
 */
final class AsyncPreparedListener implements PreparedListenerWrapper.PreparedListener {
    private final PreparedListenerWrapper.PreparedListener listener;

    AsyncPreparedListener(PreparedListenerWrapper.PreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public void handlePrepared(final PreparedListenerWrapper wrapper, final MediaPlayer mediaPlayer) {
        // Both arguments are captured as they are; the wrapped listener may run after
        // handlePrepared has returned.
        ThreadRunner.runOrPostToBackground(new MainThreadTask() {
            @Override
            public void execute() {
                listener.handlePrepared(wrapper, mediaPlayer);
            }
        });
    }
}
