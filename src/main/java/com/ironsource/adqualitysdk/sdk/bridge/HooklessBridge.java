package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;

import java.util.HashMap;
import java.util.Map;

// A bridge that hooks no network's class: it answers no handler and resolves no class, and only
// reports its version.
public final class HooklessBridge extends BridgeBase {
    private static char gridSize = '\u0003';
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static char[] keyTable = new char[]{'E', 'N', 'A', 'B', 'L', 'D', 'F', 'G', 'H'};

    public HooklessBridge(String str) {
        super(str);
    }

    @Override
    public final boolean isValid() {
        int i = secondaryCounter + 51;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 30 / 0;
        }
        return true;
    }

    @Override
    public final boolean isActive() {
        secondaryCounter = (primaryCounter + 41) % 128;
        return true;
    }

    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        HashMap hashMap = new HashMap();
        secondaryCounter = (primaryCounter + 3) % 128;
        return hashMap;
    }

    @Override
    final Class findClassByName(String str) {
        primaryCounter = (secondaryCounter + 83) % 128;
        return null;
    }

    @Override
    public final String getSdkVersion() {
        primaryCounter = (secondaryCounter + 35) % 128;
        float minVolume = AudioTrack.getMinVolume();
        float maxVolume = AudioTrack.getMaxVolume();
        String str = decodePairs(7 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), (byte) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 29), "\u0001\u0002\u0000\u0005\u0003\u0001b").intern();
        secondaryCounter = (primaryCounter + 123) % 128;
        return str;
    }

    // Decodes character pairs through a square key table, like a Playfair cipher.
    private static String decodePairs(int i, byte b, String str) {
        char[] cArr = str != null ? str.toCharArray() : null;
        synchronized (ArrayDecoder.lock) {
            char[] cArr2 = keyTable;
            char c = gridSize;
            char[] cArr3 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr3[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                ArrayDecoder.index = 0;
                while (true) {
                    int i3 = ArrayDecoder.index;
                    if (i3 >= i) {
                        break;
                    }
                    ArrayDecoder.first = cArr[i3];
                    ArrayDecoder.second = cArr[ArrayDecoder.index + 1];
                    if (ArrayDecoder.first == ArrayDecoder.second) {
                        cArr3[ArrayDecoder.index] = (char) (ArrayDecoder.first - b);
                        cArr3[ArrayDecoder.index + 1] = (char) (ArrayDecoder.second - b);
                    } else {
                        ArrayDecoder.firstRow = ArrayDecoder.first / c;
                        ArrayDecoder.firstColumn = ArrayDecoder.first % c;
                        ArrayDecoder.secondRow = ArrayDecoder.second / c;
                        ArrayDecoder.secondColumn = ArrayDecoder.second % c;
                        if (ArrayDecoder.firstColumn == ArrayDecoder.secondColumn) {
                            ArrayDecoder.firstRow = ((ArrayDecoder.firstRow + c) - 1) % c;
                            ArrayDecoder.secondRow = ((ArrayDecoder.secondRow + c) - 1) % c;
                            int i2 = (ArrayDecoder.firstRow * c) + ArrayDecoder.firstColumn;
                            int i4 = (ArrayDecoder.secondRow * c) + ArrayDecoder.secondColumn;
                            cArr3[ArrayDecoder.index] = cArr2[i2];
                            cArr3[ArrayDecoder.index + 1] = cArr2[i4];
                        } else if (ArrayDecoder.firstRow == ArrayDecoder.secondRow) {
                            ArrayDecoder.firstColumn = ((ArrayDecoder.firstColumn + c) - 1) % c;
                            ArrayDecoder.secondColumn = ((ArrayDecoder.secondColumn + c) - 1) % c;
                            int i2 = (ArrayDecoder.firstRow * c) + ArrayDecoder.firstColumn;
                            int i5 = (ArrayDecoder.secondRow * c) + ArrayDecoder.secondColumn;
                            cArr3[ArrayDecoder.index] = cArr2[i2];
                            cArr3[ArrayDecoder.index + 1] = cArr2[i5];
                        } else {
                            int i2 = (ArrayDecoder.firstRow * c) + ArrayDecoder.secondColumn;
                            int i6 = (ArrayDecoder.secondRow * c) + ArrayDecoder.firstColumn;
                            cArr3[ArrayDecoder.index] = cArr2[i2];
                            cArr3[ArrayDecoder.index + 1] = cArr2[i6];
                        }
                    }
                    ArrayDecoder.index += 2;
                }
            }
            str = new String(cArr3);
        }
        return str;
    }
}
