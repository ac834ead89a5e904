/*
 * Main-thread task that checks the reporter reached through its RevenueTask. When that reporter's
 * reportingActive flag is set, it sends a rebuilt event name through the reporter's AdController
 * and clears the flag. Repeated runs without a new dispatch therefore send nothing. It reaches the
 * reporter only through RevenueReporter's static accessors, and its decoder uses this class's XOR
 * constants with the shared StreamCipherState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;

final class RevenueTaskDelegate extends MainThreadTask {

    private static int branchSeed = 1;
    private static int branchState;
    private static int cipherMask;
    private static char cipherSeed;
    /**
     * This class's cipherKey, cipherMask and cipherSeed, not RevenueReporter's, are XORed into
     * each character this decoder produces.
     */
    private static long cipherKey = 542158665681322125L;
    /**
     * Gives execute access to the reporter through task.reporter.
     */
    private RevenueTask task;

    RevenueTaskDelegate(RevenueTask revenueTask) {
        this.task = revenueTask;
    }

    // Decodes an obfuscated string with a four-word rolling state.
    private static String decodeStream(String seedText, char key, String cipherText, int offset, String keyText) {
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] input = cipherText != null ? cipherText.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        synchronized (StreamCipherState.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (key ^ state[0]);
            carry[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (true) {
                int index = StreamCipherState.index;
                if (index >= length) {
                    return new String(output);
                }
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carried = carry[next];
                char mixed = (char) ((product + carried) % 65535);
                StreamCipherState.value = mixed;
                carry[target] = (char) ((state[target] * 32718 + carried) / 65535);
                state[target] = mixed;
                int position = StreamCipherState.index;
                output[position] = (char) (int) (mixed ^ input[position] ^ cipherKey ^ cipherMask ^ cipherSeed);
                StreamCipherState.index = position + 1;
            }
        }
    }

    @Override
    public final void execute() {
        branchSeed = (branchState + 17) % 128;
        // Does nothing unless a dispatch has set the flag.
        if (RevenueReporter.readReportingActive(this.task.reporter)) {
            branchState = (branchSeed + 79) % 128;
            RevenueReporter.readSender(this.task.reporter)
                    .send(decodeStream("", (char) Color.green(0),
                    "",
                    TextUtils.getTrimmedLength(""), "").intern());
            // Cleared only after send returns, so if send throws, the flag stays set for the next
            // run.
            RevenueReporter.writeReportingActive(this.task.reporter, false);
            branchSeed = (branchState + 7) % 128;
        }
    }
}
