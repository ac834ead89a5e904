/*
 * Supplies the DTBAdRequest class and passes a decoded key to an ApsBridge, decoding the name and
 * key with an xor stream seeded per call. The decoder shares XorCipherState with other classes, so
 * its lock keeps their key and index from clashing. The getters also update the shared counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonClassLookup extends SdkProvider {
    // Control-flow counters; the checks on them never fire for the initial values.
    private static int flowMarker;
    private static int flowCounter = 1;
    /**
     * Only the low 16 bits affect the output, since each result is cast to char.
     */
    private static long xorKey = 8495986259557422373L;

    @Override
    public final Class<?> getSdkClass() {
        int step = flowCounter = (flowMarker + 15) % 128;
        Class<DTBAdRequest> c = DTBAdRequest.class;
        flowMarker = (step + 53) % 128;
        return c;
    }

    @Override
    public final String getSdkName() {
        flowCounter = (flowMarker + 107) % 128;
        // The shift leaves 0 for a max key code below 65536, so the seed is 7069.
        String name = decrypt("", 7069 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        int step = flowCounter + 41;
        flowMarker = step % 128;
        if (step % 2 != 0) {
            int trap = 74 / 0;
        }
        return name;
    }

    @Override
    public final BridgeBase createAdapter() {
        ApsBridge adapter = new ApsBridge(getSdkKey());
        flowMarker = (flowCounter + 103) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        int step = flowCounter + 91;
        flowMarker = step % 128;
        // combineMeasuredStates(1, 1) is 1 | 1 = 1, so both branches give seed 35729.
        return decrypt("",
                step % 2 != 0 ? View.combineMeasuredStates(1, 1) * 35729 : View.combineMeasuredStates(0, 0) + 35729)
                .intern();
    }

    /**
     * Each output char is data[i] ^ (seed * i) ^ xorKey cut to 16 bits, so char 0 depends only on
     * xorKey. A null input fails at data.length.
     */
    private static String decrypt(String encrypted, int seed) {
        char[] data = null;
        if (encrypted != null) {
            data = encrypted.toCharArray();
        }
        synchronized (XorCipherState.lock) {
            XorCipherState.key = seed;

            char[] output = new char[data.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < data.length) {
                int position = XorCipherState.index;
                output[position] = (char) (data[position] ^ (XorCipherState.key * position) ^ xorKey);
                XorCipherState.index++;
            }
            return new String(output);
        }
    }
}
