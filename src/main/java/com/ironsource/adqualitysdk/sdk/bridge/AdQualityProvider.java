/*
 * Supplies the SdkProvider details for the IronSourceAdQuality SDK: its class, a name and a key
 * each produced by decryptString, and a bridge adapter built from the key. Every getter moves the
 * shared static counters callCounter and slotIndex. decryptString runs StringCipher.transform and
 * then an in-place XOR pass, all under StringCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityProvider extends SdkProvider {

    @Override
    public final Class getSdkClass() {
        int step = callCounter + 95;
        slotIndex = step % 128;
        if (step % 2 == 0) {
            int trap = 77 / 0;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getSdkName() {
        int i = callCounter + 19;
        slotIndex = i % 128;
        // The length argument is picked by the parity of callCounter + 19, and intern() makes
        // equal results share one String instance.
        return decryptString("",
                i % 2 == 0 ? View.resolveSizeAndState(0, 1, 0) : View.resolveSizeAndState(0, 0, 0)).intern();
    }

    @Override
    public final String getSdkKey() {
        int i = callCounter + 81;
        slotIndex = i % 128;
        return decryptString("",
                i % 2 == 0 ? ViewConfiguration.getDoubleTapTimeout() * 89
                : ViewConfiguration.getDoubleTapTimeout() >> 16).intern();
    }

    @Override
    public final BridgeBase createAdapter() {
        // getSdkKey caches nothing, so the key is decoded again each time an adapter is created.
        AdQualitySdkBridge adapter = new AdQualitySdkBridge(getSdkKey());
        callCounter = (slotIndex + 109) % 128;
        return adapter;
    }

    /**
     * The same key feeds StringCipher.transform and the per-position XOR term in decryptString.
     */
    private static long key = 2857427371983926496L;
    private static int callCounter = 0;
    private static int slotIndex = 1;

    // Decodes an obfuscated string; the first four chars of the transformed buffer act as a rolling mask.
    private static String decryptString(String input, int length) {
        char[] chars;
        if (input != null) {
            chars = input.toCharArray();
        } else {
            chars = null;
        }
        // StringCipher.position and offset are static and shared, so the lock keeps concurrent
        // decodes from overwriting each other's indices.
        synchronized (StringCipher.lock) {
            char[] decrypted = StringCipher.transform(key, chars, length);
            StringCipher.position = 4;
            while (StringCipher.position < decrypted.length) {
                int keyIndex = StringCipher.position % 4;
                StringCipher.offset = StringCipher.position - 4;
                // Each char from index 4 on is XORed with one of the first four chars and with key
                // * (position - 4) cut to 16 bits; at position 6 that is decrypted[2] and key * 2.
                decrypted[StringCipher.position] = (char) (decrypted[StringCipher.position] ^ decrypted[keyIndex] ^ (key * StringCipher.offset));
                StringCipher.position++;
            }
            // The first four chars serve only as the mask and are dropped, so transform must
            // return at least four chars.
            return new String(decrypted, 4, decrypted.length - 4);
        }
    }
}
