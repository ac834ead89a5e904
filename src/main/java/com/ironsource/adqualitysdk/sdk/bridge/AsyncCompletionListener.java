/*
 * Wraps another completion listener, so a MediaPlayer's completion reaches it through
 * ThreadRunner.runOrPostToBackground with the same wrapper and player.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands a player's completion to a listener on the background thread.
 */
final class AsyncCompletionListener implements CompletionListenerWrapper.CompletionListener {
    private final CompletionListenerWrapper.CompletionListener listener;

    AsyncCompletionListener(CompletionListenerWrapper.CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleCompletion(final CompletionListenerWrapper wrapper, final MediaPlayer mediaPlayer) {
        // Both arguments are captured as they are; the wrapped listener may run after
        // handleCompletion has returned.
        ThreadRunner.runOrPostToBackground(new MainThreadTask() {
            @Override
            public void execute() {
                listener.handleCompletion(wrapper, mediaPlayer);
            }
        });
    }
}
