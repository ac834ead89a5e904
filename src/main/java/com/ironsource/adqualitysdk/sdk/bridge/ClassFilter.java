package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassFilter extends ConfigBase {
    public final int getMode() {
        return this.mode;
    }

    private List<Class> classes = new ArrayList();

    public final List<Class> getClasses() {
        return this.classes;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final List<Class> getExcludedClasses() {
        return this.excludedClasses;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Class getTarget() {
        return this.target;
    }

    @Override
    protected final void reset() {
        super.reset();
        this.target = null;
        this.limit = 0;
        this.enabled = true;
        this.classes.clear();
        this.excludedClasses = null;
        this.mode = -1;
    }

    private int limit;
    private Class target;
    private List<Class> excludedClasses;
    private int mode;
    private boolean enabled;

    public ClassFilter() {
        this.reset();
    }

    public static final class ClassFilterBuilder extends ConfigBuilderBase implements CommandHandler {
        // Counters stepped by every builder call; their parity selects branches
        private static int flowIndex;
        private static int flowCounter = 1;
        private static int lengthBias = 64;
        private static char[] pairTable = {};
        private static byte[] keyBytes = {};
        private static int tableOffset = -485555660;
        private static int firstCharOffset = -700492458;
        private static short[] keyShorts = {};
        private static char gridWidth = '\u0005';
        private ClassFilter filter = new ClassFilter();

        private ClassFilterBuilder setMode(int mode) {
            flowIndex = (flowCounter + 91) % 128;
            filter.mode = mode;
            flowIndex = (flowCounter + 73) % 128;
            return this;
        }

        private ClassFilterBuilder setTarget(Class target) {
            int next = flowIndex + 41;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                filter.target = target;
                int trap = 91 / 0;
            } else {
                filter.target = target;
            }
            flowCounter = (flowIndex + 83) % 128;
            return this;
        }

        private ClassFilterBuilder addClass(Class clazz) {
            int next = flowCounter + 87;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                filter.classes.add(clazz);
                int trap = 2 / 0;
            } else {
                filter.classes.add(clazz);
            }
            return this;
        }

        private ClassFilterBuilder setLimit(int limit) {
            flowCounter = (flowIndex + 15) % 128;
            filter.limit = limit;
            flowCounter = (flowIndex + 45) % 128;
            return this;
        }

        private ClassFilterBuilder setEnabled(boolean enabled) {
            flowIndex = (flowCounter + 93) % 128;
            filter.enabled = enabled;
            int next = flowCounter + 7;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                int trap = 90 / 0;
            }
            return this;
        }

        private ClassFilter build() {
            int index = flowIndex;
            ClassFilter result = filter;
            flowCounter = (index + 107) % 128;
            return result;
        }

        private ClassFilterBuilder setOptions(boolean enabledFlag, int options) {
            int next = flowIndex + 85;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                ConfigBase base = filter;
                base.enabledFlag = enabledFlag;
                base.options = options;
                int trap = 91 / 0;
            } else {
                ConfigBase base = filter;
                base.enabledFlag = enabledFlag;
                base.options = options;
            }
            return this;
        }

        private ClassFilterBuilder addFlags(int flags) {
            int index = flowIndex = (flowCounter + 103) % 128;
            ConfigBase base = filter;
            base.flags = flags | base.flags;
            flowCounter = (index + 37) % 128;
            return this;
        }

        // Rebuilds a string from the key tables, each char derived from the previous one
        private static String decodeString(int charBase, short shift, int start, byte xorKey, int lengthBase) {
            String result;
            synchronized (ChainTableDecodeState.lock) {
                StringBuilder outBuf = new StringBuilder();
                int base = lengthBias;
                int charCount = lengthBase + base;
                int lengthFromTable = 0;
                if (charCount == -1) {
                    lengthFromTable = 1;
                }
                if (lengthFromTable != 0) {
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        charCount = (byte) (bytes[tableOffset + start] + base);
                    } else {
                        charCount = (short) (keyShorts[tableOffset + start] + base);
                    }
                }
                if (charCount > 0) {
                    ChainTableDecodeState.position = start + charCount - 2 + tableOffset + lengthFromTable;
                    ChainTableDecodeState.xorKey = xorKey;
                    outBuf.append(ChainTableDecodeState.current = (char) (charBase + firstCharOffset));
                    ChainTableDecodeState.previous = ChainTableDecodeState.current;
                    ChainTableDecodeState.count = 1;
                    while (ChainTableDecodeState.count < charCount) {
                        byte[] bytes = keyBytes;
                        if (bytes != null) {
                            byte value = bytes[ChainTableDecodeState.position--];
                            ChainTableDecodeState.current = (char) (ChainTableDecodeState.previous + ((byte) (value + shift) ^ ChainTableDecodeState.xorKey));
                        } else {
                            short value = keyShorts[ChainTableDecodeState.position--];
                            ChainTableDecodeState.current = (char) (ChainTableDecodeState.previous + ((short) (value + shift) ^ ChainTableDecodeState.xorKey));
                        }
                        outBuf.append(ChainTableDecodeState.current);
                        ChainTableDecodeState.previous = ChainTableDecodeState.current;
                        ChainTableDecodeState.count++;
                    }
                }
                result = outBuf.toString();
            }
            return result;
        }

        @Override
        public final Object handleCommand(String command, List<Object> args, CallContext context) {
            while (true) {
                int hashCode = command.hashCode();
                int defaultOptions = -1;
                int branch = 5;
                switch (hashCode) {
                    case -2020212392:
                        if (command.equals(decodeChars(21 - TextUtils.indexOf("", "", 0),
                                (byte) (88 - TextUtils.getOffsetAfter("", 0)),
                                "")
                                .intern())) {
                            flowCounter = (flowIndex + 65) % 128;
                            branch = 8;
                            break;
                        }
                        branch = -1;
                        break;
                    case -600792781:
                        if (command.equals(decodeChars(Color.rgb(0, 0, 0) + 16777227, (byte) (82 - TextUtils.getTrimmedLength("")),
                                "").intern())) {
                            flowCounter = (flowIndex + 25) % 128;
                            branch = 3;
                            break;
                        }
                        branch = -1;
                        break;
                    case 94094958:
                        if (command.equals(decodeChars((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5,
                                (byte) (71 - View.getDefaultSize(0, 0)), "").intern())) {
                            int next = flowIndex + 51;
                            flowCounter = next % 128;
                            branch = next % 2 == 0 ? 36 : 10;
                            break;
                        }
                        branch = -1;
                        break;
                    case 108404047:
                        {
                            int first = 700492571 - TextUtils.lastIndexOf("", '0', 0, 0);
                            short shift = (short) (5 - TextUtils.lastIndexOf("", '0', 0, 0));
                            int offset = -485555539 - Drawable.resolveOpacity(0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (command.equals(decodeString(first, shift, offset,
                                    (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    + 78), Color.blue(0) - 65).intern())) {
                                branch = 9;
                                break;
                            }
                            branch = -1;
                            break;
                        }
                    case 132643084:
                        {
                            int first = 700492573 - View.resolveSize(0, 0);
                            short shift = (short) (-48 - (android.os.Process.myPid() >> 22));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 485555624;
                            byte mask = (byte) (TextUtils.indexOf("", "", 0) - 107);
                            long elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime();
                            if (command.equals(decodeString(first, shift, offset, mask,
                                    -64 - (elapsedCpuTimeAgain < 0L ? -1 : elapsedCpuTimeAgain == 0L ? 0 : 1)).intern())) {
                                branch = 2;
                                break;
                            }
                            branch = -1;
                            break;
                        }
                    case 200590504:
                        {
                            int first = 700492572 - MotionEvent.axisFromString("");
                            long uptimeMillis = SystemClock.uptimeMillis();
                            short shift = (short) (71 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            int offset = -485555602 - View.getDefaultSize(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (command.equals(decodeString(first, shift, offset,
                                    (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    - 68), TextUtils.indexOf("", '0', 0, 0) - 64).intern())) {
                                branch = 4;
                                break;
                            }
                            branch = -1;
                            break;
                        }
                    case 387034026:
                        if (command.equals(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 700492573,
                                (short) (-126 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                TextUtils.indexOf("", '0') - 485555556,
                                (byte) (64 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                -65 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                            branch = 7;
                            break;
                        }
                        branch = -1;
                        break;
                    case 391966482:
                        if (command.equals(decodeChars(View.combineMeasuredStates(0, 0) + 21, (byte) (Color.rgb(0, 0, 0) + 16777287),
                                "")
                                .intern())) {
                            break;
                        }
                        branch = -1;
                        break;
                    case 393987200:
                        if (command.equals(decodeString(View.MeasureSpec.getMode(0) + 700492573, (short) (Color.green(0) + 60),
                                -485555660 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (byte) (MotionEvent.axisFromString("") - 88), -66 - TextUtils.lastIndexOf("", '0'))
                                .intern())) {
                            branch = 0;
                            break;
                        }
                        branch = -1;
                        break;
                    case 1423210564:
                        if (command.equals(decodeString(700492555 - Color.alpha(0),
                                (short) (ExpandableListView.getPackedPositionChild(0L) + 104),
                                (byte) KeyEvent.getModifierMetaStateMask() - 485555577,
                                (byte) (-44 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                -17 - AndroidCharacter.getMirror('0')).intern())) {
                            branch = 6;
                            break;
                        }
                        branch = -1;
                        break;
                    case 1773646829:
                        {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float maxVolume = AudioTrack.getMaxVolume();
                            int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 700492572;
                            short shift = (short) (82 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            int offset = (ViewConfiguration.getLongPressTimeout() >> 16) - 485555641;
                            byte mask = (byte) (-65 - Color.alpha(0));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (command.equals(decodeString(first, shift, offset, mask,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 66).intern())) {
                                flowIndex = (flowCounter + 113) % 128;
                                branch = 1;
                                break;
                            }
                            branch = -1;
                            break;
                        }
                    default:
                        branch = -1;
                        break;
                }
                switch (branch) {
                    case 0:
                        return setTarget(BridgeFunctionBase.getArg(args, 0, Class.class));
                    case 1:
                        return setExcludedClasses(BridgeFunctionBase.getArg(args, 0, List.class));
                    case 2:
                        return setMode(BridgeFunctionBase.getArg(args, 0, Integer.class).intValue());
                    case 3:
                        return setLimit(BridgeFunctionBase.getArg(args, 0, Integer.class).intValue());
                    case 4:
                        return setEnabled(BridgeFunctionBase.getArg(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return setMask(BridgeFunctionBase.getArg(args, 0, Integer.class).intValue());
                    case 6:
                        return addFlags(BridgeFunctionBase.getArg(args, 0, Integer.class).intValue());
                    case 7:
                        return setOptions(BridgeFunctionBase.getArg(args, 0, Boolean.class).booleanValue(),
                                args.size() > 1 ? BridgeFunctionBase.getArg(args, 1, Integer.class).intValue() : defaultOptions);
                    case 8:
                        return addClass(BridgeFunctionBase.getArg(args, 0, Class.class));
                    case 9:
                        return reset();
                    case 10:
                        return build();
                    default:
                        return null;
                }
            }
        }

        private ClassFilterBuilder setMask(int mask) {
            int next = flowCounter + 73;
            flowIndex = next % 128;
            ConfigBase base;
            int value;
            if (next % 2 != 0) {
                base = filter;
                value = mask & base.mask;
            } else {
                base = filter;
                value = mask | base.mask;
            }
            base.mask = value;
            return this;
        }

        // Decodes the text two chars at a time against the substitution grid
        private static String decodeChars(int length, byte shift, String encoded) {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            synchronized (PairDecoderState.lock) {
                char[] table = pairTable;
                char width = gridWidth;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (input[length] - shift);
                }
                if (length > 1) {
                    PairDecoderState.index = 0;
                    while (true) {
                        int position = PairDecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        PairDecoderState.first = input[position];
                        PairDecoderState.second = input[PairDecoderState.index + 1];
                        if (PairDecoderState.first == PairDecoderState.second) {
                            output[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
                            output[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
                        } else {
                            PairDecoderState.firstRow = PairDecoderState.first / width;
                            PairDecoderState.firstColumn = PairDecoderState.first % width;
                            PairDecoderState.secondRow = PairDecoderState.second / width;
                            PairDecoderState.secondColumn = PairDecoderState.second % width;
                            if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                                PairDecoderState.firstRow = (PairDecoderState.firstRow + width - 1) % width;
                                PairDecoderState.secondRow = (PairDecoderState.secondRow + width - 1) % width;
                                int firstCell = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
                                int secondCell = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
                                int target = PairDecoderState.index;
                                output[target] = table[firstCell];
                                output[target + 1] = table[secondCell];
                            } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                                PairDecoderState.firstColumn = (PairDecoderState.firstColumn + width - 1) % width;
                                PairDecoderState.secondColumn = (PairDecoderState.secondColumn + width - 1) % width;
                                int firstCell = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
                                int secondCell = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
                                int target = PairDecoderState.index;
                                output[target] = table[firstCell];
                                output[target + 1] = table[secondCell];
                            } else {
                                int firstCell = PairDecoderState.firstRow * width + PairDecoderState.secondColumn;
                                int secondCell = PairDecoderState.secondRow * width + PairDecoderState.firstColumn;
                                int target = PairDecoderState.index;
                                output[target] = table[firstCell];
                                output[target + 1] = table[secondCell];
                            }
                        }
                        PairDecoderState.index += 2;
                    }
                }
                result = new String(output);
            }
            return result;
        }

        private ClassFilterBuilder setExcludedClasses(List<Class> classes) {
            flowCounter = (flowIndex + 33) % 128;
            filter.excludedClasses = classes;
            int next = flowCounter + 51;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        private ClassFilterBuilder reset() {
            flowCounter = (flowIndex + 31) % 128;
            filter.reset();
            flowIndex = (flowCounter + 33) % 128;
            return this;
        }
    }
}
