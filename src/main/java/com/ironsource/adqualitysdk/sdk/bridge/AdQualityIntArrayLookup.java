/*
 * Supplies the IronSourceAdQuality class and passes its decoded key to an AdQualityIntArrayBridge.
 * Name and key are decoded by a 16-round Feistel routine that turns each pair of ints into four
 * chars. It uses a copy of the static subkeys, reversed while each block is processed. The getters
 * and createAdapter move the shared flowCounter and flowMarker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityIntArrayLookup extends SdkProvider {
    // Control-flow counters; the checks on them never fire for the initial values.
    private static int flowCounter = 1;
    private static int flowMarker;
    private static int[] subkeys = {};

    @Override
    public final Class<?> getSdkClass() {
        int step = flowMarker + 37;
        int next = step % 128;
        flowCounter = next;
        if (step % 2 == 0) {
            int trap = 86 / 0;
        }
        next += 69;
        flowMarker = next % 128;
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getSdkName() {
        int step = flowCounter + 71;
        flowMarker = step % 128;
        // TextUtils.lastIndexOf on an empty string gives -1. 123 >> -1 shifts by 31 and yields 0,
        // while the other branch yields -1 + 52 = 51.
        String name = (step % 2 != 0
                ? decrypt(new int[]{}, 123 >> TextUtils.lastIndexOf("", 'B'))
                : decrypt(new int[]{}, TextUtils.lastIndexOf("", '0') + 52)).intern();
        flowMarker = (flowCounter + 113) % 128;
        return name;
    }

    @Override
    public final BridgeBase createAdapter() {
        AdQualityIntArrayBridge adapter = new AdQualityIntArrayBridge(getSdkKey());
        int step = flowMarker + 123;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        flowMarker = (flowCounter + 13) % 128;
        int[] data = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0, so the signum term is 0 and the length is 15.
        String key = decrypt(data, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15).intern();
        int step = flowMarker + 113;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 85 / 0;
        }
        return key;
    }

    // 16-round Feistel decryption of two ints per block.
    private static String decrypt(int[] data, int length) {
        synchronized (FeistelCipherState.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // The clone keeps the reversal away from the static subkeys. At least 18 subkeys are
            // needed, since keys[16] and keys[17] are used after the rounds.
            int[] keys = subkeys.clone();
            FeistelCipherState.index = 0;
            // The index steps by two ints per block, so data must have an even length.
            while (FeistelCipherState.index < data.length) {
                int blockIndex = FeistelCipherState.index;
                int word = data[blockIndex];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (data[blockIndex + 1] >> 16);
                char c3 = block[3] = (char) data[blockIndex + 1];

                // Splitting each int into high and low chars and rejoining them leaves left and
                // right equal to the two input ints.
                FeistelCipherState.left = (c0 << 16) + c1;
                FeistelCipherState.right = (c2 << 16) + c3;
                // Reversing the schedule runs the rounds with the subkeys in reverse order. The
                // second reversal below restores the order for the next block.
                FeistelCipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    FeistelCipherState.right = FeistelCipherState.mix(FeistelCipherState.left ^= keys[round]) ^ FeistelCipherState.right;
                    int swap = FeistelCipherState.left;
                    FeistelCipherState.left = FeistelCipherState.right;
                    FeistelCipherState.right = swap;
                }
                int swap = FeistelCipherState.left;
                FeistelCipherState.left = FeistelCipherState.right;
                FeistelCipherState.right = swap;
                // After the last swap is undone, the final step xors keys[16] into right and
                // keys[17] into left.
                FeistelCipherState.right = swap ^ keys[16];
                FeistelCipherState.left ^= keys[17];
                int left = FeistelCipherState.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = FeistelCipherState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                FeistelCipherState.reverseKeys(keys);
                int position = FeistelCipherState.index;
                // Because index advances by 2, position << 1 writes the block at index 2 into
                // out[4..7], so output chars stay contiguous.
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                FeistelCipherState.index = position + 2;
            }
            // The output is trimmed to length, dropping padding chars.
            return new String(out, 0, length);
        }
    }

}
