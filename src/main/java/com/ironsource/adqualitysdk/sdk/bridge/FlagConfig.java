/*
 * Reads two booleans and one text from a JSONObject in the constructor and exposes them through
 * getters. Each key is produced by decryptString from a key number XORed with keySeed. The getters
 * share the static counters cursorA and cursorB, stepping them modulo 128 and returning only when
 * the parity check passes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

/**
 * A flag of a SectionConfig, read from its JSON: two flags and a text.
 */
public final class FlagConfig {
    private boolean flagOne;
    private String textValue;
    private boolean flagTwo;

    /**
     * Reads the flag from its JSON.
     *
     * @param source Json.
     */
    public FlagConfig(JSONObject source) {
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0, so the key number is 8783; optBoolean gives false when the key
        // is absent.
        this.flagOne = source.optBoolean(decryptString("", (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 8783).intern());
        // combineMeasuredStates(0, 0) is 0, which leaves the key number at 44293.
        this.flagTwo = source.optBoolean(decryptString("", View.combineMeasuredStates(0, 0) + 44293).intern());
        this.textValue = ConfigTextDecoder.decode(source.optString(decryptString("", 2287 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()));
    }

    /**
     * Get flagTwo.
     *
     * @return boolean flag.
     */
    public final boolean isFlagTwo() {
        // From cursorA 0 the step is 91, which is odd, so the flag is returned and cursorB ends at
        // 27.
        int counter = cursorA;
        int next = counter + 91;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        boolean value = this.flagTwo;
        counter += 27;
        cursorB = counter % 128;
        return value;
    }

    /**
     * Get text value.
     *
     * @return String text.
     */
    public final String getTextValue() {
        // From cursorB 1 both steps, 70 and 78, are even, so the text is returned; an odd step
        // divides by zero instead.
        int counter = cursorB;
        int next = counter + 69;
        cursorA = next % 128;
        String value;
        if (next % 2 != 0) {
            value = this.textValue;
            int trap = 99 / 0;
        } else {
            value = this.textValue;
        }
        counter += 77;
        cursorA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 53 / 0;
        }
        return value;
    }

    /**
     * Get flagOne.
     *
     * @return boolean flag.
     */
    public final boolean isFlagOne() {
        // From cursorA 0, cursorB becomes 125 and the next step is 132, which is even, so the flag
        // is returned with cursorA at 4.
        int counter = cursorB = (cursorA + 125) % 128;
        boolean value = this.flagOne;
        int next = counter + 7;
        cursorA = next % 128;
        if (next % 2 != 0) {
            int trap = 13 / 0;
        }
        return value;
    }

    // Rolling counters updated by every accessor
    private static int cursorB;
    private static int cursorA;

    private static long keySeed;

    /**
     * Character i of the result is source[i] XOR key * i XOR keySeed, cut to 16 bits; the loop
     * index and the key are kept in StringDecoderState and used only while its lock is held.
     */
    private static String decryptString(String source, int key) {
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        synchronized (StringDecoderState.lock) {
            StringDecoderState.key = key;
            char[] decoded = new char[chars.length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < decoded.length) {
                decoded[StringDecoderState.index] = (char) (chars[StringDecoderState.index] ^ StringDecoderState.key * StringDecoderState.index ^ keySeed);
                int position = StringDecoderState.index;
                StringDecoderState.index = position + 1;
            }
            return new String(decoded);
        }
    }

    static {
        cursorA = 0;
        cursorB = 1;
        keySeed = 79945974329677157L;
    }

}
