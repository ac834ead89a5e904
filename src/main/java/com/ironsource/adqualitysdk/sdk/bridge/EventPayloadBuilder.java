package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayloadBuilder {
    private static int flowSeed;
    private static int flowState = 1;
    private static char gridSize = '\u0006';
    private static char[] cipherChars = {};

    // Decodes character pairs against a square lookup table of gridSize columns.
    private static String decodePairs(int length, byte shift, String str) {
        char[] chars = str != null ? str.toCharArray() : null;
        String decoded;
        synchronized (CharPairState.lock) {
            char[] table = cipherChars;
            char size = gridSize;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                CharPairState.index = 0;
                while (true) {
                    int i = CharPairState.index;
                    if (i >= length) {
                        break;
                    }
                    CharPairState.first = chars[i];
                    CharPairState.second = chars[CharPairState.index + 1];
                    if (CharPairState.first == CharPairState.second) {
                        result[CharPairState.index] = (char) (CharPairState.first - shift);
                        result[CharPairState.index + 1] = (char) (CharPairState.second - shift);
                    } else {
                        CharPairState.firstRow = CharPairState.first / size;
                        CharPairState.firstColumn = CharPairState.first % size;
                        CharPairState.secondRow = CharPairState.second / size;
                        CharPairState.secondColumn = CharPairState.second % size;
                        if (CharPairState.firstColumn == CharPairState.secondColumn) {
                            CharPairState.firstRow = (CharPairState.firstRow + size - 1) % size;
                            CharPairState.secondRow = (CharPairState.secondRow + size - 1) % size;
                            int firstPosition = CharPairState.firstRow * size + CharPairState.firstColumn;
                            int secondPosition = CharPairState.secondRow * size + CharPairState.secondColumn;
                            int position = CharPairState.index;
                            result[position] = table[firstPosition];
                            result[position + 1] = table[secondPosition];
                        } else if (CharPairState.firstRow == CharPairState.secondRow) {
                            CharPairState.firstColumn = (CharPairState.firstColumn + size - 1) % size;
                            CharPairState.secondColumn = (CharPairState.secondColumn + size - 1) % size;
                            int firstPosition = CharPairState.firstRow * size + CharPairState.firstColumn;
                            int secondPosition = CharPairState.secondRow * size + CharPairState.secondColumn;
                            int position = CharPairState.index;
                            result[position] = table[firstPosition];
                            result[position + 1] = table[secondPosition];
                        } else {
                            int firstPosition = CharPairState.firstRow * size + CharPairState.secondColumn;
                            int secondPosition = CharPairState.secondRow * size + CharPairState.firstColumn;
                            int position = CharPairState.index;
                            result[position] = table[firstPosition];
                            result[position + 1] = table[secondPosition];
                        }
                    }
                    CharPairState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    public static JSONObject buildEventJson(String str, AdController adController, boolean includeFlag, DeviceInfo deviceInfo) {
        JSONObject json = new JSONObject();
        try {
            if (includeFlag) {
                flowState = (flowSeed + 125) % 128;
                int length = TextUtils.lastIndexOf("", '0') + 3;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                json.put(decodePairs(length, (byte) (126 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        "").intern(), true);
            }
            if (deviceInfo.isEnabled()) {
                flowState = (flowSeed + 121) % 128;
                int length = TextUtils.indexOf("", '0') + 6;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                json.put(decodePairs(length, (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        "").intern(), true);
            }
            int length = TextUtils.indexOf("", "", 0) + 4;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            json.put(decodePairs(length,
                    (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 25),
                    "").intern(), str);
        } catch (JSONException e) {
            ErrorLogger.logException(decodePairs(25 - TextUtils.indexOf("", '0'), (byte) (Color.blue(0) + 39),
                    "").intern(),
                    decodePairs(51 - Color.blue(0), (byte) (Color.rgb(0, 0, 0) + 16777341),
                    "").intern(), e);
        }
        JsonUtils.merge(json, adController.getAdData());
        JsonUtils.merge(json, adController.getExtraData());
        return json;
    }
}
