/*
 * Less-or-equal relational node: accepts reports true when the int it receives is zero or
 * negative. getSymbol decodes two embedded ints with the same 16-round block decoder and 18-entry
 * key schedule used by the greater-than node, sharing BlockCipher's static fields and lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class LessOrEqualExpression extends RelationalOperatorBase {
    private static int flowCounter;
    private static int flowState = 1;
    private static int[] keySchedule = new int[18];

    public LessOrEqualExpression(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    /**
     * data must have an even length, because each iteration reads data[position] and data[position
     * + 1]; the result holds two chars per int before it is trimmed to length.
     */
    private static String decode(int[] data, int length) {
        // The lock is needed because position and both half-block words live in static BlockCipher
        // fields that other decoders also use.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            int[] keys = keySchedule.clone();
            BlockCipher.index = 0;
            while (true) {
                int position = BlockCipher.index;
                if (position >= data.length) {
                    return new String(result, 0, length);
                }
                int word = data[position];
                char c = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (data[position + 1] >> 16);
                char c3 = block[3] = (char) data[position + 1];
                BlockCipher.left = (c << 16) + c1;
                BlockCipher.right = (c2 << 16) + c3;
                BlockCipher.reverseKeys(keys);
                // sixteen Feistel rounds
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                // After the swap, keys[16] and keys[17] are XORed into the halves before they are
                // split back into four chars.
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftWord = BlockCipher.left;
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                int rightWord = BlockCipher.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                BlockCipher.reverseKeys(keys);
                int next = BlockCipher.index;
                result[next << 1] = block[0];
                result[(next << 1) + 1] = block[1];
                result[(next << 1) + 2] = block[2];
                result[(next << 1) + 3] = block[3];
                BlockCipher.index = next + 2;
            }
        }
    }

    @Override
    public final String getSymbol() {
        flowCounter = (flowState + 75) % 128;
        // Color.green(0) is 0, so the length passed is 2 and the decoded string keeps the first
        // two of its four chars.
        String name = decode(new int[]{819318577, -1310300143}, 2 - Color.green(0)).intern();
        flowCounter = (flowState + 121) % 128;
        return name;
    }

    @Override
    final boolean accepts(int value) {
        int step = (flowCounter + 39) % 128;
        flowState = step;
        // A value of -3 or 0 returns true and 5 returns false; only the true path advances
        // flowCounter.
        if (value <= 0) {
            step += 101;
            flowCounter = step % 128;
            return true;
        }
        return false;
    }
}
