/*
 * Reads five client settings from a JSONObject once, in the constructor, and exposes them through
 * getters; a null JSONObject leaves the four strings null and the flag false. Each JSON key comes
 * from decryptString, which rebuilds text from a static pool as a running sum of decoded deltas
 * under DecoderState.lock. Getters also step the shared static counters cursorA and cursorB modulo
 * 128, and all but getValueText throw instead of returning when a step has the wrong parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

/**
 * The client's configuration, read from its JSON: a name, a key, a value and a tag text, and an
 * enabled flag.
 */
public final class ClientConfig {
    private String tagValue;
    private boolean enabledFlag;
    private String nameValue;
    private String keyValue;
    private String valueText;

    /**
     * Reads the configuration from its JSON, when there is one.
     *
     * @param jsonInput JSONObject field, the source.
     */
    public ClientConfig(JSONObject jsonInput) {

        if (jsonInput != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // With JSON present, optString turns an absent key into an empty string, so these
            // string fields end up null only when jsonInput was null.
            nameValue = jsonInput.optString(decryptString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1784843005,
                    (short) (Color.alpha(0) - 11), 80675666 - Color.rgb(0, 0, 0),
                    (byte) (-31 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) - 103).intern());
            int keyCharOffset = 1784842986 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            long secondZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // getPackedPositionForChild(0, 0) sets the top bit for a child position, so it is
            // negative and the last argument works out to -104 + 1 = -103, the case where the
            // count is read from the pool.
            keyValue = jsonInput.optString(decryptString(keyCharOffset,
                    (short) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 37),
                    97452890 - (secondZoomTimeout < 0L ? -1 : secondZoomTimeout == 0L ? 0 : 1),
                    (byte) (-46 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    -104 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern());
            int valueCharOffset = 1784842988 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            long thirdZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long secondGlobalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            valueText = jsonInput.optString(decryptString(valueCharOffset,
                    (short) ((thirdZoomTimeout < 0L ? -1 : thirdZoomTimeout == 0L ? 0 : 1) + 18),
                    97452896 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    (byte) ((secondGlobalActionKeyTimeout < 0L ? -1 : secondGlobalActionKeyTimeout == 0L ? 0 : 1) + 66),
                    -103 - TextUtils.getCapsMode("", 0, 0)).intern());
            tagValue = jsonInput.optString(decryptString(TextUtils.indexOf("", '0', 0) + 1784843007,
                    (short) (109 - (android.os.Process.myPid() >> 22)), TextUtils.indexOf("", '0', 0) + 97452901,
                    (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 47),
                    KeyEvent.keyCodeFromString("") - 103).intern());
            int flagCharOffset = 1784843003 - TextUtils.indexOf("", '0', 0);
            short flagDelta = (short) (TextUtils.getTrimmedLength("") - 37);
            // getMode(0) is 0, so the start is 97452907; adding indexBase gives pool index 25,
            // where the stored count is read.
            int flagStart = 97452907 - View.MeasureSpec.getMode(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // getPackedPositionChild(0L) is -1 for a group position, so the length is -103;
            // optBoolean yields false when the key is absent or its value is not a boolean.
            enabledFlag = jsonInput.optBoolean(decryptString(flagCharOffset, flagDelta, flagStart,
                    (byte) (114 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                    ExpandableListView.getPackedPositionChild(0L) - 102).intern());
        }
    }

    /**
     * Indicates whether client is enabled.
     *
     * @return True if enabled, otherwise false.
     */
    public final boolean isEnabledFlag() {
        // From cursorB 1 the step is 40, which is even, so the flag is returned and cursorA
        // becomes 40; an odd step divides by zero.
        int counter = cursorB;
        boolean value = enabledFlag;
        int next = counter + 39;
        cursorA = next % 128;
        if (next % 2 != 0) {
            int trap = 94 / 0;
        }
        return value;
    }

    /**
     * Needs an odd step from cursorA: from 0 it is 69, and cursorB is then overwritten with (0 +
     * 71) % 128 = 71.
     */
    public final String getKeyValue() {
        int counter = cursorA;
        int next = counter + 69;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String value = this.keyValue;
        counter += 71;
        cursorB = counter % 128;
        return value;
    }

    /**
     * Returns the tag value.
     *
     * @return the tag value.
     */
    public final String getTagValue() {
        int counter = cursorB;
        String value = tagValue;
        int next = counter + 25;
        cursorA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns the value text.
     *
     * @return the value text.
     */
    public final String getValueText() {
        // Only moves cursorB to (cursorA + 67) % 128 and has no parity check, so it always returns
        // the field.
        int counter = cursorA;
        String value = valueText;
        cursorB = (counter + 67) % 128;
        return value;
    }

    /**
     * Returns the name value.
     *
     * @return the name value.
     */
    public final String getNameValue() {
        // Both steps must be odd: from cursorA 0 they are 111 and 31, so the name is returned with
        // cursorB left at 31.
        int counter = cursorA;
        int next = counter + 111;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String value = nameValue;
        counter += 31;
        cursorB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 35 / 0;
        }
        return value;
    }

    /**
     * The count is length + offsetBase, and a count of -1 means the real count is stored in the
     * pool at indexBase + start. The first character is charOffset + charBias. Each later
     * character adds ((pool entry + delta) XOR key), taken as a byte or a short, to the character
     * before it. A count of 0 or below produces no characters.
     */
    private static String decryptString(int charOffset, short delta, int start, byte key, int length) {
        String result;
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = offsetBase;
            int count = length + bias;
            int fromPool = 0;
            // For example, a length of -103 plus an offsetBase of 102 gives -1, so the count comes
            // from the pool.
            if (count == -1) {
                fromPool = 1;
            }
            // A length of -1 means the real length is stored in the pool
            if (fromPool != 0) {
                byte[] bytes = bytePool;
                if (bytes != null) {
                    count = (byte) (bytes[indexBase + start] + bias);
                } else {
                    count = (short) (shortPool[indexBase + start] + bias);
                }
            }
            if (count > 0) {
                // Reading begins at the last encoded entry and moves down one entry per character,
                // count - 1 entries in all; when the count came from the pool, the extra fromPool
                // step keeps the count entry itself out of the read range.
                DecoderState.index = start + count - 2 + indexBase + fromPool;
                DecoderState.key = key;
                builder.append(DecoderState.current = (char) (charOffset + charBias));
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                while (DecoderState.count < count) {
                    byte[] bytes = bytePool;
                    if (bytes != null) {
                        byte encoded = bytes[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (encoded + delta) ^ DecoderState.key));
                    } else {
                        short encoded = shortPool[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (encoded + delta) ^ DecoderState.key));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Rolling counters updated by every accessor
    private static int cursorA;
    private static int cursorB;

    private static int indexBase;
    private static int charBias;
    private static byte[] bytePool;

    static {
        cursorB = 1;
        indexBase = -97452882;
        charBias = -1784842887;
        bytePool = new byte[]{};
        // offsetBase is declared below this block; an initializer added to that declaration would
        // run after this block and overwrite the 102.
        offsetBase = 102;
    }

    private static int offsetBase;

    private static short[] shortPool;
}
