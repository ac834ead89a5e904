/*
 * Receives the result of the config fetch. When the returned key is empty, it first stores an
 * entry through the same config fetcher. In every case it then hands a ResultTask to
 * ThreadRunner.runOrPostToBackground, passing along whether the result was empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Callback for the config fetch. Hands the result to a {@link ResultTask}.
 */
final class ResultCallback implements SdkInitializer.InitCallback {
    /**
     * Chain back through LaunchTask and StartTask to the InitStep whose config holds the config
     * fetcher.
     */
    final LaunchTask launchTask;

    ResultCallback(LaunchTask launchTask) {
        this.launchTask = launchTask;
    }

    private static int sequenceBase = 1;
    private static int sequenceIndex;
    private static int initialKey = 917432509;
    private static long seedValue;
    private static char keyChar;

    /**
     * Runs a four-slot multiply-with-carry keystream. The state starts as keyText with key XORed
     * into slot 0, and the carry starts as seedText with offset added to slot 2. Each step
     * multiplies one state slot by 32718, adds a carry slot and keeps the value mod 65535 as the
     * next keystream char. That char is XORed with the input char and the static key fields. Both
     * keyText and seedText need at least four chars.
     */
    private static String decipher(String keyText, int offset, String seedText, char key, String cipherText) {
        char[] input = cipherText != null ? cipherText.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] ^= key;
            carry[2] += (char) offset;
            char[] out = new char[input.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < out.length) {
                int next = (XorCipherState.index + 2) % 4;
                int target = (XorCipherState.index + 3) % 4;
                int product = state[XorCipherState.index % 4] * 32718;
                XorCipherState.last = (char) ((product + carry[next]) % 65535);
                carry[target] = (char) ((state[target] * 32718 + carry[next]) / 65535);
                state[target] = XorCipherState.last;
                out[XorCipherState.index] = (char) (input[XorCipherState.index] ^ XorCipherState.last ^ seedValue ^ initialKey ^ keyChar);
                XorCipherState.index++;
            }
            return new String(out);
        }
    }

    @Override
    public final void onResult(String configKey) {
        // The empty flag decides whether the put below runs. It is also passed to ResultTask,
        // which forwards it into the event payload.
        boolean empty = TextUtils.isEmpty(configKey);
        if (empty) {
            sequenceIndex = (sequenceBase + 69) % 128;
            SdkConfig.getConfigFetcher(launchTask.startTask.step.config).put(decipher("", ViewConfiguration.getEdgeSlop() >> 16, "\000\000\000\000", (char) (60571 - AndroidCharacter.getMirror('0')), "").intern(), decipher("", (android.os.Process.myTid() >> 22) - 1245706072, "\000\000\000\000", (char) (52304 - View.MeasureSpec.getSize(0)), "").intern(), null);
        }
        ThreadRunner.runOrPostToBackground(new ResultTask(this, empty));
        sequenceIndex = (sequenceBase + 93) % 128;
    }
}
