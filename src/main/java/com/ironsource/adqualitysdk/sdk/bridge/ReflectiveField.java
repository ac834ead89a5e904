/*
 * Wraps one reflected field, collection or map, together with a target object and an accessor, and
 * serves them to a command bridge. The three constructors each set exactly one of field,
 * collection or map, plus target and accessor. handleCommand picks a case from the command name's
 * hash, checks the name for equality against a string rebuilt at run time, and then calls the
 * matching getter, setter or presence check. Most methods also advance two shared static counters
 * modulo 128, and their parity chooses between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveField<T> extends BridgeFunctionBase implements CommandHandler, Accessor<T> {
    /**
     * This counter and stateCounter below are static, so every instance advances the same pair.
     * Each update keeps them in 0..127.
     */
    private static int tempIndex;
    private static int stateCounter = 1;
    private Accessor accessor;
    private Map map;
    /**
     * key, offset, charTable and the two input flags below are read only by the two string
     * routines and are set in the static initializer.
     */
    private static int key;
    private static boolean useCharInput;
    private Collection collection;
    private Object target;
    private static boolean useByteInput;
    private static char[] charTable;
    private static int offset;
    private Field field;

    /**
     * Field form: target is the instance that Field.get and Field.set act on.
     */
    ReflectiveField(Field field, Object target, Accessor accessor) {
        super();
        this.field = field;
        this.target = target;
        this.accessor = accessor;
    }

    private Accessor getAccessor() {
        // Example: with tempIndex 0, stateCounter becomes (0+117)%128 = 117, next is 206, and
        // tempIndex becomes 206%128 = 78. The stored accessor is returned unchanged.
        int counter = ReflectiveField.stateCounter = (ReflectiveField.tempIndex + 117) % 128;
        Accessor result = this.accessor;
        int next = counter + 89;
        ReflectiveField.tempIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 46 / 0;
        }

        return result;
    }

    /**
     * Returns the wrapped map, which is null unless the map constructor was used.
     */
    private Map getMap() {
        int counter = ReflectiveField.stateCounter;
        int next = counter + 19;
        ReflectiveField.tempIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        Map result = this.map;
        counter += 59;
        ReflectiveField.tempIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }

        return result;
    }

    /**
     * Returns the target given to whichever constructor built this instance.
     */
    private Object getTarget() {
        int counter = ReflectiveField.stateCounter + 77;
        int next = counter % 128;
        ReflectiveField.tempIndex = next;
        if (counter % 2 != 0) {
            throw null;
        }

        Object result = this.target;
        next += 97;
        ReflectiveField.stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return result;
    }

    private Collection getCollection() {
        int counter = ReflectiveField.stateCounter;
        int next = counter + 97;
        ReflectiveField.tempIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        Collection result = this.collection;
        counter++;
        ReflectiveField.tempIndex = counter % 128;
        return result;
    }

    /**
     * True only when this instance was built with a map. The counter update at the end runs only
     * on the false path.
     */
    private boolean hasMap() {
        int counter = ReflectiveField.tempIndex;
        int next = counter + 75;
        ReflectiveField.stateCounter = next % 128;
        if (next % 2 == 0) {
            Map current = this.map;
            int trap = 20 / 0;
            if (current != null) {
                return true;
            }
        } else if (this.map != null) {
            return true;
        }

        counter += 115;
        ReflectiveField.stateCounter = counter % 128;
        return false;
    }

    /**
     * The write happens only when a field is wrapped. Any exception from Field.set, such as a
     * wrong value type or an access failure, is swallowed, so the caller cannot tell whether the
     * write took effect.
     */
    private void setValue(T value) {
        ReflectiveField.tempIndex = (ReflectiveField.stateCounter + 21) % 128;
        if (this.hasField()) {
            int counter = ReflectiveField.stateCounter + 73;
            ReflectiveField.tempIndex = counter % 128;
            if (counter % 2 != 0) {
                try {
                    this.field.set(this.target, value);
                    throw null;
                } catch (Exception e) {
                    // failures are ignored
                }
            } else {
                try {
                    this.field.set(this.target, value);
                } catch (Exception e) {
                    // failures are ignored
                }
            }
        }
    }

    /**
     * True only for the field form. On the true path tempIndex is set one past the new
     * stateCounter. On the false path stateCounter is set from the old tempIndex plus 119.
     */
    private boolean hasField() {
        int counter = ReflectiveField.tempIndex;
        int next = counter + 3;
        int state = ReflectiveField.stateCounter = next % 128;
        if (next % 2 == 0) {
            Field current = this.field;
            int trap = 8 / 0;
            if (current != null) {
                ReflectiveField.tempIndex = (state + 1) % 128;
                return true;
            }
        } else if (this.field != null) {
            ReflectiveField.tempIndex = (state + 1) % 128;
            return true;
        }

        counter += 119;
        ReflectiveField.stateCounter = counter % 128;
        return false;
    }

    @Override
    public final Field getField() {
        int counter = ReflectiveField.tempIndex = (ReflectiveField.stateCounter + 87) % 128;
        Field result = this.field;
        int next = counter + 75;
        ReflectiveField.stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return result;
    }

    /**
     * For the field form, this reads the field's current value from target and returns null if
     * Field.get throws. For the collection or map form it returns the target itself, not the
     * collection or map. With none of the three set it returns null.
     */
    @Override
    public final T getValue() {
        if (this.hasField()) {
            Object value;
            try {
                value = this.field.get(this.target);
            } catch (Exception e) {
                ReflectiveField.stateCounter = (ReflectiveField.tempIndex + 29) % 128;
                return null;
            }

            ReflectiveField.tempIndex = (ReflectiveField.stateCounter + 123) % 128;
            return (T) value;
        }

        if (this.hasCollection() || this.hasMap()) {
            return (T) this.target;
        }

        ReflectiveField.stateCounter = (ReflectiveField.tempIndex + 29) % 128;
        return null;
    }

    // Rebuilds a string by reading the source in reverse and mapping each code through the char table.
    private static String decodeString(String chars, int[] codes, int shift, String bytes) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String decoded;
            // The loop index and length live in shared static state, so the lock keeps concurrent
            // calls from overwriting each other's progress.
            synchronized (ReverseCharTableState.lock) {
                char[] table = ReflectiveField.charTable;
                int base = ReflectiveField.key;
                if (ReflectiveField.useByteInput) {
                    char[] output = new char[ReverseCharTableState.length = byteInput.length];
                    ReverseCharTableState.index = 0;
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int position = ReverseCharTableState.index;
                        output[position] = (char) (table[byteInput[ReverseCharTableState.length - 1 - position] + shift] - base);
                        ReverseCharTableState.index = position + 1;
                    }

                    return new String(output);
                }

                if (ReflectiveField.useCharInput) {
                    char[] output = new char[ReverseCharTableState.length = charInput.length];
                    ReverseCharTableState.index = 0;
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int position = ReverseCharTableState.index;
                        output[position] = (char) (table[charInput[ReverseCharTableState.length - 1 - position] - shift] - base);
                        ReverseCharTableState.index = position + 1;
                    }

                    return new String(output);
                }

                char[] output = new char[ReverseCharTableState.length = codes.length];
                ReverseCharTableState.index = 0;
                while (ReverseCharTableState.index < ReverseCharTableState.length) {
                    int position = ReverseCharTableState.index;
                    output[position] = (char) (table[codes[ReverseCharTableState.length - 1 - position] - shift] - base);
                    ReverseCharTableState.index = position + 1;
                }

                decoded = new String(output);
            }

            return decoded;
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as it is, without wrapping, even when it is a
            // checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Collection form: the collection is stored separately from target. getValue returns target,
     * and getCollection returns the collection.
     */
    ReflectiveField(Collection collection, Object target, Accessor accessor) {
        super();
        this.collection = collection;
        this.target = target;
        this.accessor = accessor;
    }

    /**
     * True only for the collection form. The counters change only when the result is true.
     */
    private boolean hasCollection() {
        if (this.collection != null) {
            int next = (ReflectiveField.stateCounter = (ReflectiveField.tempIndex + 77) % 128) + 65;
            ReflectiveField.tempIndex = next % 128;
            if (next % 2 != 0) {
                int trap = 45 / 0;
            }

            return true;
        }

        return false;
    }

    // Shifts each char, optionally rotates the result left and optionally reverses it.
    private static String unscrambleString(boolean reverse, int length, String source, int rotation, int shift) {
        char[] input = source == null ? null : source.toCharArray();
        // The index, the current value and the rotation are shared static fields, so the whole
        // rebuild runs under one lock.
        synchronized (ScrambleState.lock) {
            char[] output = new char[length];
            ScrambleState.index = 0;
            while (ScrambleState.index < length) {
                ScrambleState.value = input[ScrambleState.index];
                output[ScrambleState.index] = ((char) (ScrambleState.value + shift));
                output[ScrambleState.index] -= ReflectiveField.offset;
                ++ScrambleState.index;
            }

            if (rotation > 0) {
                ScrambleState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - ScrambleState.rotation, ScrambleState.rotation);
                System.arraycopy(copy, ScrambleState.rotation, output, 0, length - ScrambleState.rotation);
            }

            if (reverse) {
                char[] reversed = new char[length];
                ScrambleState.index = 0;
                while (ScrambleState.index < length) {
                    reversed[ScrambleState.index] = output[length - ScrambleState.index - 1];
                    ++ScrambleState.index;
                }

                output = reversed;
            }

            return new String(output);
        }
    }

    @Override
    public final Object handleCommand(String name, List<Object> args, CallContext context) {
        int counter = ReflectiveField.stateCounter;
        // Starting at 7 matters: in the -1249356250 case a matching name leaves choice unchanged,
        // so that command runs getMap.
        int choice = 7;
        int next = counter + 7;
        ReflectiveField.tempIndex = next % 128;
        if (next % 2 != 0) {
            name.hashCode();
            throw null;
        }

        // Maps the command name to the operation to run.
        switch (name.hashCode()) {
            case -2039060844:
                // The comparison string is rebuilt on every call and interned before equals, so
                // each command costs one string rebuild.
                if (name.equals(ReflectiveField.unscrambleString(true, (android.os.Process.myTid() >> 22) + 13,
                        "",
                        13 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        263 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    choice = 5;
                    break;
                }
                choice = -1;
                break;
            case -1661939189: {
                int length = 11 - TextUtils.indexOf("", "");
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(ReflectiveField.unscrambleString(true, length, "",
                        11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        262 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    choice = 9;
                    break;
                }
                choice = -1;
                break;
            }
            case -1249356250:
                if (name.equals(ReflectiveField.unscrambleString(true, KeyEvent.keyCodeFromString("") + 6, "",
                        6 - (android.os.Process.myPid() >> 22), Color.argb(0, 0, 0, 0) + 260).intern())) {
                    ReflectiveField.tempIndex = (ReflectiveField.stateCounter + 89) % 128;
                    break;
                }
                choice = -1;
                break;
            case 100472786:
                if (name.equals(ReflectiveField.unscrambleString(false, ExpandableListView.getPackedPositionType(0L) + 5,
                        "", 5 - (ViewConfiguration.getTouchSlop() >> 8),
                        259 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    choice = 6;
                    break;
                }
                choice = -1;
                break;
            case 429960040:
                if (name.equals(ReflectiveField.decodeString(null, null, (KeyEvent.getMaxKeyCode() >> 16) + 127,
                        "").intern())) {
                    ReflectiveField.tempIndex = (ReflectiveField.stateCounter + 1) % 128;
                    choice = 4;
                    break;
                }
                choice = -1;
                break;
            case 700591008:
                if (name.equals(ReflectiveField.decodeString(null, null, 127 - TextUtils.getTrimmedLength(""),
                        "").intern())) {
                    choice = 8;
                    break;
                }
                choice = -1;
                break;
            case 1406685743: {
                int length = 8 - (ViewConfiguration.getEdgeSlop() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime();
                if (name.equals(ReflectiveField.unscrambleString(false, length, "",
                        4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        265 - (elapsedCpuTimeAgain < 0L ? -1 : elapsedCpuTimeAgain == 0L ? 0 : 1)).intern())) {
                    choice = 1;
                    break;
                }
                choice = -1;
                break;
            }
            case 1953253188: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(ReflectiveField.unscrambleString(true, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7,
                        "", 4 - TextUtils.getOffsetAfter("", 0),
                        Color.rgb(0, 0, 0) + 16777475).intern())) {
                    choice = 3;
                    break;
                }
                choice = -1;
                break;
            }
            case 1967798203:
                if (name.equals(ReflectiveField.decodeString(null, null, Color.green(0) + 127, "")
                        .intern())) {
                    ReflectiveField.stateCounter = (ReflectiveField.tempIndex + 53) % 128;
                    choice = 0;
                    break;
                }
                choice = -1;
                break;
            case 2058833392:
                if (name.equals(ReflectiveField.decodeString(null, null, 127 - KeyEvent.getDeadChar(0, 0),
                        "").intern())) {
                    choice = 2;
                    break;
                }
                choice = -1;
                break;
            default:
                choice = -1;
                break;
        }

        // Only case 1 reads args. It returns null, and the boolean results are autoboxed.
        switch (choice) {
            case 0:
                return this.getValue();
            case 1:
                // The first argument is cast to T without a check. A value of the wrong type fails
                // only inside Field.set, where setValue swallows the error.
                this.setValue((T) BridgeFunctionBase.getArg(args, 0, Object.class));
                return null;
            case 2:
                return this.hasField();
            case 3:
                return this.getField();
            case 4:
                return this.hasCollection();
            case 5:
                return this.getCollection();
            case 6:
                return this.hasMap();
            case 7:
                return this.getMap();
            case 8:
                return this.getAccessor();
            case 9:
                return this.getTarget();
            default:
                return null;
        }
    }

    /**
     * Map form: as with the collection form, getValue returns target rather than the map.
     */
    ReflectiveField(Map map, Object target, Accessor accessor) {
        super();
        this.map = map;
        this.target = target;
        this.accessor = accessor;
    }

    /**
     * E is inferred at the call site as an unchecked type, so a checked throwable escapes without
     * being declared. The RuntimeException return type lets callers write "throw sneakyThrow(t)"
     * so the compiler sees the method end.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    static {
        // With useByteInput set to true here and never changed in this class, decodeString always
        // takes the byte branch and ignores its chars and codes arguments.
        ReflectiveField.useCharInput = true;
        ReflectiveField.key = 146;
        ReflectiveField.offset = 159;
        ReflectiveField.charTable = new char[]{};
        ReflectiveField.useByteInput = true;
        ReflectiveField.tempIndex = 0;
    }
}
