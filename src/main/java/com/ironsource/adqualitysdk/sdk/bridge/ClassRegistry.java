/*
 * Holds settings for a set of classes (a target class, a level, an enabled flag and a class list)
 * and fills them through a nested builder that also accepts named commands. handleCommand maps
 * each command string to one builder method and pulls typed arguments from the argument list. Each
 * setter writes straight into the single ClassRegistry the builder owns. build hands back that
 * same instance rather than a copy, so builder calls made afterwards still change it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings holding a target class, a level, an enabled flag and a list of classes.
 */
public class ClassRegistry extends ConfigBase {
    private int level;
    private List<Class> classes = new ArrayList<Class>();
    private Class targetClass;
    private boolean enabled;

    /**
     * Starting from reset gives a new instance the same defaults a reset one has: level 0,
     * enabled, no target class and an empty list.
     */
    public ClassRegistry() {
        reset();
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getLevel() {
        return level;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes show up in the registry and in
     * later addClass calls.
     */
    public final List<Class> getClasses() {
        return classes;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    protected final void reset() {
        // Superclass state is reset first, then this class's own fields. The list is cleared in
        // place, so any reference taken earlier from getClasses also sees it empty.
        super.reset();
        level = 0;
        enabled = true;
        targetClass = null;
        classes.clear();
    }

    public final void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    public static final class ClassRegistryBuilder extends ConfigBase.ConfigBuilderBase implements CommandHandler {

        private static int nextCounter = 1;
        private static long serialKey = -2150822490231606766L;
        private static int counter = 0;
        /**
         * The one instance every builder call writes into and that build returns; the builder
         * never replaces it, and resetConfig clears it in place.
         */
        private ClassRegistry config = new ClassRegistry();

        // Decodes an obfuscated literal by XOR with a position-dependent key.
        private static String unscrambleString(String encoded, int start) {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // Key and index live in shared static fields of StringDecoderState, so the whole loop
            // holds its lock to keep two threads from mixing each other's values.
            synchronized (StringDecoderState.lock) {
                StringDecoderState.key = start;
                char[] result = new char[chars.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < chars.length) {
                    // Each output char is the input char XOR key times its position XOR serialKey,
                    // cut to 16 bits by the char cast; at position 0 the key term is zero, so only
                    // serialKey changes that char.
                    result[StringDecoderState.index] = (char) (chars[StringDecoderState.index] ^ StringDecoderState.key * StringDecoderState.index ^ serialKey);
                    StringDecoderState.index++;
                }
                return new String(result);
            }
        }

        private ClassRegistryBuilder resetConfig() {
            counter = (nextCounter + 33) % 128;
            config.reset();
            counter = (nextCounter + 25) % 128;
            if ((nextCounter + 25) % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Appends without checking for duplicates or null, so the same class can appear more than
         * once.
         */
        private ClassRegistryBuilder addClass(Class classObject) {
            nextCounter = (counter + 23) % 128;
            config.classes.add(classObject);
            nextCounter = (counter + 27) % 128;
            if ((counter + 27) % 2 == 0) {
                throw null;
            }
            return this;
        }

        private ClassRegistryBuilder setEnabled(boolean enabled) {
            nextCounter = (counter + 9) % 128;
            config.enabled = enabled;
            nextCounter = (counter + 27) % 128;
            return this;
        }

        /**
         * Writes enabledFlag and options, both inherited fields; handleCommand passes -1 for
         * options when the command carries only one argument.
         */
        private ClassRegistryBuilder setFlags(boolean enabledFlag, int options) {
            nextCounter = (counter + 75) % 128;
            if ((counter + 75) % 2 == 0) {
                config.enabledFlag = enabledFlag;
                config.options = options;
                int i = 63 / 0;
            } else {
                config.enabledFlag = enabledFlag;
                config.options = options;
            }
            counter = (nextCounter + 69) % 128;
            return this;
        }

        private ClassRegistryBuilder setLevel(int level) {
            nextCounter = (counter + 59) % 128;
            config.level = level;
            counter = (nextCounter + 43) % 128;
            return this;
        }

        public final ClassRegistryBuilder targetClass(Class targetClass) {
            counter = (nextCounter + 69) % 128;
            if ((nextCounter + 69) % 2 != 0) {
                config.targetClass = targetClass;
                throw null;
            }
            config.targetClass = targetClass;
            return this;
        }

        @Override
        public final Object handleCommand(String command, List<Object> args, CallContext context) {
            counter = (nextCounter + 89) % 128;
            // caseValue stays -1 unless both the hash and the full string match, and -1 falls
            // through to the default branch, which returns null.
            int caseValue = -1;
            // Switching on hashCode first narrows the command to one candidate name; the equals
            // check then rejects a different string that happens to share that hash.
            switch (command.hashCode()) {
                case -1347544616:
                    // Each expected name is rebuilt by unscrambleString, with a key made of a
                    // fixed offset adjusted by a platform call, and interned before comparison.
                    if (command.equals(unscrambleString("",
                            62753 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                        caseValue = 2;
                        nextCounter = (counter + 63) % 128;
                    }
                    break;
                case -923635536: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (command.equals(unscrambleString("",
                            23910 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        caseValue = 0;
                    }
                    break;
                }
                case -216533736: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (command.equals(unscrambleString("",
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37306).intern())) {
                        caseValue = 1;
                    }
                    break;
                }
                case 94094958:
                    if (command.equals(unscrambleString("",
                            (Process.myPid() >> 22) + 37747).intern())) {
                        caseValue = 8;
                    }
                    break;
                case 108404047:
                    if (command.equals(unscrambleString("",
                            Process.getGidForName("") + 55058).intern())) {
                        caseValue = 7;
                    }
                    break;
                case 387034026:
                    if (command.equals(unscrambleString("",
                            23327 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        caseValue = 5;
                    }
                    break;
                case 391966482:
                    if (command.equals(unscrambleString("",
                            5857 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        caseValue = 3;
                    }
                    break;
                case 1067445448:
                    if (command.equals(unscrambleString("",
                            50260 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        caseValue = 6;
                    }
                    break;
                case 1423210564:
                    if (command.equals(unscrambleString("",
                            View.resolveSizeAndState(0, 0, 0) + 63949).intern())) {
                        counter = (nextCounter + 7) % 128;
                        caseValue = 4;
                        break;
                    }
                    break;
                default:
                    break;
            }
            // Each case reads its arguments by position and type through
            // BridgeFunctionBase.getArg. Every case but build returns the builder, so a caller can
            // chain further commands; build returns the registry itself.
            switch (caseValue) {
                case 0:
                    return targetClass(BridgeFunctionBase.getArg(args, 0, Class.class));
                case 1:
                    return setLevel(BridgeFunctionBase.getArg(args, 0, Integer.class));
                case 2:
                    return setEnabled(BridgeFunctionBase.getArg(args, 0, Boolean.class));
                case 3:
                    return addFlags(BridgeFunctionBase.getArg(args, 0, Integer.class));
                case 4:
                    return addOptions(BridgeFunctionBase.getArg(args, 0, Integer.class));
                case 5:
                    // The second argument is optional: when only one argument is given, options
                    // becomes -1.
                    return setFlags(BridgeFunctionBase.getArg(args, 0, Boolean.class), args.size() > 1 ? BridgeFunctionBase.getArg(args, 1, Integer.class) : -1);
                case 6:
                    return addClass(BridgeFunctionBase.getArg(args, 0, Class.class));
                case 7:
                    return resetConfig();
                case 8:
                    return build();
                default:
                    return null;
            }
        }

        /**
         * Merges the given bits into mask, a field ClassRegistry inherits, and returns the builder
         * for chaining.
         */
        public final ClassRegistryBuilder addFlags(int flags) {
            counter = (nextCounter + 63) % 128;
            if ((nextCounter + 63) % 2 != 0) {
                config.mask ^= flags;
            } else {
                config.mask |= flags;
            }
            nextCounter = (counter + 91) % 128;
            return this;
        }

        public final ClassRegistry build() {
            counter = (nextCounter + 13) % 128;
            if ((nextCounter + 13) % 2 != 0) {
                throw null;
            }
            return config;
        }

        /**
         * Combines options into the inherited flags field; this is separate from setFlags, which
         * writes the options field and enabledFlag instead.
         */
        public final ClassRegistryBuilder addOptions(int options) {
            counter = (nextCounter + 103) % 128;
            if ((nextCounter + 103) % 2 != 0) {
                config.flags &= options;
            } else {
                config.flags |= options;
            }
            return this;
        }
    }
}
