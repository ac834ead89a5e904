/*
 * Supplies the IronSourceAdQuality class, decodes its name and key with a 16-round TEA-style
 * routine keyed by four static chars, and passes the key to an AdQualityBridge. createAdapter
 * calls getSdkKey, and each overriding method updates the shared flowCounter and flowMarker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityClassLookup extends SdkProvider {

    // Control-flow counters; the checks on them never fire for the initial values.
    private static int flowCounter = 1;
    private static int flowMarker;

    /**
     * The four 16-bit key words: key2 and key3 mix into the second char of a pair, key0 and key1
     * into the first.
     */
    private static char key0 = '\ued62';
    private static char key1 = '\u5d72';
    private static char key2 = '\udc31';
    private static char key3 = '\u9ce5';

    // TEA-style decryption working on pairs of chars.
    private static String decrypt(String encrypted, int length) {
        // A null input leaves data null, so the data.length read below fails with a
        // NullPointerException.
        char[] data = encrypted == null ? null : encrypted.toCharArray();
        synchronized (TeaCipherState.lock) {
            char[] output = new char[data.length];
            TeaCipherState.index = 0;
            char[] block = new char[2];
            // Input is consumed two chars at a time, so an odd length makes data[index + 1] run
            // past the end.
            while (TeaCipherState.index < data.length) {
                block[0] = data[TeaCipherState.index];
                block[1] = data[TeaCipherState.index + 1];
                // Char compound assignment wraps every update to 16 bits. sum starts at 58224 and
                // drops by 40503 per round, and the second char is updated before the first.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    block[1] -= ((block[0] + sum) ^ ((block[0] << 4) + key2) ^ ((block[0] >>> 5) + key3));
                    block[0] -= ((block[1] + sum) ^ ((block[1] << 4) + key0) ^ ((block[1] >>> 5) + key1));
                    sum -= 40503;
                }
                int position = TeaCipherState.index;
                output[position] = block[0];
                output[position + 1] = block[1];
                TeaCipherState.index = position + 2;
            }
            // The result is cut to length, which drops padding in the last pair.
            return new String(output, 0, length);
        }
    }

    @Override
    public final Class<?> getSdkClass() {
        int step = flowCounter;
        int next = step + 81;
        flowMarker = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        step += 61;
        flowMarker = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getSdkName() {
        flowMarker = (flowCounter + 79) % 128;
        // A double-tap timeout below 65536 shifts to zero, giving length 51.
        String name = decrypt("", 51 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        flowCounter = (flowMarker + 39) % 128;
        return name;
    }

    @Override
    public final BridgeBase createAdapter() {
        AdQualityBridge bridge = new AdQualityBridge(getSdkKey());
        flowCounter = (flowMarker + 35) % 128;
        return bridge;
    }

    @Override
    public final String getSdkKey() {
        flowCounter = (flowMarker + 65) % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // A positive scroll friction has signum 1, giving length 15; a zero friction would give
        // 14.
        String key = decrypt("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14).intern();
        int step = flowCounter + 103;
        flowMarker = step % 128;
        if (step % 2 != 0) {
            int trap = 88 / 0;
        }
        return key;
    }
}
