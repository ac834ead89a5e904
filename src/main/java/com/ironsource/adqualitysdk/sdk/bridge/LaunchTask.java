/*
 * Asks the shared config fetcher for a value under a key that decodeChars builds at run time. It
 * passes a ResultCallback that points back to this task, so the result can reach the StartTask and
 * its InitStep.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Fetches a config value and hands the result to {@link ResultCallback}.
 */
final class LaunchTask extends MainThreadTask {
    private static int sequence = 1;
    private static long seedKey = -8255459638462814541L;
    private static char[] emptyKey = "".toCharArray();

    /**
     * The StartTask that created this task. ResultCallback and ResultTask go through it to reach
     * startTask.step.config and the shared SDK objects stored there.
     */
    final StartTask startTask;

    LaunchTask(StartTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public final void run() {
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 14;
        int offset = (android.os.Process.getThreadPriority(0) + 20) >> 6;
        char mask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 15721);
        SdkConfig.getConfigFetcher(startTask.step.config).fetch(decodeChars(length, offset, mask).intern(), new ResultCallback(this));
        int seq = nextSeq + 67;
        sequence = seq % 128;
        if (seq % 2 == 0) {
            throw null;
        }
    }

    private static int nextSeq;

    /**
     * Each output char is the index times seedKey, XORed with the emptyKey entry at offset plus
     * index and with mask. The static CharDecodeState.index is shared, so it is only touched while
     * CharDecodeState.lock is held.
     */
    private static String decodeChars(int length, int offset, char mask) {
        synchronized (CharDecodeState.lock) {
            char[] output = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                output[CharDecodeState.index] = (char) ((long) CharDecodeState.index * seedKey ^ emptyKey[offset + CharDecodeState.index] ^ mask);
                CharDecodeState.index++;
            }
            return new String(output);
        }
    }
}
