package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class HyprMxInfo extends SdkProvider {

    private static char sModulus = '\u0005';
    private static char[] sAlphabet = new char[]{};
    private static int sState;
    private static int sIndex = 1;

    @Override
    public final Class getSdkClass() {
        int i = sIndex;
        sState = (i + 91) % 128;
        Class ret = PlacementType.class;
        int step = i + 1;
        sState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return ret;
    }

    @Override
    public final String getSdkName() {
        int i = sState + 103;
        sIndex = i % 128;
        int length;
        int key;
        if (i % 2 == 0) {
            length = 14 >>> android.os.Process.myTid() % 15;
            key = 82 >>> TextUtils.indexOf("", "", 1);
        } else {
            length = 46 - (android.os.Process.myTid() >> 22);
            key = TextUtils.indexOf("", "", 0) + 24;
        }
        String sdkName = decrypt(length, (byte) key, "").intern();
        int step = sIndex + 87;
        sState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return sdkName;
    }

    @Override
    public final BridgeBase createAdapter() {
        HyprMxAdapter adapter = new HyprMxAdapter(getSdkKey());
        int i = sState + 49;
        sIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        sState = (sIndex + 67) % 128;
        String key = decrypt(6 - TextUtils.indexOf("", ""), (byte) (77 - ((byte) KeyEvent.getModifierMetaStateMask())), "").intern();
        sState = (sIndex + 63) % 128;
        return key;
    }

    // Decodes an obfuscated string two chars at a time using a square lookup table.
    private static String decrypt(int length, byte shift, String input) {
        String result;
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (PairCipherState.lock) {
            char[] alphabet = sAlphabet;
            char modulus = sModulus;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = chars[PairCipherState.index];
                    PairCipherState.second = chars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        out[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        out[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / modulus;
                        PairCipherState.firstColumn = PairCipherState.first % modulus;
                        PairCipherState.secondRow = PairCipherState.second / modulus;
                        PairCipherState.secondColumn = PairCipherState.second % modulus;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + modulus - 1) % modulus;
                            PairCipherState.secondRow = (PairCipherState.secondRow + modulus - 1) % modulus;
                            int firstPos = PairCipherState.firstRow * modulus + PairCipherState.firstColumn;
                            int secondPos = PairCipherState.secondRow * modulus + PairCipherState.secondColumn;
                            int pos = PairCipherState.index;
                            out[pos] = alphabet[firstPos];
                            out[pos + 1] = alphabet[secondPos];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + modulus - 1) % modulus;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + modulus - 1) % modulus;
                            int firstPos = PairCipherState.firstRow * modulus + PairCipherState.firstColumn;
                            int secondPos = PairCipherState.secondRow * modulus + PairCipherState.secondColumn;
                            int pos = PairCipherState.index;
                            out[pos] = alphabet[firstPos];
                            out[pos + 1] = alphabet[secondPos];
                        } else {
                            int firstPos = PairCipherState.firstRow * modulus + PairCipherState.secondColumn;
                            int secondPos = PairCipherState.secondRow * modulus + PairCipherState.firstColumn;
                            int pos = PairCipherState.index;
                            out[pos] = alphabet[firstPos];
                            out[pos + 1] = alphabet[secondPos];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }
}
