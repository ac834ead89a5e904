/*
 * Supplies an SdkProvider entry for the MobileAds class. getSdkKey and getSdkName return strings
 * decoded by decodeString, getSdkClass returns MobileAds.class, and createAdapter builds a bridge
 * adapter from getSdkKey(). The static stateCounter and stateSeed are updated mod 128 on each
 * call, and their parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.View;

import com.yandex.mobile.ads.common.MobileAds;

public final class YandexSdkProvider extends SdkProvider {
    private static int stateCounter = 1;
    private static int stateSeed;
    private static char keyA = '\ud3d1';
    private static char keyB = '\u59d6';
    private static char keyC = '\u0121';
    private static char keyD = '\u1ccd';

    @Override
    public final String getSdkKey() {
        int next = stateSeed + 105;
        stateCounter = next % 128;
        // The length passed to decodeString depends on whether next is even.
        String key = decodeString("", next % 2 == 0 ? 3 % Process.getGidForName("") : 5 - Process.getGidForName("")).intern();
        stateSeed = (stateCounter + 99) % 128;
        return key;
    }

    @Override
    public final String getSdkName() {
        stateCounter = (stateSeed + 11) % 128;
        String name = decodeString("", View.MeasureSpec.getMode(0) + 38).intern();
        int next = stateSeed + 19;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 71 / 0;
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int next = stateSeed + 55;
        stateCounter = next % 128;
        Class sdkClass = MobileAds.class;
        if (next % 2 == 0) {
            int trap = 53 / 0;
        }
        stateSeed = (stateCounter + 83) % 128;
        return sdkClass;
    }

    @Override
    public final BridgeBase createAdapter() {
        // The adapter gets its key through getSdkKey, so this call also advances the counters.
        YandexBridge adapter = new YandexBridge(getSdkKey());
        stateCounter = (stateSeed + 115) % 128;
        return adapter;
    }

    // Decodes the obfuscated text in two-char blocks, 16 rounds per block.
    private static String decodeString(String input, int length) {
        char[] stringData = input != null ? input.toCharArray() : null;
        // DecodeState.index is static and shared, so decoding runs under its lock.
        synchronized (DecodeState.lock) {
            char[] block = new char[2];
            char[] result = new char[stringData.length];
            DecodeState.index = 0;
            // Two chars are read per step; an odd-length input reads past the end at index + 1.
            while (DecodeState.index < stringData.length) {
                block[0] = stringData[DecodeState.index];
                block[1] = stringData[DecodeState.index + 1];
                // Each of the 16 rounds is a TEA-style decryption step: one half loses a mix of
                // the other half shifted left 4 and right 5, the running sum and two key chars.
                // The sum starts at 58224 and falls by 40503 per round, so after round one it is
                // 17721.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] - ((block[0] + sum) ^ ((block[0] << 4) + keyB) ^ ((block[0] >>> 5) + keyC)));
                    block[0] = (char) (block[0] - ((block[1] + sum) ^ ((block[1] << 4) + keyD) ^ ((block[1] >>> 5) + keyA)));
                    sum -= 40503;
                }
                result[DecodeState.index++] = block[0];
                result[DecodeState.index++] = block[1];
            }
            // Only the first length decoded chars are kept.
            return new String(result, 0, length);
        }
    }
}
