/*
 * Holds the data for one event and serves it to a string-keyed command bridge. There are five
 * lists of distinct strings (ids, names, tokens, urls, hosts), one JSON payload object for
 * single-valued fields, and two optional InfoBlock values. handleCommand turns a command name into
 * a number, then routes that number to a getter, an adder or a setter, taking arguments from the
 * call's list through BridgeFunctionBase.getArg. toJson merges everything that is non-empty into
 * one JSONObject. The static fields flowState and flowCounter are shared by every instance, and
 * each write to them is reduced modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload extends BridgeFunctionBase implements CommandHandler {
    /**
     * Long mask XORed into every character in decodeXor; only its low 16 bits survive the final
     * char cast.
     */
    private static long xorKey = -2811609093604556883L;
    /**
     * Shared by all instances and starts at 0; every assignment takes a sum modulo 128, so it
     * stays in 0..127.
     */
    private static int flowCounter;
    /**
     * Starts at 1 and, like flowCounter, is only ever assigned values reduced modulo 128.
     */
    private static int flowState = 1;
    /**
     * Key material for decodeBlock, which clones it on each call so the static array itself is
     * never handed to BlockCipher.expandKey.
     */
    private static int[] cipherKey = {};
    /**
     * Each list holds non-empty strings with no repeats, in insertion order, as long as it is
     * filled through addIfAbsent; the list getters return these live lists, so callers can also
     * change them directly.
     */
    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final List<String> tokens = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private final List<String> hosts = new ArrayList<>();
    /**
     * Stores the single-valued fields (id, name, token, url, host, tag) under JsonKeys names;
     * setPayload replaces the whole object.
     */
    private JSONObject payload = new JSONObject();
    /**
     * Both blocks stay null until set; their setters ignore null, so a block that has been set
     * cannot be cleared through this class.
     */
    private InfoBlock deviceInfo = null;
    private InfoBlock sessionInfo = null;

    /**
     * Builds a fresh snapshot in which each entry is optional: a null block, an empty list or an
     * empty payload adds no key. For example, with ids ["a"], everything else empty and no blocks,
     * the result is just {ID: ["a"]}.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            InfoBlock device = this.deviceInfo;
            if (device != null) {
                json.put(JsonKeys.DEVICE_INFO, device.toJson());
            }
            InfoBlock session = this.sessionInfo;
            if (session != null) {
                flowState = (flowCounter + 27) % 128;
                json.put(JsonKeys.SESSION_INFO, session.toJson());
            }
            if (this.ids.size() > 0) {
                json.put(JsonKeys.ID, new JSONArray(this.ids));
            }
            if (this.names.size() > 0) {
                json.put(JsonKeys.NAME, new JSONArray(this.names));
            }
            if (this.tokens.size() > 0) {
                json.put(JsonKeys.TOKEN, new JSONArray(this.tokens));
            }
            if (this.urls.size() > 0) {
                // The urls list is written under the JsonKeys.TAG name, while the payload's own
                // url value is stored under JsonKeys.URL.
                json.put(JsonKeys.TAG, new JSONArray(this.urls));
            }
            if (this.hosts.size() > 0) {
                json.put(JsonKeys.HOST, new JSONArray(this.hosts));
                flowState = (flowCounter + 21) % 128;
            }
            // The payload is embedded as its serialized text through toString, not as a nested
            // object, and it is left out entirely when it has no keys.
            if (this.payload.length() > 0) {
                json.putOpt(JsonKeys.PAYLOAD, this.payload.toString());
            }
        } catch (JSONException unused) {
        }
        // If any put throws JSONException, the keys added before it stay in the result and the
        // later ones are skipped, so a partial object is returned instead of an error.
        return json;
    }

    /**
     * Reads the tag from payload; optString gives an empty string when the key is absent, so this
     * never returns null.
     */
    private String getTag() {
        int step = flowState + 115;
        flowCounter = step % 128;
        String value;
        if (step % 2 != 0) {
            value = this.payload.optString(JsonKeys.TAG);
            int trap = 14 / 0;
        } else {
            value = this.payload.optString(JsonKeys.TAG);
        }
        flowCounter = (flowState + 63) % 128;
        return value;
    }

    /**
     * Returns the live payload object, not a snapshot, so a caller's changes to it show up in
     * later toJson output.
     */
    private JSONObject getPayload() {
        int current = flowCounter;
        JSONObject json = this.payload;
        flowState = (current + 59) % 128;
        return json;
    }

    /**
     * Returns the payload's url value, or an empty string when none has been set.
     */
    private String getUrl() {
        flowCounter = (flowState + 119) % 128;
        String value = this.payload.optString(JsonKeys.URL);
        flowCounter = (flowState + 65) % 128;
        return value;
    }

    /**
     * Returns the payload's token value; the token list filled by addToken is separate and not
     * consulted.
     */
    private String getToken() {
        flowCounter = (flowState + 107) % 128;
        String value = this.payload.optString(JsonKeys.TOKEN);
        flowState = (flowCounter + 79) % 128;
        return value;
    }

    /**
     * Stores the url in payload; org.json's put removes the key when the value is null. A
     * JSONException makes the method return without further state changes.
     */
    private void setUrl(String str) {
        flowCounter = (flowState + 11) % 128;
        try {
            this.payload.put(JsonKeys.URL, str);
        } catch (JSONException unused) {
            return;
        }
        int step = flowCounter + 95;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the single host string from payload, which is independent of the hosts list.
     */
    private String getHost() {
        int step = flowState + 5;
        flowCounter = step % 128;
        String value;
        if (step % 2 != 0) {
            value = this.payload.optString(JsonKeys.HOST);
            int trap = 18 / 0;
        } else {
            value = this.payload.optString(JsonKeys.HOST);
        }
        return value;
    }

    /**
     * Writes the single host value into payload, replacing any earlier value; the hosts list is
     * untouched.
     */
    private void setHost(String str) {
        int step = flowCounter + 7;
        flowState = step % 128;
        int parity = step % 2;
        try {
            this.payload.put(JsonKeys.HOST, str);
        } catch (JSONException unused) {
            return;
        }
        if (parity == 0) {
            int trap = 26 / 0;
        }
        int after = flowState + 85;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads the single id from payload; the ids list is a separate store.
     */
    private String getId() {
        flowState = (flowCounter + 75) % 128;
        String value = this.payload.optString(JsonKeys.ID);
        int step = flowCounter + 107;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * May return null when no session block has been set; handleCommand checks for that before
     * calling toJson.
     */
    private InfoBlock getSessionInfo() {
        int current = flowCounter;
        InfoBlock info = this.sessionInfo;
        int step = current + 95;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return info;
    }

    /**
     * Returns the stored device block, which is null until setDeviceInfo receives a non-null
     * value.
     */
    private InfoBlock getDeviceInfo() {
        int current = flowCounter;
        InfoBlock info = this.deviceInfo;
        int step = current + 43;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return info;
    }

    /**
     * Returns the live hosts list, so edits by the caller bypass the de-duplication done by
     * addIfAbsent.
     */
    private List<String> getHosts() {
        int current = flowCounter = (flowState + 13) % 128;
        List<String> list = this.hosts;
        flowState = (current + 113) % 128;
        return list;
    }

    /**
     * Returns the live ids list that toJson serializes under JsonKeys.ID.
     */
    private List<String> getIds() {
        int step = flowState + 17;
        int current = step % 128;
        flowCounter = current;
        List<String> list;
        if (step % 2 != 0) {
            list = this.ids;
            int trap = 24 / 0;
        } else {
            list = this.ids;
        }
        current += 95;
        flowState = current % 128;
        return list;
    }

    /**
     * Returns the live tokens list; the single token string in payload is unaffected.
     */
    private List<String> getTokens() {
        int current = flowCounter;
        List<String> list = this.tokens;
        int step = current + 115;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Returns the live urls list, which toJson writes under the TAG key.
     */
    private List<String> getUrls() {
        int current = flowCounter = (flowState + 59) % 128;
        List<String> list = this.urls;
        int step = current + 21;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 93 / 0;
        }
        return list;
    }

    /**
     * Returns the live names list.
     */
    private List<String> getNames() {
        int step = flowState + 65;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.names;
    }

    /**
     * Sets the payload's token value; a JSONException ends the method early and skips the final
     * counter update.
     */
    private void setToken(String str) {
        flowCounter = (flowState + 1) % 128;
        try {
            this.payload.put(JsonKeys.TOKEN, str);
        } catch (JSONException unused) {
            return;
        }
        flowCounter = (flowState + 79) % 128;
    }

    /**
     * Writes the name into payload under JsonKeys.NAME, overwriting any earlier name.
     */
    private void setName(String str) {
        int step = flowState + 43;
        flowCounter = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                this.payload.put(JsonKeys.NAME, str);
                return;
            }
            this.payload.put(JsonKeys.NAME, str);
        } catch (JSONException unused) {
            return;
        }
        throw null;
    }

    /**
     * Stores the tag under JsonKeys.TAG inside payload; this is distinct from the TAG key that
     * toJson uses for the urls list.
     */
    private void setTag(String str) {
        int step = flowCounter + 123;
        flowState = step % 128;
        int parity = step % 2;
        try {
            this.payload.put(JsonKeys.TAG, str);
        } catch (JSONException unused) {
            return;
        }
        if (parity == 0) {
            int trap = 55 / 0;
        }
        int after = flowCounter + 73;
        flowState = after % 128;
        if (after % 2 == 0) {
            int trap = 57 / 0;
        }
    }

    /**
     * Writes the single id into payload under JsonKeys.ID.
     */
    private void setId(String str) {
        int step = flowState + 41;
        flowCounter = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                this.payload.put(JsonKeys.ID, str);
                return;
            }
            this.payload.put(JsonKeys.ID, str);
        } catch (JSONException unused) {
            return;
        }
        int trap = 39 / 0;
    }

    /**
     * Merges the given strings into ids; null or empty entries and values already present are
     * skipped by addIfAbsent.
     */
    private void addAllIds(List<String> list) {
        flowState = (flowCounter + 77) % 128;
        addAllIfAbsent(list, this.ids);
        int step = flowCounter + 33;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Merges a list into tokens with the same de-duplication as the other addAll methods.
     */
    private void addAllTokens(List<String> list) {
        int step = flowCounter + 3;
        flowState = step % 128;
        if (step % 2 == 0) {
            addAllIfAbsent(list, this.tokens);
            int trap = 35 / 0;
        } else {
            addAllIfAbsent(list, this.tokens);
        }
    }

    /**
     * Appends each new, non-empty name from the list to names.
     */
    private void addAllNames(List<String> list) {
        int step = flowCounter + 73;
        flowState = step % 128;
        if (step % 2 == 0) {
            addAllIfAbsent(list, this.names);
            throw null;
        }
        addAllIfAbsent(list, this.names);
    }

    /**
     * Adds one id when it is non-empty and not already present.
     */
    private void addId(String str) {
        int step = flowCounter + 105;
        flowState = step % 128;
        if (step % 2 == 0) {
            addIfAbsent(str, this.ids);
            throw null;
        }
        addIfAbsent(str, this.ids);
    }

    /**
     * Appends one name through addIfAbsent, so an empty string or a repeat leaves the list
     * unchanged.
     */
    private void addName(String str) {
        int step = flowState + 13;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            addIfAbsent(str, this.names);
            throw null;
        }
        addIfAbsent(str, this.names);
        int after = flowCounter + 103;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Adds one host to the hosts list, skipping empty values and repeats.
     */
    private void addHost(String str) {
        flowCounter = (flowState + 107) % 128;
        addIfAbsent(str, this.hosts);
        int step = flowState + 49;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 89 / 0;
        }
    }

    /**
     * Adds one url to the urls list with the usual de-duplication.
     */
    private void addUrl(String str) {
        flowState = (flowCounter + 125) % 128;
        addIfAbsent(str, this.urls);
        flowState = (flowCounter + 49) % 128;
    }

    /**
     * Appends one token to tokens if it is new and non-empty.
     */
    private void addToken(String str) {
        int step = flowState + 101;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            addIfAbsent(str, this.tokens);
            throw null;
        }
        addIfAbsent(str, this.tokens);
        int after = flowCounter + 99;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Merges a list of hosts into hosts, keeping first-seen order.
     */
    private void addAllHosts(List<String> list) {
        int step = flowCounter + 35;
        flowState = step % 128;
        if (step % 2 == 0) {
            addAllIfAbsent(list, this.hosts);
            int trap = 95 / 0;
        } else {
            addAllIfAbsent(list, this.hosts);
        }
        int after = flowCounter + 15;
        flowState = after % 128;
        if (after % 2 == 0) {
            int trap = 15 / 0;
        }
    }

    /**
     * Merges a list of urls into urls; a null list adds nothing.
     */
    private void addAllUrls(List<String> list) {
        flowState = (flowCounter + 75) % 128;
        addAllIfAbsent(list, this.urls);
        int step = flowState + 19;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reports as a boxed Boolean whether ids, names or hosts has any entry; tokens, urls, the
     * payload and the info blocks are not considered. For example, with ids and names empty and
     * hosts ["h"], the result is true.
     */
    private Object hasEntries() {
        int step = flowState + 11;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            this.ids.size();
            throw null;
        }
        boolean found;
        if (this.ids.size() <= 0) {
            int inner = flowCounter + 33;
            flowState = inner % 128;
            if (inner % 2 == 0) {
                this.names.size();
                throw null;
            }
            found = this.names.size() > 0 || this.hosts.size() > 0;
        } else {
            found = true;
        }
        return found;
    }

    /**
     * Appends value only when target is non-null, value is neither null nor empty
     * (TextUtils.isEmpty covers both), and no equal string is already present. contains is a
     * linear scan. For example, with target ["a"], "a" changes nothing and "b" gives ["a","b"].
     */
    private static void addIfAbsent(String value, List<String> target) {
        if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
            int step = flowState + 23;
            flowCounter = step % 128;
            int parity = step % 2;
            target.add(value);
            if (parity != 0) {
                throw null;
            }
        }
        // Runs on every call, whether or not the value was added.
        flowState = (flowCounter + 89) % 128;
    }

    /**
     * A null block is ignored, so an existing session block is kept.
     */
    private void setSessionInfo(InfoBlock infoBlock) {
        int current = flowState;
        int step = current + 35;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (infoBlock != null) {
            this.sessionInfo = infoBlock;
        }
        current += 101;
        flowCounter = current % 128;
    }

    /**
     * Replaces payload with whatever JsonUtils.copy returns for the argument, discarding every
     * value set earlier through the single-value setters.
     */
    private void setPayload(JSONObject json) {
        flowState = (flowCounter + 65) % 128;
        this.payload = JsonUtils.copy(json);
        int step = flowCounter + 73;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the block only when it is non-null, so a null argument keeps the previous device
     * block.
     */
    private void setDeviceInfo(InfoBlock infoBlock) {
        int current = flowState;
        flowCounter = (current + 19) % 128;
        if (infoBlock != null) {
            current += 45;
            flowCounter = current % 128;
            int parity = current % 2;
            this.deviceInfo = infoBlock;
            if (parity != 0) {
                throw null;
            }
        }
    }

    /**
     * A null list is ignored. Entries are fed to addIfAbsent in order, so repeats inside the input
     * collapse as well. For example, ["a","","a","b"] merged into an empty target gives ["a","b"].
     */
    private static void addAllIfAbsent(List<String> values, List<String> target) {
        flowState = (flowCounter + 117) % 128;
        if (values != null) {
            for (String value : values) {
                addIfAbsent(value, target);
                flowState = (flowCounter + 53) % 128;
            }
        }
    }

    /**
     * Returns the payload's name, or an empty string when the key is missing.
     */
    private String getName() {
        flowState = (flowCounter + 5) % 128;
        String value = this.payload.optString(JsonKeys.NAME);
        int step = flowState + 21;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return value;
    }

    // XOR-decodes an encoded string using a position-dependent key.
    private static String decodeXor(String str, int key) {
        // A null input leaves chars null, so reading chars.length below throws
        // NullPointerException.
        char[] chars = str != null ? str.toCharArray() : null;
        // The key and the running position live in static CipherState fields, so the lock keeps
        // concurrent decodes from overwriting each other's state.
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] result = new char[chars.length];
            CipherState.position = 0;
            while (true) {
                int position = CipherState.position;
                if (position >= chars.length) {
                    return new String(result);
                }
                // Multiplication binds tighter than XOR, so each output char is chars[i] ^ (key *
                // i) ^ xorKey, computed as a long and cut down to 16 bits. At i = 0 the key term
                // is zero, so the first char depends only on xorKey.
                result[position] = (char) (int) (chars[position] ^ CipherState.key * position ^ xorKey);
                CipherState.position++;
            }
        }
    }

    // Resolves the command name to a handler index, then dispatches to it.
    @Override
    public final Object handleCommand(String str, List<Object> list, CallContext callContext) {
        // Stays -1 when no name matches, which falls to the default case and makes the method
        // return null.
        int command = -1;
        // The hash code only narrows the candidates; each case still needs an exact equals match,
        // so a different string that shares a hash leaves command at -1.
        switch (str.hashCode()) {
            case -1836320845:
                if (str.equals(decodeBlock(new int[]{}, Color.green(0) + 12).intern())) {
                    command = 7;
                }
                break;
            case -1833890347: {
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeXor("",
                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 43116).intern())) {
                    command = 9;
                }
                break;
            }
            case -1803337567:
                if (str.equals(decodeXor("", Drawable.resolveOpacity(0, 0) + 43867).intern())) {
                    command = 27;
                }
                break;
            case -1712168770: {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeXor("",
                        11743 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern())) {
                    command = 14;
                }
                break;
            }
            case -1409157227:
                if (str.equals(decodeXor("", 35671 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    command = 0;
                }
                break;
            case -1362450249:
                if (str.equals(decodeXor("", (ViewConfiguration.getLongPressTimeout() >> 16) + 41507).intern())) {
                    command = 33;
                }
                break;
            case -1273813711: {
                float friction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeBlock(new int[]{}, 18 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1))
                        .intern())) {
                    int step = flowCounter + 19;
                    flowState = step % 128;
                    command = step % 2 == 0 ? 54 : 23;
                }
                break;
            }
            case -1249364341:
                if (str.equals(decodeXor("", ImageFormat.getBitsPerPixel(0) + 224).intern())) {
                    command = 31;
                }
                break;
            case -1245993915:
                if (str.equals(decodeXor("", View.resolveSizeAndState(0, 0, 0) + 11131).intern())) {
                    command = 22;
                }
                break;
            case -1190960472: {
                float complexValue = TypedValue.complexToFloat(0);
                if (str.equals(decodeXor("",
                        28901 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)).intern())) {
                    flowState = (flowCounter + 45) % 128;
                    command = 29;
                }
                break;
            }
            case -1099149698:
                if (str.equals(decodeBlock(new int[]{}, 22 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    command = 6;
                }
                break;
            case -1091371232:
                if (str.equals(decodeXor("", 6066 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    flowState = (flowCounter + 41) % 128;
                    command = 8;
                }
                break;
            case -1016025794:
                if (str.equals(decodeXor("", 14653 - View.MeasureSpec.getMode(0)).intern())) {
                    command = 10;
                }
                break;
            case -924327250:
                if (str.equals(decodeXor("", MotionEvent.axisFromString("") + 24750).intern())) {
                    command = 12;
                }
                break;
            case -905814529:
                if (str.equals(decodeXor("", KeyEvent.keyCodeFromString("") + 63761).intern())) {
                    flowCounter = (flowState + 97) % 128;
                    command = 32;
                }
                break;
            case -890333697:
                if (str.equals(decodeXor("", 41926 - TextUtils.indexOf("", '0', 0)).intern())) {
                    command = 5;
                }
                break;
            case -887729623:
                if (str.equals(decodeBlock(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 13).intern())) {
                    command = 1;
                }
                break;
            case -869156349:
                if (str.equals(decodeBlock(new int[]{}, TextUtils.getOffsetAfter("", 0) + 6).intern())) {
                    int step = flowCounter + 41;
                    flowState = step % 128;
                    command = step % 2 == 0 ? 103 : 34;
                }
                break;
            case -747967915:
                if (str.equals(decodeXor("", 43391 - Color.red(0)).intern())) {
                    command = 13;
                }
                break;
            case -333660891:
                if (str.equals(decodeBlock(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 18).intern())) {
                    command = 24;
                }
                break;
            case -259609707:
                if (str.equals(decodeXor("", 33457 - Drawable.resolveOpacity(0, 0)).intern())) {
                    command = 28;
                }
                break;
            case -140869031:
                if (str.equals(decodeBlock(new int[]{}, View.MeasureSpec.getSize(0) + 18).intern())) {
                    command = 20;
                }
                break;
            case 20418827:
                if (str.equals(decodeBlock(new int[]{}, android.os.Process.getGidForName("") + 16).intern())) {
                    command = 17;
                }
                break;
            case 108267695:
                if (str.equals(decodeBlock(new int[]{}, 16 - KeyEvent.normalizeMetaState(0)).intern())) {
                    command = 25;
                }
                break;
            case 177098421:
                if (str.equals(decodeBlock(new int[]{}, 10 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    command = 15;
                }
                break;
            case 213978610:
                if (str.equals(decodeBlock(new int[]{}, 21 - TextUtils.indexOf("", '0')).intern())) {
                    command = 18;
                }
                break;
            case 779164621:
                if (str.equals(decodeXor("", TextUtils.indexOf("", "") + 64513).intern())) {
                    command = 19;
                }
                break;
            case 801466981:
                if (str.equals(decodeBlock(new int[]{}, 13 - View.getDefaultSize(0, 0)).intern())) {
                    flowState = (flowCounter + 65) % 128;
                    command = 11;
                }
                break;
            case 1195083870:
                if (str.equals(decodeBlock(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 12).intern())) {
                    command = 16;
                }
                break;
            case 1323380041: {
                long uptime = SystemClock.uptimeMillis();
                if (str.equals(decodeXor("", (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 13522).intern())) {
                    command = 2;
                }
                break;
            }
            case 1340011123:
                if (str.equals(decodeXor("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 57697).intern())) {
                    flowCounter = (flowState + 35) % 128;
                    command = 3;
                }
                break;
            case 1345250484:
                if (str.equals(decodeXor("", 47869 - TextUtils.indexOf("", "", 0)).intern())) {
                    command = 30;
                }
                break;
            case 1939710523:
                if (str.equals(decodeBlock(new int[]{}, 16 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    command = 26;
                }
                break;
            case 2108820561:
                if (str.equals(decodeXor("", 24316 - MotionEvent.axisFromString("")).intern())) {
                    command = 21;
                }
                break;
            case 2109208793:
                if (str.equals(decodeXor("", 11483 - (android.os.Process.myTid() >> 22)).intern())) {
                    flowCounter = (flowState + 87) % 128;
                    command = 4;
                }
                break;
            default:
                break;
        }
        // Query commands return a value directly, while add and set commands break out of the
        // switch and end with a null return.
        switch (command) {
            case 0:
                return getIds();
            case 1:
                return getNames();
            case 2:
                return getHosts();
            case 3:
                return getUrls();
            case 4:
                return getTokens();
            case 5: {
                // Converts the stored block to JSON on each call, or returns null when none is
                // set.
                InfoBlock device = getDeviceInfo();
                return device != null ? device.toJson() : null;
            }
            case 6: {
                InfoBlock session = getSessionInfo();
                return session != null ? session.toJson() : null;
            }
            case 7:
                // The first argument of the call is taken as the value to add or store.
                addId(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 8:
                // The raw List is read element by element as String in addAllIfAbsent, so every
                // element must be a String or the loop throws ClassCastException.
                addAllIds(BridgeFunctionBase.getArg(list, 0, List.class));
                break;
            case 9:
                addName(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 10:
                addAllNames(BridgeFunctionBase.getArg(list, 0, List.class));
                break;
            case 11:
                addToken(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 12:
                addAllTokens(BridgeFunctionBase.getArg(list, 0, List.class));
                break;
            case 13:
                addUrl(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 14:
                addAllUrls(BridgeFunctionBase.getArg(list, 0, List.class));
                break;
            case 15:
                addHost(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 16:
                addAllHosts(BridgeFunctionBase.getArg(list, 0, List.class));
                break;
            case 17:
                // The argument is unboxed with intValue, so it must be a non-null Integer; if
                // InfoBlock.fromValue yields null, setDeviceInfo keeps the old block.
                setDeviceInfo(InfoBlock.fromValue(BridgeFunctionBase.getArg(list, 0, Integer.class).intValue()));
                break;
            case 18:
                // Same as the device case, but it fills sessionInfo.
                setSessionInfo(InfoBlock.fromValue(BridgeFunctionBase.getArg(list, 0, Integer.class).intValue()));
                break;
            case 19:
                setId(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 20:
                return getId();
            case 21:
                setName(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 22:
                return getName();
            case 23:
                setHost(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 24:
                return getHost();
            case 25:
                setTag(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 26:
                return getTag();
            case 27:
                setToken(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 28:
                return getToken();
            case 29: {
                // Hands out the live payload object, so callers share it with this instance.
                JSONObject json = getPayload();
                int step = flowCounter + 31;
                flowState = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return json;
            }
            case 30:
                // Replaces the payload with a JSONObject argument; earlier single-value fields are
                // lost.
                setPayload(BridgeFunctionBase.getArg(list, 0, JSONObject.class));
                break;
            case 31:
                return getUrl();
            case 32:
                setUrl(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 33:
                // Returns the Boolean produced by hasEntries.
                return hasEntries();
            case 34:
                // Returns a full snapshot built by toJson.
                return toJson();
            default:
                break;
        }
        // Reached by every add or set command and by unknown names, so those calls always yield
        // null.
        return null;
    }

    // Decodes an encoded string with a 16-round Feistel block cipher.
    private static String decodeBlock(int[] data, int length) {
        // The left and right halves and the block index are static fields of BlockCipher, so the
        // whole decode runs under its lock.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each pair of ints forms one 64-bit block that yields four chars, so the output holds
            // two chars per int. The returned string keeps only the first length chars, so length
            // must not exceed data.length * 2.
            char[] output = new char[data.length << 1];
            // Round keys come from a fresh clone on each call, so expandKey works on a private
            // copy.
            int[] roundKeys = cipherKey.clone();
            BlockCipher.index = 0;
            while (true) {
                int index = BlockCipher.index;
                // The loop consumes two ints per block, so data must have an even length or
                // data[index + 1] goes past the end.
                if (index >= data.length) {
                    return new String(output, 0, length);
                }
                int first = data[index];
                // Each int is split into high and low 16-bit chars and then rebuilt, so left ends
                // up equal to data[index] and right equal to data[index + 1].
                char firstHigh = block[0] = (char) (first >> 16);
                char firstLow = block[1] = (char) first;
                char secondHigh = block[2] = (char) (data[index + 1] >> 16);
                char secondLow = block[3] = (char) data[index + 1];
                BlockCipher.left = (firstHigh << 16) + firstLow;
                BlockCipher.right = (secondHigh << 16) + secondLow;
                BlockCipher.expandKey(roundKeys);
                // In each round, left is XORed with that round's key, right becomes
                // transform(left) XOR right, and the halves swap.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.transform(BlockCipher.left ^= roundKeys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the final round's swap, then whitens the halves with roundKeys[16] and
                // roundKeys[17], so the key array needs at least 18 entries.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                int leftValue = BlockCipher.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = BlockCipher.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                // expandKey runs both before and after each block on the same per-call array.
                BlockCipher.expandKey(roundKeys);
                int position = BlockCipher.index;
                // The block at int index i lands at chars 2i..2i+3; for example, index 2 fills
                // output[4] to output[7], and the index then advances to 4.
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                BlockCipher.index = position + 2;
            }
        }
    }
}
