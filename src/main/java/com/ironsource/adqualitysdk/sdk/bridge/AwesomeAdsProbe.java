package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsProbe extends SdkProvider {
    private static int state = 1;
    private static char mask = '\uc5e9';
    private static long key;
    private static int seed;
    private static int counter;

    /**
     * Decodes a string with a keystream derived from two four-character seed buffers.
     */
    private static String decodeWithKeys(String stateInit, char xorChar, String input, int increment, String keyInit) {
        char[] enc = (char[]) (keyInit != null ? keyInit.toCharArray() : keyInit);
        char[] data = (char[]) (input != null ? input.toCharArray() : input);
        char[] stateBuf = (char[]) (stateInit != null ? stateInit.toCharArray() : stateInit);
        synchronized (CharCipher.lock) {
            char[] seedBuf = enc.clone();
            char[] stateCopy = stateBuf.clone();
            seedBuf[0] = (char) (xorChar ^ seedBuf[0]);
            stateCopy[2] += (char) increment;

            int len = data.length;
            char[] out = new char[len];

            CharCipher.index = 0;
            while (CharCipher.index < len) {
                int a = (CharCipher.index + 2) % 4;
                int b = (CharCipher.index + 3) % 4;

                int m = seedBuf[CharCipher.index % 4] * 32718 + stateCopy[a];
                CharCipher.last = (char) (m % 65535);
                int m2 = seedBuf[b] * 32718 + stateCopy[a];
                stateCopy[b] = (char) (m2 / 65535);
                seedBuf[b] = CharCipher.last;

                int idx = CharCipher.index;
                out[idx] = (char) (int) (CharCipher.last ^ data[idx] ^ key ^ seed ^ mask);
                CharCipher.index = idx + 1;
            }
            return new String(out);
        }
    }

    @Override
    public final Class getSdkClass() {
        int prev = state;
        counter = (prev + 23) % 128;
        Class<AwesomeAds> c = AwesomeAds.class;
        int next = prev + 97;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return c;
    }

    @Override
    public final String getSdkName() {
        int next = state + 73;
        counter = next % 128;
        String name = (next % 2 != 0 ?
                decodeWithKeys("\u0000\u0000\u0000\u0000", (char) (20097 - (ViewConfiguration.getKeyRepeatTimeout() + 5)), "", 1 % TextUtils.lastIndexOf("", 'R', 1, 1), "") :
                decodeWithKeys("\u0000\u0000\u0000\u0000", (char) (3449 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "", TextUtils.lastIndexOf("", '0', 0, 0) + 1, "")).intern();
        counter = (state + 77) % 128;
        return name;
    }

    @Override
    public final BridgeBase createAdapter() {
        AwesomeAdsAdapter adapter = new AwesomeAdsAdapter(getSdkKey());
        int next = counter + 55;
        state = next % 128;
        if (next % 2 == 0) {
            int fault = 5 / 0;
        }
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        counter = (state + 27) % 128;
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String sdkKey = decodeWithKeys("\u0000\u0000\u0000\u0000", (char) (1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)), "", View.combineMeasuredStates(0, 0), "").intern();
        state = (counter + 125) % 128;
        return sdkKey;
    }
}
