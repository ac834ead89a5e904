/*
 * Pairs a prefix string with an integer index and renders them as prefix, a decoded separator and
 * the index. Instances come only from create, which returns null unless SdkSettings reports
 * active, so callers must handle null. decryptBlocks produces the separator by running 16 keyed
 * rounds over pairs of chars under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TrackingToken {
    private static char cipherKey1 = '\u23c5';
    private static int obfuscationCounter;
    private static int obfuscationState = 1;
    private static char cipherKey3 = '\ufa4c';
    private static char cipherKey0 = '\ub053';
    private static char cipherKey2 = '\ubc33';
    private String prefix;
    private int index;

    private TrackingToken(String prefix, int index) {
        this.prefix = prefix;
        this.index = index;
    }

    // Decrypts an obfuscated string constant, two chars per block.
    private static String decryptBlocks(String encoded, int length) {
        // Works on two chars at a time through 16 rounds keyed by the four cipherKey fields. sum
        // starts at 58224 and drops by 40503 each round as an int. Only the first length chars are
        // returned. Odd-length input overruns the array when the last pair is read.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // BlockDecodeState.index is static and shared, so the lock keeps concurrent decodes from
        // overwriting each other's position.
        synchronized (BlockDecodeState.lock) {
            char[] output = new char[input.length];
            BlockDecodeState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = BlockDecodeState.index;
                if (position >= input.length) {
                    // length must not exceed the decoded char count, or the String constructor
                    // throws.
                    return new String(output, 0, length);
                }
                block[0] = input[position];
                position++;
                block[1] = input[position];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    char mixed = (char) (high - (low + sum ^ (low << 4) + cipherKey0 ^ (low >>> 5) + cipherKey1));
                    block[1] = mixed;
                    int feedback = mixed + sum ^ (mixed << 4) + cipherKey2;
                    block[0] = (char) (low - ((mixed >>> 5) + cipherKey3 ^ feedback));
                    sum -= 40503;
                }
                int target = BlockDecodeState.index;
                output[target] = block[0];
                output[target + 1] = block[1];
                BlockDecodeState.index = target + 2;
            }
        }
    }

    /**
     * The only way to obtain an instance. It returns null while
     * SdkSettings.getInstance().isActive() is false.
     */
    public static TrackingToken create(String prefix, int index) {
        obfuscationState = (obfuscationCounter + 65) % 128;
        if (SdkSettings.getInstance().isActive()) {
            return new TrackingToken(prefix, index);
        }
        obfuscationState = (obfuscationCounter + 13) % 128;
        return null;
    }

    @Override
    public final String toString() {
        // Rebuilt on every call: the prefix (null prefix appends the text null), then the decoded
        // separator, then the index in decimal.
        String text = new StringBuilder().append(this.prefix)
                .append(decryptBlocks("", -android.os.Process.getGidForName("")).intern()).append(this.index).toString();
        int step = obfuscationState + 73;
        obfuscationCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return text;
    }

    public final int getIndex() {
        int step = obfuscationCounter + 25;
        obfuscationState = step % 128;
        int value;
        if (step % 2 == 0) {
            value = this.index;
            int trap = 48 / 0;
        } else {
            value = this.index;
        }
        return value;
    }
}
