/*
 * Supplies the provider details for the Chartboost SDK: the SDK class, a name and a key decoded on
 * each call, and an adapter built from that key. Both strings come from decrypt, which holds
 * StringCipher.lock while it changes the shared StringCipher fields, so decodes in any class using
 * that lock run one at a time. Each call also updates the static counters sState and sIndex modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.chartboost.sdk.Chartboost;

public final class ChartboostInfo extends SdkProvider {

    private static int sState;
    private static int sIndex = 1;
    private static long sKey = -9011043738333321718L;

    @Override
    public final Class getSdkClass() {
        int i = sIndex;
        sState = (i + 45) % 128;
        Class ret = Chartboost.class;
        int step = i + 47;
        sState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return ret;
    }

    @Override
    public final String getSdkName() {
        sIndex = (sState + 63) % 128;
        // The packed position is reduced to its sign (-1, 0 or 1), and that sign becomes the
        // length argument of decrypt.
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        String sdkName = decrypt("",
                packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1).intern();
        int step = sState + 9;
        sIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return sdkName;
    }

    @Override
    public final BridgeBase createAdapter() {
        // The key is decoded again on every call, because getSdkKey does no caching.
        ChartboostAdapter adapter = new ChartboostAdapter(getSdkKey());
        sState = (sIndex + 75) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        sState = (sIndex + 75) % 128;
        String key = decrypt("", TextUtils.getOffsetBefore("", 0)).intern();
        sState = (sIndex + 89) % 128;
        return key;
    }

    // Decodes an obfuscated string; the first four chars of the expanded buffer are the key block.
    private static String decrypt(String input, int length) {
        char[] data = input != null ? input.toCharArray() : null;
        synchronized (StringCipher.lock) {
            // The per-position loop below starts at index 4 and reads back from the first four
            // slots.
            char[] chars = StringCipher.prepare(sKey, data, length);
            StringCipher.index = 4;
            while (StringCipher.index < chars.length) {
                StringCipher.offset = StringCipher.index - 4;
                int pos = StringCipher.index;
                // pos % 4 cycles through slots 0 to 3, and the long product is cut to its low 16
                // bits. For example, pos 5 uses chars[1] and offset 1, so it XORs in chars[1] and
                // the low 16 bits of sKey.
                chars[pos] = (char) (int) (chars[pos] ^ chars[pos % 4] ^ StringCipher.offset * sKey);
                StringCipher.index++;
            }
            // A buffer of exactly four chars gives an empty string.
            return new String(chars, 4, chars.length - 4);
        }
    }
}
