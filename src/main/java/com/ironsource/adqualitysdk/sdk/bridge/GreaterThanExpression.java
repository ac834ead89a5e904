/*
 * Greater-than relational node: accepts tests whether the int it receives is positive, and
 * getSymbol decodes two embedded ints with a block decoder keyed by the static 18-entry
 * keySchedule, then interns the result. The decoder keeps its running position and both half-block
 * words in static BlockCipher fields, guarded by BlockCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;

public final class GreaterThanExpression extends RelationalOperatorBase {
    private static int flowCounter;
    private static int flowState = 1;
    private static int[] keySchedule = new int[18];

    public GreaterThanExpression(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    /**
     * Reads data two ints at a time and splits each into two 16-bit chars. It runs the rounds on
     * the pair and writes four chars per pair. The output is cut to length, so data must hold an
     * even count, and length cannot exceed twice its size.
     */
    private static String decode(int[] data, int length) {
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            // Working on a clone leaves keySchedule itself untouched by the reverseKeys calls.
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
                // Undoes the last round's swap, then XORs keys[16] into the right half and
                // keys[17] into the left.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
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
                // BlockCipher.index counts ints, so doubling it gives the char slot: ints 0 and 1
                // fill chars 0 to 3, and ints 2 and 3 fill chars 4 to 7.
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
        flowState = (flowCounter + 83) % 128;
        // AndroidCharacter.getMirror('0') returns '0' (48), since the digit has no mirror, so the
        // length argument is 1 and only the first decoded char is kept.
        String name = decode(new int[]{1768096707, 197741249}, 49 - AndroidCharacter.getMirror('0')).intern();
        int step = flowState + 57;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int fault = 20 / 0;
        }
        return name;
    }

    @Override
    final boolean accepts(int value) {
        int step = (flowCounter + 121) % 128;
        flowState = step;
        if (value > 0) {
            step += 27;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }
}
