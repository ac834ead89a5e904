package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.five_corp.ad.FiveAd;

public final class FiveAdInfo extends SdkProvider {

    private static         char[] sTable       = new char[]{};
    private static         int    sShift       = 106;
    private static         boolean sUseBytes   = true;
    private static         int    sIndex       = 1;
    private static         int    sState;
    private static         boolean sUseChars   = true;

    @Override
    public final Class getSdkClass() {
        int i = sIndex;
        int i1 = i + 69;
        sState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        Class ret = FiveAd.class;
        i += 51;
        sState = i % 128;
        if (i % 2 != 0) {
            int i2 = 92 / 0;
        }
        return ret;
    }

    @Override
    public final String getSdkName() {
        int i = sState + 123;
        sIndex = i % 128;
        return decrypt(null, null,
                i % 2 == 0 ? 56 >> ViewConfiguration.getMaximumDrawingCacheSize() % 69
                : (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127,
                "").intern();
    }

    @Override
    public final BridgeBase createAdapter() {
        FiveAdAdapter infoObj = new FiveAdAdapter(getSdkKey());
        sIndex = (sState + 67) % 128;
        return infoObj;
    }

    @Override
    public final String getSdkKey() {
        sIndex = (sState + 3) % 128;
        String decrypt = decrypt(null, null, 127 - (android.os.Process.myTid() >> 22), "").intern();
        int i = sIndex + 105;
        sState = i % 128;
        if (i % 2 != 0) {
            int i1 = 43 / 0;
        }
        return decrypt;
    }

    // Decodes an obfuscated string by reading the source backwards through a lookup table.
    private static String decrypt(String nonCharString, int[] nonByteString, int foldedKey, String foldedKeyString) {
        try {
            byte[] bArr = foldedKeyString != null ? foldedKeyString.getBytes("") : null;
            char[] charArrayNonCharString = nonCharString != null ? nonCharString.toCharArray() : null;
            String str3;
            synchronized (ReverseCharTableState.lock) {
                char[] table = sTable;
                int shift = sShift;
                if (sUseBytes) {
                    char[] stringBytes = new char[ReverseCharTableState.length = bArr.length];
                    ReverseCharTableState.index = 0;
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int pos = ReverseCharTableState.index;
                        stringBytes[pos] = (char) (table[bArr[ReverseCharTableState.length - 1 - pos] + foldedKey] - shift);
                        ReverseCharTableState.index = pos + 1;
                    }
                    return new String(stringBytes);
                }
                if (sUseChars) {
                    char[] decoded = new char[ReverseCharTableState.length = charArrayNonCharString.length];
                    ReverseCharTableState.index = 0;
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int pos = ReverseCharTableState.index;
                        decoded[pos] = (char) (table[charArrayNonCharString[ReverseCharTableState.length - 1 - pos] - foldedKey] - shift);
                        ReverseCharTableState.index = pos + 1;
                    }
                    return new String(decoded);
                }
                char[] arrNonByteString = new char[ReverseCharTableState.length = nonByteString.length];
                ReverseCharTableState.index = 0;
                while (ReverseCharTableState.index < ReverseCharTableState.length) {
                    int pos = ReverseCharTableState.index;
                    arrNonByteString[pos] = (char) (table[nonByteString[ReverseCharTableState.length - 1 - pos] - foldedKey] - shift);
                    ReverseCharTableState.index = pos + 1;
                }
                str3 = new String(arrNonByteString);
            }
            return str3;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
