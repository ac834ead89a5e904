/*
 * Holds an ad event's name, label, description, amount and two boolean settings, and exposes them
 * through handleCommand. The command string is matched first by hash code and then by equality
 * against a constant decoded at run time. That match picks an action number, and a second switch
 * maps the number to one getter, setter, buildSummary or toJson. toJson turns the stored values
 * into a nested JSON object, leaving out any amount of -1.0 or below and any empty payload. Two
 * static counters are shared by every instance and recomputed by many accessors.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventPayload
extends BridgeFunctionBase
implements CommandHandler {
    /**
     * This counter and the next are shared by every instance and are always recomputed modulo 128,
     * so they stay within 0 to 127.
     */
    private static int obfuscationState = 1;
    private static int obfuscationCounter;
    /**
     * Subtracted from every table entry that decodeIndexed looks up.
     */
    private static int tableOffset = 154;
    private static boolean decodeFromChars = true;
    /**
     * Both flags start true, and decodeIndexed checks this one first, so as initialized it always
     * takes the byte path.
     */
    private static boolean decodeFromBytes = true;
    private static char[] indexTable = {};
    private static char[] xorTable = {};
    /**
     * decodeXor multiplies this key by the output position, and the result is cut to 16 bits when
     * stored as a char.
     */
    private static long xorKey = -6489209827941943081L;
    private String name;
    private boolean enabled;
    private String label;
    /**
     * Starts empty, so buildSummary appends nothing for an unset description. If setDescription is
     * given null, StringBuilder appends the text null.
     */
    private String description = "";
    /**
     * -1.0 means the amount is unset. toJson writes the amount only when it is strictly greater
     * than -1.0, so -1.0 and lower values are left out.
     */
    private double amount = -1.0;
    /**
     * toJson writes this only as true, and only into a payload that already has at least one
     * entry.
     */
    private boolean flag = false;

    private boolean isEnabled() {
        int step = obfuscationCounter + 115;
        obfuscationState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.enabled;
    }

    /**
     * Concatenates four parts: a decoded prefix, the description, a decoded separator, and one of
     * two decoded suffixes chosen by isEnabled.
     */
    private String buildSummary() {
        obfuscationState = (obfuscationCounter + 3) % 128;
        String suffix;
        if (this.isEnabled()) {
            suffix = decodeIndexed(null, null, 127 - (ViewConfiguration.getScrollBarSize() >> 8),
                    "").intern();
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            suffix = decodeIndexed(null, null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    "").intern();
            obfuscationState = (obfuscationCounter + 11) % 128;
        }
        // The suffix is computed first, so the enabled state is read before any other part is
        // decoded.
        return new StringBuilder()
                .append(decodeIndexed(null, null, 127 - Color.red(0),
                "").intern()).append(this.description)
                .append(decodeXor((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 19820),
                1 - (ViewConfiguration.getTapTimeout() >> 16), ViewConfiguration.getTouchSlop() >> 8).intern())
                .append(suffix).toString();
    }

    private String getLabel() {
        int step = obfuscationState + 31;
        obfuscationCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.label;
    }

    /**
     * Reads the field before updating the counter and has no branch, so it always returns the
     * stored name.
     */
    private String getName() {
        int previous = obfuscationCounter;
        String value = this.name;
        obfuscationState = (previous + 21) % 128;
        return value;
    }

    public final void setFlag(boolean flag) {
        int step = obfuscationCounter + 101;
        obfuscationState = step % 128;
        int parity = step % 2;
        this.flag = flag;
        if (parity == 0) {
            throw null;
        }
    }

    public final void setLabel(String label) {
        int previous = obfuscationState;
        this.label = label;
        obfuscationCounter = (previous + 53) % 128;
    }

    /**
     * Unboxes the argument, so a null Double throws NullPointerException before the field changes.
     */
    public final void setAmount(Double amount) {
        int step = obfuscationCounter + 15;
        obfuscationState = step % 128;
        if (step % 2 == 0) {
            this.amount = amount.doubleValue();
            throw null;
        }
        this.amount = amount.doubleValue();
        int nextStep = obfuscationState + 91;
        obfuscationCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 47 / 0;
        }
    }

    /**
     * Stores the name without checking it. A null is allowed here and later drops the name key in
     * toJson.
     */
    public final void setName(String name) {
        int previous = obfuscationState;
        this.name = name;
        obfuscationCounter = (previous + 107) % 128;
    }

    private boolean getFlag() {
        int step = obfuscationCounter + 3;
        int next = step % 128;
        obfuscationState = next;
        if (step % 2 == 0) {
            throw null;
        }
        boolean value = this.flag;
        next += 39;
        obfuscationCounter = next % 128;
        return value;
    }

    private void setDescription(String description) {
        int previous = obfuscationState;
        int step = previous + 45;
        obfuscationCounter = step % 128;
        int parity = step % 2;
        this.description = description;
        if (parity != 0) {
            throw null;
        }
        previous += 29;
        obfuscationCounter = previous % 128;
        if (previous % 2 != 0) {
            throw null;
        }
    }

    private Double getAmount() {
        obfuscationState = (obfuscationCounter + 107) % 128;
        Double value = this.amount;
        int step = obfuscationState + 35;
        obfuscationCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 54 / 0;
        }
        return value;
    }

    private String getDescription() {
        int step = obfuscationCounter + 87;
        int next = step % 128;
        obfuscationState = next;
        if (step % 2 == 0) {
            throw null;
        }
        String value = this.description;
        next += 107;
        obfuscationCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Builds two levels. Entries go into payload, and payload is attached to the outer object only
     * when it has at least one entry. Otherwise an empty object is returned.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONObject payload = new JSONObject();
        try {
            // On Android, JSONObject.put with a null value removes the key, so a null name or
            // label simply leaves that entry out.
            payload.put(JsonKeys.NAME, this.name);
            double value = this.amount;
            // For example, an amount of 0.0 is written, while the default -1.0 is not.
            if (value > -1.0) {
                int step = obfuscationState + 123;
                obfuscationCounter = step % 128;
                if (step % 2 != 0) {
                    // Both branches write the same amount, so the parity of the counter does not
                    // change the entry.
                    payload.put(JsonKeys.AMOUNT, value);
                    throw null;
                }
                payload.put(JsonKeys.AMOUNT, value);
            }
            // Written last. A NaN or infinite amount makes put throw JSONException, which skips
            // the label as well.
            payload.put(JsonKeys.LABEL, this.label);
        }
        catch (JSONException e) {
            // entries that could not be written are left out
        }
        try {
            // Checked before the flag, so a flag alone never creates a payload. With no name,
            // amount or label, the result is an empty object even when the flag is true.
            if (payload.length() <= 0) {
                return json;
            }
            if (this.flag) {
                payload.put(JsonKeys.FLAG, true);
                obfuscationState = (obfuscationCounter + 73) % 128;
            }
        }
        catch (JSONException e) {
            // A failure while adding the flag returns the empty outer object and drops the name,
            // amount and label already collected.
            return json;
        }
        try {
            // The outer object carries all data under this single key.
            json.put(JsonKeys.PAYLOAD, payload);
        }
        catch (JSONException e) {
            // the payload is left out
        }
        return json;
    }

    // Decodes an obfuscated string constant through the index table.
    private static String decodeIndexed(String chars, int[] indices, int shift, String bytes) {
        // Copies the input into a byte or char array. Then, under a lock, it fills the output in
        // reverse: position p reads input element length-1-p, so for three elements out[0] comes
        // from the last one. Each element is adjusted by shift, used as an index into indexTable,
        // and the looked-up char has tableOffset subtracted.
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String result;
            // TableDecodeState.index and length are static and shared by every caller, so the
            // whole decode holds this lock to keep concurrent calls from interleaving.
            synchronized (TableDecodeState.lock) {
                char[] table = indexTable;
                int offset = tableOffset;
                // The byte path adds shift. The char and index paths below subtract it.
                if (decodeFromBytes) {
                    char[] out = new char[TableDecodeState.length = byteData.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        int position = TableDecodeState.index;
                        // Java bytes are signed, so an encoded byte above 127 contributes a
                        // negative value before shift is added.
                        out[position] = (char) (table[byteData[TableDecodeState.length - 1 - position] + shift] - offset);
                        TableDecodeState.index = position + 1;
                    }
                    return new String(out);
                }
                if (decodeFromChars) {
                    char[] out = new char[TableDecodeState.length = charData.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        int position = TableDecodeState.index;
                        out[position] = (char) (table[charData[TableDecodeState.length - 1 - position] - shift] - offset);
                        TableDecodeState.index = position + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[TableDecodeState.length = indices.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    int position = TableDecodeState.index;
                    out[position] = (char) (table[indices[TableDecodeState.length - 1 - position] - shift] - offset);
                    TableDecodeState.index = position + 1;
                }
                result = new String(out);
            }
            return result;
        }
        catch (Throwable thrown) {
            // rethrowUnchecked lets checked exceptions, such as UnsupportedEncodingException from
            // getBytes, leave without a throws clause. The throw keyword only satisfies the
            // compiler, because the call never returns normally.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Always updates both counters, with the second derived from the first.
     */
    private void setEnabled(boolean enabled) {
        int previous = obfuscationState = (obfuscationCounter + 41) % 128;
        this.enabled = enabled;
        obfuscationCounter = (previous + 107) % 128;
    }

    /**
     * Dispatches in two stages. The first switch turns the command into an action number, using -1
     * for an unknown hash or for a hash that matches while the string differs. The second switch
     * runs the chosen accessor and returns its result, or null for setters and unknown commands.
     */
    @Override
    public final Object handleCommand(String command, List<Object> list, CallContext callContext) {
        int hashCode = command.hashCode();
        // Starts at 2 because case 1009851624 assigns nothing when its string matches. A match
        // there keeps 2 and runs setDescription.
        int action = 2;
        switch (hashCode) {
            case -2010356102:
                // The hash only narrows the choice. Different strings can share a hash, so equals
                // against the decoded constant makes the final decision.
                if (command.equals(decodeXor((char) (64354 - TextUtils.getOffsetAfter("", 0)),
                        21 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 47).intern())) {
                    obfuscationCounter = (obfuscationState + 25) % 128;
                    action = 12;
                    break;
                }
                action = -1;
                break;
            case -1679773410:
                if (command.equals(decodeIndexed(null, null, View.getDefaultSize(0, 0) + 127,
                        "").intern())) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            case -1457409854:
                if (command.equals(decodeIndexed(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127,
                        "").intern())) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case -1033133001:
                if (command.equals(decodeXor((char) (Drawable.resolveOpacity(0, 0) + 44490),
                        12 - (ViewConfiguration.getTapTimeout() >> 16), Drawable.resolveOpacity(0, 0) + 23).intern())) {
                    obfuscationState = (obfuscationCounter + 85) % 128;
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -869156349: {
                float minVolume = AudioTrack.getMinVolume();
                if (command.equals(decodeXor((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22179),
                        Color.rgb(0, 0, 0) + 16777222, KeyEvent.keyCodeFromString("") + 68).intern())) {
                    action = 13;
                    break;
                }
                action = -1;
                break;
            }
            case -303276684:
                if (command.equals(decodeIndexed(null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16),
                        "").intern())) {
                    obfuscationCounter = (obfuscationState + 95) % 128;
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case 91962794:
                if (command.equals(decodeIndexed(null, null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        "").intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case 701278346:
                if (command.equals(decodeIndexed(null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127,
                        "").intern())) {
                    int step = obfuscationCounter + 105;
                    obfuscationState = step % 128;
                    action = step % 2 == 0 ? 102 : 6;
                    break;
                }
                action = -1;
                break;
            case 1006114614:
                if (command.equals(decodeIndexed(null, null, Gravity.getAbsoluteGravity(0, 0) + 127,
                        "").intern())) {
                    obfuscationState = (obfuscationCounter + 35) % 128;
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case 1009851624: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char c = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18172);
                int length = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (!command.equals(decodeXor(c, length, -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                        .intern())) {
                    action = -1;
                }
                // On a match, action is still the initial 2.
                break;
            }
            case 1314266045:
                if (command.equals(decodeIndexed(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        "").intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case 1402845873:
                if (command.equals(decodeIndexed(null, null, ImageFormat.getBitsPerPixel(0) + 128,
                        "").intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 1641431166:
                if (command.equals(decodeIndexed(null, null, ExpandableListView.getPackedPositionType(0L) + 127,
                        "").intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case 1712841667: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int length = 12 - TextUtils.getOffsetAfter("", 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (!command.equals(decodeXor(c, length, 36 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    action = -1;
                    break;
                }
                action = 5;
                break;
            }
            default:
                action = -1;
                break;
        }
        switch (action) {
            case 0:
                // Setters break out of the switch and fall to the final return null. Getters
                // return their value directly.
                this.setName(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 1:
                return this.getName();
            case 2:
                this.setDescription(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 3:
                return this.getDescription();
            case 4:
                this.setAmount(BridgeFunctionBase.getArg(list, 0, Double.class));
                break;
            case 5:
                return this.getAmount();
            case 6:
                // booleanValue unboxes the argument, so a missing or null Boolean throws
                // NullPointerException.
                this.setEnabled(BridgeFunctionBase.getArg(list, 0, Boolean.class).booleanValue());
                break;
            case 7:
                // The primitive result is autoboxed to Boolean for the Object return type.
                return this.isEnabled();
            case 8:
                this.setLabel(BridgeFunctionBase.getArg(list, 0, String.class));
                obfuscationState = (obfuscationCounter + 25) % 128;
                break;
            case 9:
                return this.getLabel();
            case 10:
                this.setFlag(BridgeFunctionBase.getArg(list, 0, Boolean.class).booleanValue());
                // falls through: returns the flag just set
            case 11:
                return this.getFlag();
            case 12:
                return this.buildSummary();
            case 13:
                // Returns the JSONObject itself rather than its string form.
                return this.toJson();
            default:
                break;
        }
        // Reached after any setter and for action -1, so the caller gets null.
        return null;
    }

    // Decodes an obfuscated string constant through the XOR table.
    private static String decodeXor(char c, int length, int start) {
        // Each output char is xorTable[start + i] XOR (i * xorKey) XOR c, cut to 16 bits. At
        // position 0 this is just xorTable[start] ^ c, since 0 * xorKey is 0. The caller must keep
        // start + length within xorTable. The lock guards the shared XorDecodeState.index.
        synchronized (XorDecodeState.lock) {
            char[] out = new char[length];
            XorDecodeState.index = 0;
            while (true) {
                int position = XorDecodeState.index;
                if (position >= length) {
                    return new String(out);
                }
                out[position] = (char) (int) (xorTable[start + position] ^ position * xorKey ^ c);
                position++;
                XorDecodeState.index = position;
            }
        }
    }

    /**
     * Casting to the type parameter T lets any Throwable be thrown from a method that declares
     * only T. The RuntimeException return type exists only so callers can write throw before the
     * call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
