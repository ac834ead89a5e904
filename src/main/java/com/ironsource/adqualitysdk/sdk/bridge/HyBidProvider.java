/*
 * Supplies the SDK entry class, a name string and a key string that the bridge layer uses to
 * recognise one ad SDK and build its adapter. The name and key are produced on each call by
 * decodeChars from keyTable, mask and a seed computed from platform calls. createAdapter fetches
 * the key first and passes it to the adapter constructor. The static counters phase and sequence
 * are shared by all four overrides and each call updates at least one of them modulo 128, so the
 * branch taken depends on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import net.pubnative.lite.sdk.HyBid;

/**
 * HyBid SDK Provider.
 */
public final class HyBidProvider extends SdkProvider {
    private static int phase;
    private static int sequence = 1;
    private static char[] keyTable = {};
    private static long mask = -3280862519710506865L;

    /**
     * Char i of the result is keyTable[offset + i] XOR (i * mask) XOR seed, cut to its low 16 bits
     * by the char cast. The whole loop holds CharDecodeState.lock because the loop index lives in
     * the shared CharDecodeState.position; without the lock, concurrent decoders, including the
     * one in IronSourceProvider, would move each other's index.
     */
    private static String decodeChars(char seed, int length, int offset) {
        synchronized (CharDecodeState.lock) {
            char[] output = new char[length];
            CharDecodeState.position = 0;
            while (true) {
                int i = CharDecodeState.position;
                if (i < length) {
                    output[i] = (char) (keyTable[offset + i] ^ (i * mask) ^ seed);
                    CharDecodeState.position++;
                } else {
                    return new String(output);
                }
            }
        }
    }

    @Override
    public final Class getSdkClass() {
        int i = phase + 89;
        sequence = i % 128;
        if (i % 2 == 0) {
            Class<HyBid> cls = HyBid.class;
            throw null;
        }
        return HyBid.class;
    }

    @Override
    public final String getSdkName() {
        phase = (sequence + 47) % 128;
        // getLongPressTimeout() >> 16 is 0 for any timeout under 65536 ms, so the seed is then
        // 40779; the sign of elapsed CPU time adds -1, 0 or 1 to the 27-char length.
        char seed = (char) (40779 - (ViewConfiguration.getLongPressTimeout() >> 16));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        String result = decodeChars(
                seed,
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 27,
                KeyEvent.getDeadChar(0, 0)).intern();
        int i = phase + 61;
        sequence = i % 128;
        if (i % 2 == 0) {
            int trap = 83 / 0;
        }
        return result;
    }

    @Override
    public final BridgeBase createAdapter() {
        HyBidAdapter adapter = new HyBidAdapter(getSdkKey());
        phase = (sequence + 83) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        int i = sequence + 89;
        phase = i % 128;
        if (i % 2 != 0) {
            return decodeChars(
                    (char) (54166 >>> TextUtils.indexOf("", "", 0, 1)),
                    33 / View.MeasureSpec.makeMeasureSpec(1, 0),
                    47 - (ViewConfiguration.getMinimumFlingVelocity() + 44)).intern();
        }
        return decodeChars(
                (char) (54166 - TextUtils.indexOf("", "", 0, 0)),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 9,
                28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
    }
}
