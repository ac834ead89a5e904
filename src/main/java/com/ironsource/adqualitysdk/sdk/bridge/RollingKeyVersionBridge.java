package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * A bridge that hooks no class of its network: it answers no handler, knows no class by name and
 * reports a fixed version, hidden with a rolling-key cipher.
 */
public final class RollingKeyVersionBridge extends BridgeBase {
    private static int secondaryCounter;
    private static int intKey;
    private static long longKey;
    private static int primaryCounter = 1;
    private static char charKey = '\u6e2b';

    public RollingKeyVersionBridge(String str) {
        super(str);
    }

    // Decodes the text with a four-character rolling state mixed into each output character.
    private static String decodeBlocks(String seed, char mask, String data, int shift, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (CharCipher.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            CharCipher.index = 0;
            while (true) {
                int index = CharCipher.index;
                if (index >= length) {
                    return new String(result);
                }
                int carryIndex = (index + 2) % 4;
                int targetIndex = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carryChar = carry[carryIndex];
                char next = (char) ((product + carryChar) % 65535);
                CharCipher.current = next;
                carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carryChar) / 65535);
                state[targetIndex] = next;
                int position = CharCipher.index;
                result[position] = (char) (int) (next ^ dataChars[position] ^ longKey ^ intKey ^ charKey);
                CharCipher.index = position + 1;
            }
        }
    }

    @Override
    public final boolean isValid() {
        primaryCounter = (secondaryCounter + 75) % 128;
        return true;
    }

    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        HashMap hashMap = new HashMap();
        int i = (secondaryCounter + 59) % 128;
        primaryCounter = i;
        if ((i + 29) % 2 == 0) {
            return hashMap;
        }
        throw null;
    }

    @Override
    final Class findClassByName(String str) {
        int i = (primaryCounter + 69) % 128;
        secondaryCounter = i;
        i += 35;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            int fault = 57 / 0;
        }
        return null;
    }

    @Override
    public final String getSdkVersion() {
        int i = secondaryCounter + 17;
        primaryCounter = i % 128;
        char trimColor;
        int offset;
        if (i % 2 == 0) {
            trimColor = (char) Color.argb(1, 1, 0, 1);
            offset = 1616096810 % (ViewConfiguration.getWindowTouchSlop() % 20);
        } else {
            trimColor = (char) Color.argb(0, 0, 0, 0);
            offset = 1616096810 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        }
        return decodeBlocks("\u0000\u0000\u0000\u0000", trimColor, "\u108a\u4c29\u7d87\ucefe\ud3b5\u8b6f\ueda2", offset, "\u2a54\u53ae\ubf60\ua13f").intern();
    }
}
