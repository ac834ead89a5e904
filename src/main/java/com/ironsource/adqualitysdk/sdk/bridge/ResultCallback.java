package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Callback for the config fetch. Hands the result to a {@link ResultTask}.
 */
final class ResultCallback implements SdkInitializer.InitCallback {
    final LaunchTask launchTask;

    ResultCallback(LaunchTask launchTask) {
        this.launchTask = launchTask;
    }

    private static int sequenceBase = 1;
    private static int sequenceIndex;
    private static int initialKey = 917432509;
    private static long seedValue;
    private static char keyChar;

    private static String decipher(String keyA, int sum, String keyB, char xorVal, String input) {
        char[] data = input != null ? input.toCharArray() : null;
        char[] saltB = keyB != null ? keyB.toCharArray() : null;
        char[] saltA = keyA != null ? keyA.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            char[] aBuf = saltA.clone();
            char[] bBuf = saltB.clone();
            aBuf[0] ^= xorVal;
            bBuf[2] += (char) sum;
            char[] out = new char[data.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < out.length) {
                int ai = (XorCipherState.index + 2) % 4;
                int bi = (XorCipherState.index + 3) % 4;
                int mulA = aBuf[XorCipherState.index % 4] * 32718;
                XorCipherState.last = (char) ((mulA + bBuf[ai]) % 65535);
                bBuf[bi] = (char) ((aBuf[bi] * 32718 + bBuf[ai]) / 65535);
                aBuf[bi] = XorCipherState.last;
                out[XorCipherState.index] = (char) (data[XorCipherState.index] ^ XorCipherState.last ^ seedValue ^ initialKey ^ keyChar);
                XorCipherState.index++;
            }
            return new String(out);
        }
    }

    @Override
    public final void onResult(String configKey) {
        boolean empty = TextUtils.isEmpty(configKey);
        if (empty) {
            sequenceIndex = (sequenceBase + 69) % 128;
            SdkConfig.getConfigFetcher(launchTask.startTask.step.config).put(decipher("", ViewConfiguration.getEdgeSlop() >> 16, "\000\000\000\000", (char) (60571 - AndroidCharacter.getMirror('0')), "").intern(), decipher("", (android.os.Process.myTid() >> 22) - 1245706072, "\000\000\000\000", (char) (52304 - View.MeasureSpec.getSize(0)), "").intern(), null);
        }
        ThreadRunner.runOrPostToBackground(new ResultTask(this, empty));
        sequenceIndex = (sequenceBase + 93) % 128;
    }
}
