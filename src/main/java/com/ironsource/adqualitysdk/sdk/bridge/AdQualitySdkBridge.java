package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

/**
 * The bridge the ad-quality descriptor AdQualityProvider creates: it hooks no class, answers no
 * handler and reports a fixed version, hidden with a shift-and-rotate cipher.
 */
public final class AdQualitySdkBridge extends BridgeBase {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static int charOffset = 40;

    public AdQualitySdkBridge(String str) {
        super(str);
    }

    @Override
    public final boolean isValid() {
        int i = primaryCounter;
        secondaryCounter = (i + 121) % 128;
        secondaryCounter = (i + 53) % 128;
        return true;
    }

    @Override
    public final boolean isActive() {
        int i = (primaryCounter + 31) % 128;
        secondaryCounter = i;
        boolean odd = true;
        if ((i + 15) % 2 == 0) {
            odd = false;
        }
        primaryCounter = (i + 15) % 128;
        if (odd) {
            return true;
        }
        throw null;
    }

    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        HashMap hashMap = new HashMap();
        primaryCounter = (secondaryCounter + 71) % 128;
        return hashMap;
    }

    @Override
    final Class findClassByName(String str) {
        int i = (secondaryCounter + 101) % 128;
        primaryCounter = i;
        if ((i + 37) % 2 == 0) {
            secondaryCounter = (i + 37) % 128;
            return null;
        }
        throw null;
    }

    @Override
    public final String getSdkVersion() {
        secondaryCounter = (primaryCounter + 21) % 128;
        int lastIndexOf = TextUtils.lastIndexOf("", '0') + 8;
        int mirror = 53 - AndroidCharacter.getMirror('0');
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        String version = decodeText(true, lastIndexOf, "\u0006\ufffc\ufffb\b\uffff\ufffe\uffff", mirror, 109 - (packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1)).intern();
        secondaryCounter = (primaryCounter + 71) % 128;
        return version;
    }

    // Shifts each character, rotates the result left by the given amount and optionally reverses it.
    private static String decodeText(boolean reverse, int length, String encoded, int rotation, int delta) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (ScrambleState.lock) {
            char[] decoded = new char[length];
            ScrambleState.index = 0;
            while (ScrambleState.index < length) {
                ScrambleState.current = chars[ScrambleState.index];
                decoded[ScrambleState.index] = (char) ((ScrambleState.current + delta) - charOffset);
                ScrambleState.index++;
            }
            if (rotation > 0) {
                ScrambleState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ScrambleState.shift, ScrambleState.shift);
                System.arraycopy(copy, ScrambleState.shift, decoded, 0, length - ScrambleState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ScrambleState.index = 0;
                while (ScrambleState.index < length) {
                    reversed[ScrambleState.index] = decoded[(length - ScrambleState.index) - 1];
                    ScrambleState.index++;
                }
                decoded = reversed;
            }
            encoded = new String(decoded);
        }
        return encoded;
    }
}
