/*
 * Supplies the AppLovinSdk class and passes a decoded key to an AppLovinBridge. The name and key
 * come from an xor stream run under the XorCipherState lock that other lookups share. The parity
 * of the counters picks the seed expression in each getter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinClassLookup extends SdkProvider {
    // Control-flow counters; the checks on them never fire for the initial values.
    private static int flowCounter = 1;
    /**
     * Only the low 16 bits affect the output, since each result is cast to char.
     */
    private static long xorKey = -197088441985218007L;
    private static int flowMarker;

    @Override
    public final Class<?> getSdkClass() {
        int step = flowCounter + 113;
        flowMarker = step % 128;
        Class<AppLovinSdk> c;
        if (step % 2 != 0) {
            c = AppLovinSdk.class;
            int trap = 42 / 0;
        } else {
            c = AppLovinSdk.class;
        }
        return c;
    }

    @Override
    public final String getSdkName() {
        int step = flowMarker + 25;
        flowCounter = step % 128;
        // If axisFromString("") returns -1, then 64090 >> -1 shifts by 31 to 0, while 64090 - (-1)
        // gives 64091. The two branches therefore use different seeds.
        return (step % 2 == 0
                ? decrypt("", 64090 >> MotionEvent.axisFromString(""))
                : decrypt("", 64090 - MotionEvent.axisFromString(""))).intern();
    }

    @Override
    public final BridgeBase createAdapter() {
        AppLovinBridge bridge = new AppLovinBridge(getSdkKey());
        flowMarker = (flowCounter + 121) % 128;
        return bridge;
    }

    /**
     * For input chars d0 and d1 with seed s, the outputs are d0 ^ xorKey and d1 ^ s ^ xorKey, each
     * cut to 16 bits. XorCipherState.key still holds the seed after the call.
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

    @Override
    public final String getSdkKey() {
        int step = flowCounter + 75;
        flowMarker = step % 128;
        // getTrimmedLength of an empty string is 0, so an odd step uses seed 25845 and an even one
        // uses 12689. With flowCounter at 1 the step is 76, so 12689 is chosen.
        return decrypt("",
                step % 2 != 0 ? TextUtils.getTrimmedLength("") + 25845 : TextUtils.getTrimmedLength("") + 12689).intern();
    }
}
