package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands a player's info to a listener on the background thread; the info goes on to the player's
 * own listener.
 */
final class AsyncInfoListener implements InfoListenerWrapper.InfoListener {
    private final InfoListenerWrapper.InfoListener listener;

    AsyncInfoListener(InfoListenerWrapper.InfoListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean handleInfo(final InfoListenerWrapper wrapper, final MediaPlayer mediaPlayer, final int what,
            final int extra) {
        ThreadRunner.runOrPostToBackground(new MainThreadTask() {
            @Override
            public void execute() {
                listener.handleInfo(wrapper, mediaPlayer, what, extra);
            }
        });
        // False leaves the info unconsumed, so it goes on to the player's own listener; the
        // listener's own result is dropped.
        return false;
    }
}
