package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A section of the script's configuration, read from its JSON: its name and label, an enabled flag,
 * tags, ad type configurations, flags and the script's functions it runs.
 */
public final class SectionConfig {
    private String labelText;
    private String rawName;
    private List<AdTypeConfig> adConfigs;
    private Map<String, FlagConfig> flagMap;
    private boolean enabledFlag;
    private Map<String, BridgeFunction> entryMap;
    private List<String> tagList;

    /**
     * Reads the section from its JSON.
     *
     * @param name         Value handed to every entry map item.
     * @param jsonSource   Value stored as the raw name.
     * @param jsonInput    JSON object to be parsed.
     */
    public SectionConfig(String name, String jsonSource, JSONObject jsonInput) {
        this.rawName = ConfigTextDecoder.decode(jsonSource);
        this.labelText = ConfigTextDecoder.decode(jsonInput.optString(decryptString("", 53401 - KeyEvent.getDeadChar(0, 0)).intern()));
        this.enabledFlag = jsonInput.optBoolean(decryptString("", 3727 - Drawable.resolveOpacity(0, 0)).intern());
        this.tagList = SectionConfig.orEmptyList(JsonUtils.toList(jsonInput.optJSONArray(decryptString("", 32507 - (android.os.Process.myTid() >> 22)).intern()), new TagConverter()));
        long uptimeMillis = SystemClock.uptimeMillis();
        this.adConfigs = SectionConfig.orEmptyList(JsonUtils.toList(jsonInput.optJSONArray(decryptString("", 34040 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1))).intern()), new AdTypeConverter()));
        this.flagMap = SectionConfig.orEmptyMap(JsonUtils.toMap(jsonInput.optJSONObject(decryptString("", 30467 + KeyEvent.keyCodeFromString("")).intern()), new FlagConverter()));
        this.entryMap = SectionConfig.orEmptyMap(JsonUtils.toMap(jsonInput.optJSONObject(decryptString("", 26189 + Gravity.getAbsoluteGravity(0, 0)).intern()), new EntryConverter(name)));
    }

    /**
     * Returns the list, or a new empty list when it is null.
     *
     * @param list List.
     * @return the given list or an empty one.
     */
    private static <T> List<T> orEmptyList(List<T> list) {
        int next = cursorA + 9;
        cursorB = next % 128;
        if (next % 2 != 0) {
            int trap = 42 / 0;
            if (list != null) {
                return list;
            }
        } else if (list != null) {
            return list;
        }
        ArrayList<T> arrayList = new ArrayList<T>();
        int after = cursorA + 33;
        cursorB = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return arrayList;
    }

    private static <K, V> Map<K, V> orEmptyMap(Map<K, V> map) {
        if (map != null) {
            int next = cursorB + 85;
            int counter = next % 128;
            cursorA = counter;
            if (next % 2 == 0) {
                int trap = 13 / 0;
            }
            counter += 69;
            cursorB = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return map;
        }
        HashMap<K, V> hashMap = new HashMap<K, V>();
        return hashMap;
    }

    /**
     * Get adConfigs list.
     *
     * @return the ad type configurations.
     */
    public final List<AdTypeConfig> getAdConfigs() {
        int counter = cursorB = (cursorA + 41) % 128;
        List<AdTypeConfig> list = this.adConfigs;
        cursorA = (counter + 93) % 128;
        return list;
    }


    public final Map<String, FlagConfig> getFlagMap() {
        int next = cursorB + 101;
        int counter = next % 128;
        cursorA = counter;
        if (next % 2 == 0) {
            throw null;
        }
        Map<String, FlagConfig> map = this.flagMap;
        counter += 61;
        cursorB = counter % 128;
        return map;
    }

    /**
     * Get enabled value.
     *
     * @return boolean Flag.
     */
    public final boolean isEnabledFlag() {
        int next = cursorB + 19;
        cursorA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.enabledFlag;
    }

    /**
     * Get entryMap.
     *
     * @return the entry map.
     */
    public final Map<String, BridgeFunction> getEntryMap() {
        int counter = cursorB;
        Map<String, BridgeFunction> map = this.entryMap;
        int next = counter + 29;
        cursorA = next % 128;
        if (next % 2 == 0) {
            int trap = 79 / 0;
        }
        return map;
    }

    public final List<String> getTagList() {
        int counter = cursorA;
        int next = counter + 35;
        cursorB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        List<String> list = this.tagList;
        int after = counter + 3;
        cursorB = after % 128;
        if (after % 2 != 0) {
            int trap = 3 / 0;
        }
        return list;
    }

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

    // Rolling counters updated by every accessor
    private static int cursorB;
    private static long keySeed;
    private static int cursorA;

    static {
        cursorB = 0;
        keySeed = -2532941229875842277L;
        cursorA = 1;
    }

    public final String getLabelText() {
        int counter = cursorA = (cursorB + 119) % 128;
        String value = this.labelText;
        int next = counter + 1;
        cursorB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Gets name.
     *
     * @return String name.
     */
    public final String getRawName() {
        int next = cursorA + 39;
        cursorB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.rawName;
    }

    /**
     * Reads a flag of a SectionConfig from its JSON.
     */
    static final class FlagConverter implements JsonUtils.Converter<FlagConfig> {
        @Override
        public FlagConfig convert(Object value) {
            return new FlagConfig((JSONObject) value);
        }
    }

    /**
     * Reads a tag of a SectionConfig from its JSON.
     */
    static final class TagConverter implements JsonUtils.Converter<String> {
        @Override
        public String convert(Object value) {
            return (String) value;
        }
    }

    /**
     * Reads an ad type's configuration of a SectionConfig from its JSON.
     */
    static final class AdTypeConverter implements JsonUtils.Converter<AdTypeConfig> {
        @Override
        public AdTypeConfig convert(Object value) {
            return new AdTypeConfig((JSONObject) value);
        }
    }

    /**
     * Reads an entry of a SectionConfig, a function of the script, for the call of the given name. An
     * entry is the script's encoded source: decoding it is hidden, and the compiler of the script is
     * not part of this build.
     */
    static final class EntryConverter implements JsonUtils.Converter<BridgeFunction> {
        private final String name;

        EntryConverter(String name) {
            this.name = name;
        }

        @Override
        public BridgeFunction convert(Object value) {
            ConfigTextDecoder.decode((String) value);
            throw new UnsupportedOperationException("the script compiler is not part of this build: " + name);
        }
    }
}
