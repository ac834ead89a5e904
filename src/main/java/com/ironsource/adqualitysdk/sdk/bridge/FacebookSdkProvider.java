/*
 * Supplies the SdkProvider details for the Facebook ads SDK: the AdSettings class, a name and a
 * key from decode, and a FacebookAdsBridge built from that key. The getters advance the shared
 * callCounter and slotIndex counters. decode treats each pair of ints as a 64-bit block and runs
 * it through a 16-round Feistel network keyed by a copy of keyTable. Each block yields four chars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

import com.facebook.ads.AdSettings;

public final class FacebookSdkProvider extends SdkProvider {

    @Override
    public final Class getSdkClass() {
        int i = callCounter + 55;
        int next = i % 128;
        slotIndex = next;
        if (i % 2 == 0) {
            throw null;
        }
        Class<AdSettings> sdkClass = AdSettings.class;
        int step = next + 95;
        callCounter = step % 128;
        return sdkClass;
    }

    @Override
    public final String getSdkName() {
        int i = callCounter + 89;
        slotIndex = i % 128;
        int[] data = {};
        // The length argument is picked by the parity of callCounter + 89.
        return (i % 2 == 0 ? decode(data, 103 % ExpandableListView.getPackedPositionChild(0L))
                : decode(data, ExpandableListView.getPackedPositionChild(0L) + 28)).intern();
    }

    @Override
    public final BridgeBase createAdapter() {
        // Each adapter gets a key decoded afresh by getSdkKey.
        FacebookAdsBridge adapter = new FacebookAdsBridge(getSdkKey());
        slotIndex = (callCounter + 31) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        int i = callCounter + 71;
        slotIndex = i % 128;
        // The length argument comes from the process id, picked by the parity of callCounter + 71.
        String key = (i % 2 == 0
                ? decode(new int[]{}, 33 % (android.os.Process.myPid() >>> 84))
                : decode(new int[]{}, (android.os.Process.myPid() >> 22) + 8)).intern();
        slotIndex = (callCounter + 57) % 128;
        return key;
    }

    private static int[] keyTable = {};

    private static int callCounter = 0;

    private static int slotIndex = 1;

    // Block-cipher decode of an obfuscated string; length is the length of the result.
    private static String decode(int[] data, int length) {
        // BlockCipher.index, left and right are shared statics, so the whole decode must run under
        // this lock.
        synchronized (BlockCipher.lock) {
            char[] blockBuffer = new char[4];
            // Every int yields two chars, so data.length * 2 chars are made and the first length
            // are kept; data must have an even count.
            char[] output = new char[data.length << 1];
            // expandKey gets this clone, so whatever it does to the array never reaches keyTable;
            // keyTable needs at least 18 entries for key[17].
            int[] key = keyTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                int blockHigh0 = data[BlockCipher.index];
                // An int splits into its high and low 16 bits: 0x00120034 gives 0x0012 and 0x0034.
                blockBuffer[0] = (char) (blockHigh0 >> 16);
                blockBuffer[1] = (char) blockHigh0;
                int blockHigh1 = data[BlockCipher.index + 1];
                blockBuffer[2] = (char) (data[BlockCipher.index + 1] >> 16);
                blockBuffer[3] = (char) blockHigh1;
                BlockCipher.left = (blockBuffer[0] << 16) + blockBuffer[1];
                BlockCipher.right = (blockBuffer[2] << 16) + blockBuffer[3];
                BlockCipher.expandKey(key);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with the round key, folds mix(left) into right, then
                    // swaps the halves.
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left ^= key[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // This swap undoes the last round's swap before key[16] and key[17] whiten the
                // halves.
                int swapped = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swapped;
                BlockCipher.right ^= key[16];
                BlockCipher.left ^= key[17];
                int left = BlockCipher.left;
                blockBuffer[0] = (char) (left >>> 16);
                blockBuffer[1] = (char) left;
                int right = BlockCipher.right;
                blockBuffer[2] = (char) (right >>> 16);
                blockBuffer[3] = (char) right;
                // expandKey runs on the copy before and after each block, so any change it makes
                // carries into the next block.
                BlockCipher.expandKey(key);
                // The block at data index i fills output[2i] to output[2i + 3]; for i = 2 that is
                // chars 4 to 7.
                output[BlockCipher.index << 1] = blockBuffer[0];
                output[(BlockCipher.index << 1) + 1] = blockBuffer[1];
                output[(BlockCipher.index << 1) + 2] = blockBuffer[2];
                output[(BlockCipher.index << 1) + 3] = blockBuffer[3];
                BlockCipher.index += 2;
            }
            return new String(output, 0, length);
        }
    }
}
