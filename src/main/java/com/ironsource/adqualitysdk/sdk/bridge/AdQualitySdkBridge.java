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
        boolean z = true;
        if ((i + 15) % 2 == 0) {
            z = false;
        }
        primaryCounter = (i + 15) % 128;
        if (z) {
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
        String decodeText = decodeText(true, lastIndexOf, "\u0006\ufffc\ufffb\b\uffff\ufffe\uffff", mirror, 109 - (packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1)).intern();
        secondaryCounter = (primaryCounter + 71) % 128;
        return decodeText;
    }

    // Shifts each character, rotates the result left by the given amount and optionally reverses it.
    private static String decodeText(boolean z, int i, String str, int i2, int i3) {
        char[] cArr = str != null ? str.toCharArray() : null;
        synchronized (ScrambleState.lock) {
            char[] cArr2 = new char[i];
            ScrambleState.index = 0;
            while (ScrambleState.index < i) {
                ScrambleState.current = cArr[ScrambleState.index];
                cArr2[ScrambleState.index] = (char) ((ScrambleState.current + i3) - charOffset);
                ScrambleState.index++;
            }
            if (i2 > 0) {
                ScrambleState.shift = i2;
                char[] cArr3 = new char[i];
                System.arraycopy(cArr2, 0, cArr3, 0, i);
                System.arraycopy(cArr3, 0, cArr2, i - ScrambleState.shift, ScrambleState.shift);
                System.arraycopy(cArr3, ScrambleState.shift, cArr2, 0, i - ScrambleState.shift);
            }
            if (z) {
                char[] cArr4 = new char[i];
                ScrambleState.index = 0;
                while (ScrambleState.index < i) {
                    cArr4[ScrambleState.index] = cArr2[(i - ScrambleState.index) - 1];
                    ScrambleState.index++;
                }
                cArr2 = cArr4;
            }
            str = new String(cArr2);
        }
        return str;
    }
}
