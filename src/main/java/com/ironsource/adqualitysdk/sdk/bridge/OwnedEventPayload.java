/*
 * Holds one event payload's fields (id, name, description, tag list, owner session and a separate
 * JSON attributes object) and exposes them to a command bridge. handleCommand first maps the
 * action name to an integer index: it switches on the name's hash code and confirms each candidate
 * with equals against a string built by decodeString or decodeXorString. It then runs the getter,
 * setter or helper for that index. Setters return null, getters return their value, and toJson
 * assembles the fields into one JSONObject. Most methods also advance two static counters shared
 * by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All instance state is private and is reached only through handleCommand, so the index table in
 * its second switch is the complete outside interface of this class.
 */
public class OwnedEventPayload extends BridgeFunctionBase implements CommandHandler {
    /**
     * cursorA and cursorB are static, so every instance and every thread updates the same pair;
     * each write reduces the new value modulo 128, keeping it in 0..127 for non-negative inputs.
     */
    private static int cursorA = 1;
    private static int cursorB = 0;
    private String id;
    private String name;
    private String description;
    /**
     * Final and returned directly by getTags, so callers receive this same list object; addTag
     * keeps it free of empty strings and duplicates.
     */
    private final List<String> tags = new ArrayList<String>();
    /**
     * Stored as a Session; cases 2 and toJson read it back through getValue(), and toJson writes
     * it only when id is also non-null.
     */
    private Session owner;
    /**
     * Kept apart from the plain fields: only the Json* accessors read and write it. toJson embeds
     * it as its string form, and getAttributes hands out this same object.
     */
    private final JSONObject attributes = new JSONObject();
    /**
     * keySeedA is added to decodeString's keySeed to form the first output character; baseIndex is
     * added to its offset to locate entries in the tables below.
     */
    private static int keySeedA = -1473074536;
    private static int baseIndex = 1968879278;
    /**
     * decodeString reads byteTable whenever it is non-null and falls back to shortTable only when
     * byteTable is null.
     */
    private static byte[] byteTable = {};
    private static short[] shortTable;
    /**
     * offsetBias is added to lengthOffset to get the output length, and also to a table entry when
     * the length is read from the table.
     */
    private static int offsetBias = 23;
    /**
     * xorKey seeds XorDecoderState.prepare and is multiplied by the step number for each character
     * in decodeXorString.
     */
    private static long xorKey = 4809902844374827379L;

    /**
     * Reads the id field into a local before updating cursorA from cursorB.
     */
    private String getId() {
        String localId = id;
        int next = cursorB + 3;
        cursorA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return localId;
    }

    private void setId(String newId) {
        // The counter update comes before the assignment, so id changes only after cursorB is
        // rewritten.
        cursorB = (cursorA + 85) % 128;
        id = newId;
    }

    private Session getOwner() {
        // Updates cursorB, reads owner, then updates cursorA from the new cursorB; the order of
        // the two updates matters because the second reads the first.
        cursorB = (cursorA + 67) % 128;
        Session localOwner = owner;
        cursorA = (cursorB + 89) % 128;
        return localOwner;
    }

    private String getName() {
        int next = cursorA + 97;
        cursorB = next % 128;
        String localName = name;
        if (next % 2 != 0) {
            int unused = 77 / 0;
        }
        return localName;
    }

    private void setName(String newName) {
        int next = cursorB + 7;
        name = newName;
        cursorA = next % 128;
        if (next % 2 == 0) {
            int unused = 92 / 0;
        }
    }

    /**
     * Returns the live tags list, not a copy, so a caller adding to it skips addTag's empty and
     * duplicate checks.
     */
    private List<String> getTags() {
        int next = cursorB + 19;
        cursorA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return tags;
    }

    // Decodes an obfuscated string constant from the lookup tables.
    private static String decodeString(int keySeed, short delta, int offset, byte xorVal, int lengthOffset) {
        // Builds the string one character at a time. Each character is the previous character plus
        // a transformed table entry, so every output character depends on all the ones before it.
        String decoded;
        // DecoderState's fields are static scratch variables shared by all callers; holding the
        // lock for the whole decode stops two threads from overwriting each other's index, key and
        // previous character.
        synchronized(DecoderState.LOCK) {
            StringBuilder builder = new StringBuilder();
            // A computed length of -1 means the real length is stored in the table itself.
            // preOffset then becomes 1, so the character data starts one entry after that stored
            // length.
            int length = lengthOffset + offsetBias;
            boolean isExactLength = (length == -1);
            int preOffset = isExactLength ? 1 : 0;
            if (isExactLength) {
                length = byteTable != null ? (byte) (byteTable[offset + baseIndex] + offsetBias) : (short) (shortTable[offset + baseIndex] + offsetBias);
            }

            // A length of zero or less skips the loop and returns an empty string, without even
            // the seed character.
            if (length > 0) {
                int index = offset + baseIndex;
                // Reading starts at the last entry and moves backwards. For length 3 and preOffset
                // 0, the index starts at offset+baseIndex+1, reads that entry, then
                // offset+baseIndex; that is length-1 entries for length-1 characters after the
                // seed.
                DecoderState.index = index + length - 2 + preOffset;
                DecoderState.key = xorVal;
                // The first character comes from keySeed plus keySeedA truncated to 16 bits, not
                // from the tables.
                DecoderState.current = (char) (keySeed + keySeedA);
                builder.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                for (DecoderState.counter = 1; DecoderState.counter < length; DecoderState.counter++) {
                    if (byteTable != null) {
                        // The table entry plus delta is cast back to byte (or short) before the
                        // XOR, so overflow wraps within that width; the XOR result is then added
                        // to the previous character and truncated to char.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (byteTable[DecoderState.index--] + delta) ^ DecoderState.key));
                    } else {
                        DecoderState.current = (char) (DecoderState.previous + ((short) (shortTable[DecoderState.index--] + delta) ^ DecoderState.key));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }

    // Decodes an obfuscated string constant with a rolling XOR over its characters.
    private static String decodeXorString(String encoded, int offset) {
        // A null input is passed on to prepare as a null array rather than being turned into an
        // empty one here.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorDecoderState.LOCK) {
            // The array from prepare carries four leading key characters. The loop starts at index
            // 4 and never writes indices 0..3, so those keys stay fixed throughout.
            char[] decoded = XorDecoderState.prepare(xorKey, chars, offset);
            XorDecoderState.position = 4;
            while (true) {
                int position = XorDecoderState.position;
                if (position >= decoded.length) {
                    // The four key characters are dropped, so the result has decoded.length - 4
                    // characters.
                    return new String(decoded, 4, decoded.length - 4);
                }
                XorDecoderState.step = position - 4;
                int current = XorDecoderState.position;
                // Each character is XORed with one of the four key characters, chosen by position
                // % 4, and with step * xorKey truncated to char. At position 6, step is 2 and the
                // key character is decoded[2].
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ XorDecoderState.step * xorKey);
                XorDecoderState.position++;
            }
        }
    }

    /**
     * Returns the live attributes object, so changes made by a caller show up in later Json* reads
     * and in toJson.
     */
    private JSONObject getAttributes() {
        JSONObject localAttributes = attributes;
        int next = cursorB + 13;
        cursorA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return localAttributes;
    }

    private String getDescription() {
        String localDescription = description;
        cursorA = (cursorB + 103) % 128;
        return localDescription;
    }

    /**
     * The first switch only chooses an index and the second only acts on it, so each action name
     * maps to exactly one behaviour. An action whose name matches no constant runs nothing and
     * returns null.
     */
    @Override
    public final Object handleCommand(final String action, final List<Object> parameters, final CallContext context) {
        // Resolve the command name to a handler index, then dispatch on it.
        int hashCode = action.hashCode();
        // Starts at 1 because the case for hash -1207642840 sets no index when it matches; it
        // relies on this default, which dispatches to setId.
        int index = 1;
        // Distinct strings can share a hash code, so each case confirms the name with equals and
        // sets -1 on a mismatch instead of trusting the hash.
        switch (hashCode) {
            case -2118395364:
                // equals compares content, so intern() on the decoded string does not affect
                // whether this match succeeds.
                if (action.equals(decodeString((ViewConfiguration.getTouchSlop() >> 8) + 1473074639,
                        (short) (-48 - View.resolveSize(0, 0)), -1968879279 - TextUtils.lastIndexOf("", '0'),
                        (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), -9 - MotionEvent.axisFromString(""))
                        .intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1836320845:
                if (action.equals(decodeXorString("",
                        TextUtils.getOffsetAfter("", 0) + 1).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1700761801:
                {
                    int seed = Color.alpha(0) + 1473074639;
                    short delta = (short) (94 - Gravity.getAbsoluteGravity(0, 0));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int offset = -1968879250 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    byte xorVal = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (action.equals(decodeString(seed, delta, offset, xorVal,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 14).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1409157227:
                if (action.equals(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 1473074639,
                        (short) (87 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                        View.getDefaultSize(0, 0) - 1968879232, (byte) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        -10 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1296571754:
                {
                    int seed = (ViewConfiguration.getTapTimeout() >> 16) + 1473074651;
                    short delta = (short) ((android.os.Process.myTid() >> 22) - 50);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (action.equals(decodeString(seed, delta,
                            -1968879152 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            -6 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1247838300:
                {
                    int seed = Gravity.getAbsoluteGravity(0, 0) + 1473074639;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    short delta = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 104);
                    int offset = TextUtils.indexOf("", "", 0) - 1968879119;
                    float length = PointF.length(0.0F, 0.0F);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (action.equals(decodeString(seed, delta, offset, (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern())) {
                        index = 19;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1207642840:
                {
                    int seed = 1473074651 - TextUtils.getOffsetBefore("", 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    short delta = (short) (-82 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1968879265;
                    byte xorVal = (byte) (KeyEvent.getMaxKeyCode() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (action.equals(decodeString(seed, delta, offset, xorVal, -7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))
                            .intern())) {
                        // No index is set here, so this match keeps the initial value 1 and
                        // reaches setId in the second switch.
                        cursorB = (cursorA + 77) % 128;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1091371232:
                {
                    int seed = 1473074632 - TextUtils.indexOf("", '0', 0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (action.equals(decodeString(seed,
                            (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 41),
                            -1968879220 - View.MeasureSpec.getMode(0), (byte) TextUtils.indexOf("", "", 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) - 10).intern())) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -869156349:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int seed = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1473074652;
                    short delta = (short) (8 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    int offset = -1968879098 - ImageFormat.getBitsPerPixel(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (action.equals(decodeString(seed, delta, offset, (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            -17 - Drawable.resolveOpacity(0, 0)).intern())) {
                        cursorA = (cursorB + 27) % 128;
                        index = 21;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -772930430:
                if (action.equals(decodeXorString("",
                        -TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -407028174:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (action.equals(decodeXorString("",
                            -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -356418934:
                {
                    int seed = View.combineMeasuredStates(0, 0) + 1473074639;
                    short delta = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 45);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (action.equals(decodeString(seed, delta, -1968879167 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (byte) KeyEvent.keyCodeFromString(""),
                            -6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        int next = cursorA + 33;
                        cursorB = next % 128;
                        index = next % 2 != 0 ? 92 : 15;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -140869031:
                if (action.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1473074639,
                        (short) (Color.blue(0) - 96), TextUtils.getCapsMode("", 0, 0) - 1968879136,
                        (byte) TextUtils.getOffsetAfter("", 0), -5 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 205499235:
                {
                    int seed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1473074651;
                    short delta = (short) (-54 - Drawable.resolveOpacity(0, 0));
                    int offset = -1968879188 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float length = PointF.length(0.0F, 0.0F);
                    if (action.equals(decodeString(seed, delta, offset,
                            (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            -2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        int next = cursorA + 61;
                        cursorB = next % 128;
                        if (next % 2 != 0) {
                            index = 12;
                            break;
                        }
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 236043435:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (action.equals(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1473074650,
                            (short) (-107 - Color.green(0)), Color.alpha(0) - 1968879241,
                            (byte) TextUtils.getOffsetAfter("", 0), -13 - (ViewConfiguration.getScrollBarSize() >> 8))
                            .intern())) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 770797430:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (action.equals(decodeXorString("",
                            currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern())) {
                        int next = cursorB + 23;
                        cursorA = next % 128;
                        if (next % 2 == 0) {
                            index = 2;
                            break;
                        }
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 779164621:
                if (action.equals(decodeXorString("",
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern())) {
                    int next = cursorB + 9;
                    cursorA = next % 128;
                    index = next % 2 == 0 ? 28 : 18;
                    break;
                }
                index = -1;
                break;
            case 1308044955:
                if (action.equals(decodeXorString("",
                        -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    int next = cursorA + 43;
                    cursorB = next % 128;
                    index = next % 2 != 0 ? 77 : 7;
                    break;
                }
                index = -1;
                break;
            case 1396624783:
                if (action.equals(decodeXorString("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern())) {
                    cursorA = (cursorB + 85) % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1924460979:
                if (action.equals(decodeXorString("",
                        -TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 1964255575:
                {
                    int seed = (ViewConfiguration.getLongPressTimeout() >> 16) + 1473074639;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    short delta = (short) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 70);
                    int offset = Color.green(0) - 1968879208;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    float length = PointF.length(0.0F, 0.0F);
                    if (action.equals(decodeString(seed, delta, offset, (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                            -2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        int next = cursorA + 5;
                        cursorB = next % 128;
                        if (next % 2 != 0) {
                            index = 124;
                            break;
                        }
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2056496294:
                if (action.equals(decodeXorString("",
                        1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            // Any hash not listed yields -1, which reaches the second switch's default and ends in
            // return null.
            default:
                index = -1;
                break;
        }
        // Getter indices return at once; setter indices break and fall through to the final return
        // null. Pairs are id 0/1, owner 2/3, name 4/5, description 6/7, tags 8/9/10, attribute
        // keys 11 to 18, then attributes 19, hasData 20 and toJson 21.
        switch (index) {
            case 0:
                return getId();
            case 1:
                // Every setter takes its single argument from position 0 of parameters through
                // getArg with the expected type.
                setId(getArg(parameters, 0, String.class));
                break;
            case 2:
                // A null owner gives null instead of calling getValue on it.
                if (getOwner() != null) {
                    return getOwner().getValue();
                }
                return null;
            case 3:
                // The incoming integer is converted to a Session with Session.fromValue before it
                // is stored, matching how case 2 reads it back through getValue.
                setOwner(Session.fromValue(getArg(parameters, 0, Integer.class).intValue()));
                break;
            case 4:
                return getName();
            case 5:
                setName(getArg(parameters, 0, String.class));
                break;
            case 6:
                {
                    String currentDescription = getDescription();
                    cursorB = (cursorA + 5) % 128;
                    return currentDescription;
                }
            case 7:
                setDescription(getArg(parameters, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTag(getArg(parameters, 0, String.class));
                break;
            case 10:
                // The list reaches addTags, which sends each element through addTag, so the same
                // empty and duplicate filtering applies as for a single tag.
                addTags(getArg(parameters, 0, List.class));
                break;
            case 11:
                return getJsonId();
            case 12:
                setJsonId(getArg(parameters, 0, String.class));
                break;
            case 13:
                return getJsonName();
            case 14:
                setJsonName(getArg(parameters, 0, String.class));
                break;
            case 15:
                return getJsonDescription();
            case 16:
                setJsonDescription(getArg(parameters, 0, String.class));
                break;
            case 17:
                return getJsonTags();
            case 18:
                setJsonTags(getArg(parameters, 0, String.class));
                break;
            case 19:
                // This hands out the internal attributes object itself; callers can change what
                // later Json* getters and toJson see.
                return getAttributes();
            case 20:
                return hasData();
            case 21:
                return toJson();
            default:
                break;
        }
        // Reached by every setter index and by -1 or any other unmatched index, so the caller
        // cannot tell a setter that ran apart from an unknown action by the return value.
        return null;
    }

    private void setDescription(String newDescription) {
        cursorB = (cursorA + 15) % 128;
        description = newDescription;
    }

    /**
     * Builds a new object on each call; it never changes the payload's own fields.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // ID and OWNER are written together and only when both id and owner are non-null; a
            // payload with an id but no owner produces no ID key.
            if (id != null) {
                cursorB = (cursorA + 7) % 128;
                if (owner != null) {
                    int next = cursorA + 109;
                    cursorB = next % 128;
                    json.putOpt(JsonKeys.ID, id);
                    json.putOpt(JsonKeys.OWNER, owner.getValue());
                    if (next % 2 != 0) {
                        throw null;
                    }
                }
            }
            // putOpt adds nothing when the value is null, so an unset name or description leaves
            // its key out instead of writing null.
            json.putOpt(JsonKeys.NAME, name);
            json.putOpt(JsonKeys.DESCRIPTION, description);
            // An empty tag list leaves out TAGS; otherwise the list is copied into a new JSONArray
            // at this point.
            if (tags.size() > 0) {
                json.putOpt(JsonKeys.TAGS, new JSONArray(tags));
            }
            // Attributes are written as attributes.toString(), a string holding JSON, not as a
            // nested object, and only when at least one key exists.
            if (attributes.length() > 0) {
                int next = cursorA + 89;
                cursorB = next % 128;
                json.putOpt(JsonKeys.ATTRIBUTES, attributes.toString());
                if (next % 2 != 0) {
                    throw null;
                }
            }
        } catch (JSONException e) {
            // return whatever was written so far
        }
        return json;
    }

    /**
     * Writes into the attributes object under the TAGS key as a single string; the tags list is
     * not touched.
     */
    private void setJsonTags(String newTags) {
        int next = cursorB + 61;
        cursorA = next % 128;
        try {
            // A JSONException makes the method return early, before the later counter check.
            attributes.put(JsonKeys.TAGS, newTags);
        } catch (JSONException e) {
            return;
        }
        if (next % 2 == 0) {
            int unused = 43 / 0;
        }
    }

    private String getJsonTags() {
        int next = cursorA + 79;
        cursorB = next % 128;
        // optString gives an empty string rather than null when TAGS is absent, so callers cannot
        // tell a missing key from an empty value.
        String tagsValue = attributes.optString(JsonKeys.TAGS);
        if (next % 2 != 0) {
            throw null;
        }
        next = cursorB + 69;
        cursorA = next % 128;
        if (next % 2 == 0) {
            int unused = 20 / 0;
        }
        return tagsValue;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so neither is ever added.
     */
    private void addTag(String tag) {
        int next = cursorA + 71;
        cursorB = next % 128;
        boolean empty = TextUtils.isEmpty(tag);
        if (next % 2 != 0) {
            int unused = 30 / 0;
        }
        if (empty) {
            cursorB = (cursorA + 5) % 128;
        } else {
            // contains scans the whole list, so a repeated tag is ignored and insertion order is
            // kept for first occurrences.
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
            cursorB = (cursorA + 5) % 128;
        }
    }

    /**
     * Declared as Object although the value is always the String from optString; a missing
     * DESCRIPTION key yields an empty string.
     */
    private Object getJsonDescription() {
        int next = cursorB + 53;
        cursorA = next % 128;
        String jsonAttributes = attributes.optString(JsonKeys.DESCRIPTION);
        if (next % 2 == 0) {
            throw null;
        }
        return jsonAttributes;
    }

    /**
     * Reads the ID key from the attributes object, not the id field set by setId, so the two ids
     * are independent.
     */
    private String getJsonId() {
        cursorA = (cursorB + 113) % 128;
        String idValue = attributes.optString(JsonKeys.ID);
        int next = cursorA + 29;
        cursorB = next % 128;
        if (next % 2 != 0) {
            int unused = 95 / 0;
        }
        return idValue;
    }

    /**
     * The parameter shadows the name field; only the attributes object's NAME key changes, and
     * getName still returns the old field.
     */
    private void setJsonName(String name) {
        cursorA = (cursorB + 99) % 128;
        try {
            attributes.put(JsonKeys.NAME, name);
        } catch (JSONException e) {
            return;
        }
        cursorA = (cursorB + 9) % 128;
    }

    /**
     * As in setJsonName, the parameter shadows the id field, so this affects only the attributes
     * object's ID key.
     */
    private void setJsonId(String id) {
        int next = cursorB + 59;
        cursorA = next % 128;
        try {
            attributes.put(JsonKeys.ID, id);
        } catch (JSONException e) {
            return;
        }
        if (next % 2 == 0) {
            throw null;
        }
        next = cursorA + 51;
        cursorB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * tagsList must be non-null, because iterator() is called on it directly.
     */
    private void addTags(List<String> tagsList) {
        int next = cursorA + 59;
        cursorB = next % 128;
        Iterator<String> it = tagsList.iterator();
        if (next % 2 != 0) {
            int unused = 36 / 0;
        }
        while (it.hasNext()) {
            int step = cursorB + 63;
            cursorA = step % 128;
            // Each element goes through addTag, so empty and repeated entries in the incoming list
            // are dropped one by one.
            addTag(it.next());
            if (step % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * Writes DESCRIPTION in the attributes object only; the description field used by
     * getDescription and toJson is left unchanged.
     */
    private void setJsonDescription(String description) {
        cursorB = (cursorA + 61) % 128;
        try {
            attributes.put(JsonKeys.DESCRIPTION, description);
        } catch (JSONException e) {
            return;
        }
        cursorA = (cursorB + 105) % 128;
    }

    /**
     * Returns a boxed Boolean so handleCommand can return it as Object.
     */
    private Object hasData() {
        int next = cursorB + 111;
        cursorA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        boolean result;
        // True as soon as any of id, name or description is non-empty. Owner and attributes are
        // never checked, so a payload with only an owner or only attributes reports false.
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(name) && TextUtils.isEmpty(description)) {
            int step = cursorB + 53;
            cursorA = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // With all three strings empty, the result depends only on whether at least one tag
            // has been added.
            if (tags.size() <= 0) {
                result = false;
            } else {
                cursorA = (cursorB + 61) % 128;
                result = true;
            }
        } else {
            cursorA = (cursorB + 61) % 128;
            result = true;
        }
        return result;
    }

    /**
     * Accepts whatever Session.fromValue produced in case 3, including null, and stores it without
     * a check; case 2 and toJson handle a null owner.
     */
    private void setOwner(Session session) {
        cursorB = (cursorA + 109) % 128;
        owner = session;
    }

    /**
     * Reads NAME from the attributes object, giving an empty string when that key is absent; the
     * plain name field is not consulted.
     */
    private String getJsonName() {
        cursorB = (cursorA + 111) % 128;
        String nameValue = attributes.optString(JsonKeys.NAME);
        int next = cursorB + 59;
        cursorA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return nameValue;
    }
}
