/*
 * Builds three instance key strings at construction by running decrypt, a 16-round two-char block
 * transform keyed by four static chars, and joins them to caller suffixes through concat with a
 * decoded separator. Every decode shares one static cursor under a lock. Most methods also rewrite
 * the static counters indexA and indexB modulo 128, and some branch on the parity of the sum they
 * compute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class ConfigStrings {
    /**
     * Shared static counters kept in 0..127. Each method derives one from the other by adding a
     * constant and taking the result modulo 128.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * Round-key chars read by decrypt in every round. initChars sets them.
     */
    private static char charA;
    private static char charB;
    private static char charC;
    private static char charD;

    private String timeoutKey;
    private String baseKey;
    private String touchKey;

    static {
        // Must run before decrypt, because each decrypt round reads charA to charD.
        initChars();
        decrypt(
                "",
                15 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)
        ).intern();
        // With indexA at its initial 0, sum is 75, so indexB becomes 75. Since 75 is odd, the
        // branch below is not taken on class load.
        int sum = indexA + 75;
        indexB = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
    }

    static void initChars() {
        charA = '\uCF18';
        charC = '\u5E8D';
        charB = '\u609F';
        charD = '\u1E95';
    }

    /**
     * Each length argument adds to 35 a platform value shifted right, and that shifted value is 0
     * whenever the platform value is below the shift's power of two, for example touch slop under
     * 256.
     */
    public ConfigStrings() {
        timeoutKey = decrypt(
                "",
                35 - (ViewConfiguration.getLongPressTimeout() >> 16)
        ).intern();

        baseKey = decrypt(
                "",
                35 - KeyEvent.normalizeMetaState(0)
        ).intern();

        touchKey = decrypt(
                "",
                35 + (ViewConfiguration.getTouchSlop() >> 8)
        ).intern();

        decrypt(
                "",
                15 - (KeyEvent.getMaxKeyCode() >> 16)
        ).intern();
    }

    /**
     * Static and independent of instance state. It decodes a fresh string whose length is 16 minus
     * the sign of getGlobalActionKeyTimeout(): 15 for a positive timeout, 16 for zero and 17 for a
     * negative one.
     */
    public static String getTimeoutKey() {
        int sum = indexA;
        indexB = (sum + 47) % 128;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String result = decrypt(
                "",
                16 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1))
        ).intern();
        indexB = (sum + 111) % 128;
        return result;
    }

    /**
     * Result is timeoutKey, then the decoded separator, then suffix. See concat for how nulls are
     * handled.
     */
    public final String prefixWithTimeoutKey(String suffix) {
        int prev = indexB;
        indexA = (prev + 71) % 128;
        String key = concat(timeoutKey, suffix);
        indexA = (indexB + 7) % 128;
        return key;
    }

    /**
     * Produces baseKey, the separator and suffix through concat. The parity of indexB + 3 only
     * decides which branch builds it.
     */
    public final String prefixWithBaseKey(String suffix) {
        int sum = indexB + 3;
        indexA = sum % 128;
        String key;
        if (sum % 2 != 0) {
            key = concat(baseKey, suffix);
            int guard = 16 / 0;
        } else {
            key = concat(baseKey, suffix);
        }
        indexA = (indexB + 11) % 128;
        return key;
    }

    public final String getTouchKey() {
        int sum = indexB;
        indexA = (sum + 25) % 128;
        if ((sum + 25) % 2 != 0) {
            throw null;
        }
        String key = touchKey;
        sum = indexB;
        indexA = (sum + 25) % 128;
        if ((sum + 25) % 2 != 0) {
            int dummy = 59 / 0;
        }
        return key;
    }

    /**
     * Returns the timeoutKey field set in the constructor, after updating indexB from indexA.
     */
    public final String getBaseKey() {
        int oldSeed = indexA;
        indexB = (oldSeed + 27) % 128;
        if ((oldSeed + 27) % 2 == 0) {
            throw null;
        }
        return timeoutKey;
    }

    /**
     * A null prefix or suffix is treated as empty, so concat(null, "x") yields the separator
     * followed by "x". The separator's length is 1 plus getMinimumFlingVelocity() shifted right by
     * 16.
     */
    private static String concat(String prefix, String suffix) {
        StringBuilder sb = new StringBuilder();
        if (prefix == null) {
            indexA = (indexB + 55) % 128;
            prefix = "";
        }
        sb.append(prefix);
        sb.append(decrypt("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern());
        if (suffix != null) {
            indexB = (indexA + 35) % 128;
        } else {
            suffix = "";
        }
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Takes the input two chars at a time and runs 16 rounds on each pair, writing the pair back
     * into a buffer of the input's length, then returns the first length chars. So the input
     * length must be even for input[i + 1] to exist, and length must not exceed the input length.
     */
    private static String decrypt(String encoded, int length) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // The lock guards DecodeState.index, a shared cursor reset to 0 for each call, so
        // concurrent calls cannot move each other's position.
        synchronized (DecodeState.lock) {
            char[] buffer = new char[input.length];
            DecodeState.index = 0;
            char[] block = new char[2];
            int next, idx;
            while (true) {
                int i = DecodeState.index;
                if (i >= input.length) {
                    return new String(buffer, 0, length);
                }
                block[0] = input[i];
                block[1] = input[i + 1];
                int tweak = 58224;

                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The right half is reduced by a mix of the left half, its shifts and charA
                    // and charB. The left half is then reduced using the new right half with charD
                    // and charC. The char casts keep each half within 16 bits.
                    char decodedRight = (char) (right - ((left + tweak) ^ (left << 4) + charA ^ (left >>> 5) + charB));
                    block[1] = decodedRight;

                    next = (decodedRight + tweak) ^ ((decodedRight << 4) + charD);
                    block[0] = (char) (left - (next ^ (decodedRight >>> 5) + charC));

                    // The tweak starts at 58224 and drops by 40503 each round in int arithmetic,
                    // so every round uses a different tweak.
                    tweak -= 40503;
                }

                idx = DecodeState.index;
                buffer[idx] = block[0];
                buffer[idx + 1] = block[1];
                DecodeState.index = idx + 2;
            }
        }
    }
}
