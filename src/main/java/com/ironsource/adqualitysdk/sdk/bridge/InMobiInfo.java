/*
 * Supplies the provider details for the InMobi SDK: its class, a name and a key decoded at call
 * time, and an adapter built from the key. decrypt XORs each char after a four-char block with one
 * of those four chars and with a position multiple of sKey, working under StringCipher.lock.
 * getSdkName chooses its length argument from the parity of a counter that the calls keep modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiInfo extends SdkProvider {

    /**
     * Only the low 16 bits of offset times this key affect each char.
     */
    private static long sKey = -5062824579786728627L;
    private static int sState = 1;
    private static int sIndex;

    @Override
    public final Class getSdkClass() {
        int i = sIndex = (sState + 25) % 128;
        Class ret = InMobiSdk.class;
        int step = i + 75;
        sState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return ret;
    }

    @Override
    public final String getSdkName() {
        String decoded;
        int i = sIndex + 119;
        sState = i % 128;
        if (i % 2 == 0) {
            // This call's return value is discarded.
            android.os.Process.getThreadPriority(0);
            decoded = decrypt("", 0);
        } else {
            // Addition binds tighter than the shift. For Android thread priorities from -20 to 19,
            // (priority + 20) >> 6 is 0, so the length argument is 1.
            decoded = decrypt("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1);
        }
        String sdkName = decoded.intern();
        sState = (sIndex + 125) % 128;
        return sdkName;
    }

    @Override
    public final BridgeBase createAdapter() {
        InMobiAdapter adapter = new InMobiAdapter(getSdkKey());
        sState = (sIndex + 25) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        sIndex = (sState + 35) % 128;
        // getBitsPerPixel returns -1 for an unknown format such as 0, so the negation passes 1.
        String key = decrypt("", -ImageFormat.getBitsPerPixel(0)).intern();
        sIndex = (sState + 97) % 128;
        return key;
    }

    // Decodes an obfuscated string; the first four chars of the expanded buffer are the key block.
    private static String decrypt(String input, int length) {
        char[] chars = input == null ? null : input.toCharArray();
        synchronized (StringCipher.lock) {
            char[] buffer = StringCipher.prepare(sKey, chars, length);
            StringCipher.index = 4;
            while (StringCipher.index < buffer.length) {
                StringCipher.offset = StringCipher.index - 4;
                int pos = StringCipher.index;
                // The mask cycles through buffer[0] to buffer[3]. At pos 6 it uses buffer[2] with
                // offset 2, that is, twice sKey cut to 16 bits.
                buffer[pos] = (char) (int) (buffer[pos] ^ buffer[pos % 4] ^ StringCipher.offset * sKey);
                StringCipher.index++;
            }
            return new String(buffer, 4, buffer.length - 4);
        }
    }
}
