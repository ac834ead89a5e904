package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.util.TypedValue;

/**
 * Task that builds an event payload and hands it to the report sender.
 */
final class ResultTask extends MainThreadTask {

    private boolean flag;
    private ResultCallback outer;

    ResultTask(ResultCallback outer, boolean flag) {
        this.outer = outer;
        this.flag = flag;
    }

    @Override
    public final void run() {
        String sf = null;
        ReportSender sender = SdkConfig.getReportSender(outer.outer.startTask.step.config);
        long threadTime = SystemClock.currentThreadTimeMillis();
        String cb = decodeText("", 8 - (threadTime < -1 ? -1 : (threadTime == -1 ? 0 : 1))).intern();
        InitStep step = outer.outer.startTask.step;
        if (!step.hasId) {
            sf = null;
        } else if (step.id != null) {
            sf = step.id;
            stateIndex = (stateSeed + 95) % 128;
        } else {
            float f = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            sf = decodeText("", 4 + (f > 0 ? 1 : (f == 0 ? 0 : -1))).intern();
        }
        AdController controller = SdkConfig.getAdController(outer.outer.startTask.step.config);
        new SdkProviders(SdkConfig.getAppContext(outer.outer.startTask.step.config));
        SdkConfig.getAppContext(outer.outer.startTask.step.config);
        String payload = EventPayloadBuilder.buildEventJson(sf, controller, flag, SdkConfig.getDeviceInfo(outer.outer.startTask.step.config)).toString();
        sender.send(cb, payload);
        InitStep step1 = outer.outer.startTask.step;
        if (!step1.restart) {
        } else {
            stateIndex = (stateSeed + 69) % 128;
            SdkConfig.getReportSender(step1.config).start();
        }
    }

    private static int stateSeed = 1;
    private static int stateIndex;
    private static char keyA = '\u41d3';
    private static char keyB = '\u0a91';
    private static char keyC = '\u3152';
    private static char keyD = '\u7dcb';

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
            return new String(result, 0, length);
        }
    }
}
