/*
 * Builds a JSON event from the InitStep's id, the ad controller, the empty-result flag and the
 * device info. It sends the event through the report sender under a decoded event name. If the
 * step's restart flag is set, it then calls start on that report sender.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.util.TypedValue;

/**
 * Task that builds an event payload and hands it to the report sender.
 */
final class ResultTask extends MainThreadTask {

    /**
     * True when the config fetch returned an empty key; passed unchanged to
     * EventPayloadBuilder.buildEventJson.
     */
    private boolean flag;
    private ResultCallback callback;

    ResultTask(ResultCallback callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void run() {
        String id = null;
        ReportSender sender = SdkConfig.getReportSender(callback.launchTask.startTask.step.config);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The decoded length depends on the sign of the thread time. A positive time gives 8 - 1 =
        // 7 chars, and a time of exactly 0 gives 8 - 0 = 8.
        String eventName = decodeText("", 8 - (threadTime < -1 ? -1 : (threadTime == -1 ? 0 : 1))).intern();
        InitStep step = callback.launchTask.startTask.step;
        // Id choice: null when hasId is false, the step's own id when it is set, and otherwise a
        // decoded default. complexToFraction(0, 0, 0) yields 0, so the default length is 4 + 0 =
        // 4.
        if (!step.hasId) {
            id = null;
        } else if (step.id != null) {
            id = step.id;
            stateIndex = (stateSeed + 95) % 128;
        } else {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            id = decodeText("", 4 + (fraction > 0 ? 1 : (fraction == 0 ? 0 : -1))).intern();
        }
        AdController controller = SdkConfig.getAdController(callback.launchTask.startTask.step.config);
        new SdkProviders(SdkConfig.getAppContext(callback.launchTask.startTask.step.config));
        SdkConfig.getAppContext(callback.launchTask.startTask.step.config);
        String payload = EventPayloadBuilder.buildEventJson(id, controller, flag, SdkConfig.getDeviceInfo(callback.launchTask.startTask.step.config)).toString();
        sender.send(eventName, payload);
        InitStep restartStep = callback.launchTask.startTask.step;
        if (restartStep.restart) {
            stateIndex = (stateSeed + 69) % 128;
            SdkConfig.getReportSender(restartStep.config).start();
        }
    }

    private static int stateSeed = 1;
    private static int stateIndex;
    private static char keyA = '\u41d3';
    private static char keyB = '\u0a91';
    private static char keyC = '\u3152';
    private static char keyD = '\u7dcb';

    /**
     * Decrypts the input two chars at a time. Each pair goes through 16 rounds of shift, add and
     * XOR with the four key chars, with delta starting at 58224 and dropping by 0x9E37 each round.
     * The input must have an even length, because every pass reads index and index + 1.
     */
    private static String decodeText(String input, int length) {
        char[] cipher = input != null ? input.toCharArray() : null;
        synchronized (CharCipherState.lock) {
            char[] result = new char[cipher.length];
            CharCipherState.index = 0;
            while (CharCipherState.index < cipher.length) {
                char[] pair = new char[]{cipher[CharCipherState.index], cipher[CharCipherState.index + 1]};
                int delta = 58224;
                int round = 0;
                while (round < 16) {
                    pair[1] -= ((pair[0] << 4) + keyC) ^ (pair[0] + delta) ^ ((pair[0] >>> 5) + keyA);
                    pair[0] -= ((pair[1] << 4) + keyB) ^ (pair[1] + delta) ^ ((pair[1] >>> 5) + keyD);
                    delta -= 0x9E37;
                    round++;
                }
                result[CharCipherState.index] = pair[0];
                result[CharCipherState.index + 1] = pair[1];
                CharCipherState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the input length.
            return new String(result, 0, length);
        }
    }
}
