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

    public HooklessBridge(String sdkKey) {
        super(sdkKey);
    }

    @Override
    public final boolean isValid() {
        int step = secondaryCounter + 51;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            int fault = 30 / 0;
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
    final Class findClassByName(String name) {
        primaryCounter = (secondaryCounter + 83) % 128;
        return null;
    }

    @Override
    public final String getSdkVersion() {
        primaryCounter = (secondaryCounter + 35) % 128;
        float minVolume = AudioTrack.getMinVolume();
        float maxVolume = AudioTrack.getMaxVolume();
        String version = decodePairs(7 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), (byte) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 29), "\u0001\u0002\u0000\u0005\u0003\u0001b").intern();
        secondaryCounter = (primaryCounter + 123) % 128;
        return version;
    }

    // Decodes character pairs through a square key table, like a Playfair cipher.
    private static String decodePairs(int length, byte shift, String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized (ArrayDecoder.lock) {
            char[] table = keyTable;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                ArrayDecoder.index = 0;
                while (true) {
                    int index = ArrayDecoder.index;
                    if (index >= length) {
                        break;
                    }
                    ArrayDecoder.first = chars[index];
                    ArrayDecoder.second = chars[ArrayDecoder.index + 1];
                    if (ArrayDecoder.first == ArrayDecoder.second) {
                        decoded[ArrayDecoder.index] = (char) (ArrayDecoder.first - shift);
                        decoded[ArrayDecoder.index + 1] = (char) (ArrayDecoder.second - shift);
                    } else {
                        ArrayDecoder.firstRow = ArrayDecoder.first / size;
                        ArrayDecoder.firstColumn = ArrayDecoder.first % size;
                        ArrayDecoder.secondRow = ArrayDecoder.second / size;
                        ArrayDecoder.secondColumn = ArrayDecoder.second % size;
                        if (ArrayDecoder.firstColumn == ArrayDecoder.secondColumn) {
                            ArrayDecoder.firstRow = ((ArrayDecoder.firstRow + size) - 1) % size;
                            ArrayDecoder.secondRow = ((ArrayDecoder.secondRow + size) - 1) % size;
                            int firstIndex = (ArrayDecoder.firstRow * size) + ArrayDecoder.firstColumn;
                            int secondIndex = (ArrayDecoder.secondRow * size) + ArrayDecoder.secondColumn;
                            decoded[ArrayDecoder.index] = table[firstIndex];
                            decoded[ArrayDecoder.index + 1] = table[secondIndex];
                        } else if (ArrayDecoder.firstRow == ArrayDecoder.secondRow) {
                            ArrayDecoder.firstColumn = ((ArrayDecoder.firstColumn + size) - 1) % size;
                            ArrayDecoder.secondColumn = ((ArrayDecoder.secondColumn + size) - 1) % size;
                            int firstIndex = (ArrayDecoder.firstRow * size) + ArrayDecoder.firstColumn;
                            int secondIndex = (ArrayDecoder.secondRow * size) + ArrayDecoder.secondColumn;
                            decoded[ArrayDecoder.index] = table[firstIndex];
                            decoded[ArrayDecoder.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = (ArrayDecoder.firstRow * size) + ArrayDecoder.secondColumn;
                            int secondIndex = (ArrayDecoder.secondRow * size) + ArrayDecoder.firstColumn;
                            decoded[ArrayDecoder.index] = table[firstIndex];
                            decoded[ArrayDecoder.index + 1] = table[secondIndex];
                        }
                    }
                    ArrayDecoder.index += 2;
                }
            }
            text = new String(decoded);
        }
        return text;
    }
}
