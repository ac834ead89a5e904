/*
 * Reads one ad type's settings from a JSONObject in the constructor and hands them back through
 * getters. Each JSON key comes from decryptChars, which XORs entries of a static character pool
 * with a per-position seed mask and a per-call key under a shared lock. Each getter also steps the
 * static counters cursorA and cursorB modulo 128 and returns its field only when the parity check
 * passes, so calls on any instance change the outcome of later calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The configuration of an ad type in a section of the script's configuration, read from its JSON:
 * the ad type, three texts, a nested object and a list of items.
 */
public final class AdTypeConfig {
    private JSONObject nestedJson;
    private String tertiaryText;
    private List<String> itemList;
    private String primaryText;
    private String secondaryText;
    /**
     * Stays UNKNOWN unless the constructor reads non-empty ad type text.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;

    /**
     * Reads the configuration from its JSON.
     *
     * @param source Data model.
     */
    public AdTypeConfig(JSONObject source) {
        primaryText = ConfigTextDecoder.decode(source.optString(decryptChars((char) (AndroidCharacter.getMirror('0') + 15822), 3 - MotionEvent.axisFromString(""), Color.green(0)).intern()));
        String adTypeText = ConfigTextDecoder.decode(source.optString(decryptChars((char) (48 - AndroidCharacter.getMirror('0')), 6 - (ViewConfiguration.getTouchSlop() >> 8), android.os.Process.getGidForName("") + 5).intern()));
        // TextUtils.isEmpty covers both null and empty text, and either leaves adType at UNKNOWN;
        // any other text must be a decimal int, or Integer.parseInt throws NumberFormatException
        // out of the constructor.
        if (!TextUtils.isEmpty(adTypeText)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeText));
        }
        char nestedKey = (char) (26610 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int nestedLength = 6 - Color.argb(0, 0, 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and the key starts at offset 10;
        // optJSONObject leaves nestedJson null when the key is absent or its value is not an
        // object.
        this.nestedJson = source.optJSONObject(decryptChars(nestedKey, nestedLength, 10 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        this.itemList = JsonUtils.optStringList(source, decryptChars((char) (49396 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)), 10 - Color.green(0), 16 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new ArrayList());
        float maxVolume = AudioTrack.getMaxVolume();
        float secondComplexToFloat = TypedValue.complexToFloat(0);
        this.secondaryText = ConfigTextDecoder.decode(source.optString(decryptChars((char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 1), (secondComplexToFloat > 0.0f ? 1 : secondComplexToFloat == 0.0f ? 0 : -1) + 10, TextUtils.getTrimmedLength("") + 26).intern()));
        this.tertiaryText = ConfigTextDecoder.decode(source.optString(decryptChars((char) (8857 - (ViewConfiguration.getScrollBarSize() >> 8)), View.MeasureSpec.getMode(0) + 14, TextUtils.indexOf("", "") + 36).intern()));
    }

    /**
     * From the initial cursorB of 1 the step is 40, which is even, so the text is returned and
     * cursorA ends at 42.
     */
    public final String getTertiaryText() {
        int counter = cursorB;
        int next = counter + 39;
        cursorA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String value = this.tertiaryText;
        counter += 41;
        cursorA = counter % 128;
        return value;
    }

    /**
     * Returns the primary text value.
     *
     * @return the primary text.
     */
    public final String getPrimaryText() {
        // Both steps must be even: from cursorB 1 they are 106 and 36, so the text is returned; an
        // odd step divides by zero instead.
        int counter = cursorB;
        int next = counter + 105;
        cursorA = next % 128;
        String value;
        if (next % 2 != 0) {
            value = this.primaryText;
            int trap = 19 / 0;
        } else {
            value = this.primaryText;
        }
        counter += 35;
        cursorA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 32 / 0;
        }
        return value;
    }

    public final JSONObject getNestedJson() {
        int next = cursorA + 15;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.nestedJson;
    }

    /**
     * Gets the type of advertisement.
     *
     * @return the ad type.
     */
    public final ISAdQualityAdType getAdType() {
        // Sets cursorB to cursorA + 1 before testing cursorB + 103; from cursorA 0 that sum is
        // 104, which is even, so adType is returned.
        int counter = cursorB = (cursorA + 1) % 128;
        ISAdQualityAdType value = this.adType;
        int next = counter + 103;
        cursorA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns the list of items.
     *
     * @return the item list.
     */
    public final List<String> getItemList() {
        // From cursorB 1 the step is 46, which is even; cursorB then becomes 143 mod 128, which is
        // 15.
        int next = cursorB + 45;
        int counter = next % 128;
        cursorA = counter;
        if (next % 2 != 0) {
            throw null;
        }
        List<String> list = this.itemList;
        counter += 97;
        cursorB = counter % 128;
        return list;
    }

    /**
     * Getter for advertisement secondary text.
     *
     * @return the secondary text.
     */
    public final String getSecondaryText() {
        // Needs an odd first step and an even second: from cursorA 0 these are 87 and 120, leaving
        // cursorB at 87 and cursorA at 120.
        int next = cursorA + 87;
        int counter = next % 128;
        cursorB = counter;
        if (next % 2 == 0) {
            throw null;
        }
        String value = this.secondaryText;
        counter += 33;
        cursorA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Character i is charPool[offset + i] XOR i * keySeed XOR key, cut to 16 bits, so offset +
     * length must stay within charPool. The loop index lives in CharDecodeState and is touched
     * only while its lock is held.
     */
    private static String decryptChars(char key, int length, int offset) {
        synchronized (CharDecodeState.lock) {
            char[] chars = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < chars.length) {
                chars[CharDecodeState.index] = (char) (charPool[offset + CharDecodeState.index] ^ CharDecodeState.index * keySeed ^ (long) key);
                CharDecodeState.index = CharDecodeState.index + 1;
            }
            return new String(chars);
        }
    }

    // Rolling counters updated by every accessor
    private static int cursorA;
    private static long keySeed;
    private static char[] charPool;
    private static int cursorB;

    static {
        charPool = new char[]{};
        keySeed = -1041990524981172208L;
        cursorB = 1;
    }

}
