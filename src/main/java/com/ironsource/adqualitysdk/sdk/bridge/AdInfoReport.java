/*
 * Holds twelve string properties and exposes them through one command entry point: handleCommand
 * turns a command name into an action number, then runs the matching setter, getter or JSON
 * export. Each command name is compared against text built at run time by decode or decodeChars,
 * so the hash switch only narrows the candidates and the equals call confirms the match. Almost
 * every accessor also steps the two static counters mixState and mixCounter, which all instances
 * share, and many throw when a stepped value has a given parity, so the outcome of a call can
 * depend on the calls made before it. Through handleCommand, setters return null, while getters
 * and the export return the stored values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CommandHandler, so handleCommand is the way callers reach the private accessors;
 * instances hold only the twelve string fields, and all other state is static.
 */
public class AdInfoReport extends BridgeFunctionBase implements CommandHandler {
    /**
     * Mixed into every character by decodeChars as position * xorKey; only the low 16 bits survive
     * the cast to char.
     */
    private static long xorKey = -6973498180620592884L;
    /**
     * Consulted by decode only when useByteInput is false.
     */
    private static boolean useCharInput = true;
    /**
     * mixState and mixCounter are rolling counters kept in 0..127 by the % 128 after every step;
     * they start at 0 and 1, and most accessors read one and write the other.
     */
    private static int mixState;
    /**
     * Checked first by decode; it starts true and nothing in this class reassigns it, so the byte
     * branch is the one taken.
     */
    private static boolean useByteInput = true;
    private static int mixCounter = 1;
    /**
     * Source characters for decodeChars, read from index start onward.
     */
    private static char[] xorTable = {};
    /**
     * Subtracted from every table entry that decode picks, before the result is cast to char.
     */
    private static int charOffset = 42;
    /**
     * Lookup table for decode; each input value, shifted by the offset argument, indexes into it.
     */
    private static char[] offsetTable = {};
    /**
     * Each value stays null until its setter runs through handleCommand, and toJson leaves null
     * ones out.
     */
    private String carrier;
    private String connectionType;
    private String deviceModel;
    private String locale;
    private String networkType;
    private String referrer;
    private String sdkVersion;
    private String sessionId;
    private String url;
    private String userAgent;
    private String bundleId;
    private String appVersion;

    /**
     * Stores the value first, then steps mixState from mixCounter. With the starting mixCounter of
     * 1, next is 46, which is even, so the call returns normally; an odd next makes throw null
     * raise a NullPointerException after the field is already set.
     */
    private void setReferrer(String value) {
        int current = mixCounter;
        this.referrer = value;
        int next = current + 45;
        mixState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Steps mixState from mixCounter, then mixCounter from that; the field is read before the
     * parity test, and an even second value throws instead of returning it. Example: mixCounter 1
     * gives mixState 102 and next 103, which is odd, so the referrer is returned and mixCounter
     * becomes 103.
     */
    private Object getReferrer() {
        int current = mixState = (mixCounter + 101) % 128;
        String result = this.referrer;
        int next = current + 1;
        mixCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Parity is computed before the assignment, but the field is still written before an odd value
     * throws.
     */
    private void setUserAgent(String value) {
        int next = mixCounter + 91;
        mixState = next % 128;
        int parity = next % 2;
        this.userAgent = value;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Two parity gates: an odd mixCounter + 47 throws before the field is read, and an even state
     * after the increment throws after it. Passing the first gate means state is even, so state +
     * 1 is odd and the second gate never throws; from mixCounter 1, next is 48 and the carrier is
     * returned with mixCounter at 49.
     */
    private String getCarrier() {
        int next = mixCounter + 47;
        int state = next % 128;
        mixState = state;
        if (next % 2 != 0) {
            throw null;
        }
        String result = this.carrier;
        state++;
        mixCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * When no exception is raised, mixState is written twice, and the second value, the original
     * mixCounter + 121 modulo 128, is the one that remains.
     */
    private void setSessionId(String value) {
        int current = mixCounter;
        int next = current + 9;
        mixState = next % 128;
        int parity = next % 2;
        this.sessionId = value;
        if (parity != 0) {
            throw null;
        }
        current += 121;
        mixState = current % 128;
    }

    /**
     * Steps mixCounter from mixState and then mixState from that; an odd second value throws
     * NullPointerException after the field has been read.
     */
    private Object getSessionId() {
        int current = mixCounter = (mixState + 11) % 128;
        String result = this.sessionId;
        int next = current + 77;
        mixState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The value is stored even when the odd-parity test then throws.
     */
    private void setDeviceModel(String value) {
        int next = mixCounter + 67;
        mixState = next % 128;
        int parity = next % 2;
        this.deviceModel = value;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Throws before reading when mixCounter + 93 is odd; otherwise it returns the field and
     * rewrites mixCounter with no second parity test.
     */
    private String getDeviceModel() {
        int next = mixCounter + 93;
        int state = next % 128;
        mixState = state;
        if (next % 2 != 0) {
            throw null;
        }
        String result = this.deviceModel;
        state += 117;
        mixCounter = state % 128;
        return result;
    }

    /**
     * No parity test: the value is always stored and both counters step in sequence.
     */
    private void setConnectionType(String value) {
        int current = mixState = (mixCounter + 121) % 128;
        this.connectionType = value;
        mixCounter = (current + 39) % 128;
    }

    /**
     * Odd mixCounter + 101 throws before reading; after adding 105, an even state throws after
     * reading. Since state is even once the first gate passes and 105 is odd, the second value is
     * always odd, so any call that clears the first test returns the field.
     */
    private String getConnectionType() {
        int next = mixCounter + 101;
        int state = next % 128;
        mixState = state;
        if (next % 2 != 0) {
            throw null;
        }
        String result = this.connectionType;
        state += 105;
        mixCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Steps mixCounter from mixState, stores the value, then steps mixState; there is no parity
     * test.
     */
    private void setUrl(String value) {
        int current = mixCounter = (mixState + 37) % 128;
        this.url = value;
        mixState = (current + 111) % 128;
    }

    /**
     * Both branches read the same field, but the odd branch also divides by zero, raising
     * ArithmeticException, so only an even mixCounter + 41 returns the value.
     */
    private Object getUrl() {
        int next = mixCounter + 41;
        mixState = next % 128;
        String result;
        if (next % 2 != 0) {
            result = this.url;
            int trap = 46 / 0;
        } else {
            result = this.url;
        }
        return result;
    }

    /**
     * Driven by mixState; an even mixState + 3 raises ArithmeticException from the division by
     * zero after the value is stored.
     */
    private void setLocale(String value) {
        int next = mixState + 3;
        mixCounter = next % 128;
        int parity = next % 2;
        this.locale = value;
        if (parity == 0) {
            int trap = 40 / 0;
        }
    }

    /**
     * Passing the first test needs mixCounter + 17 to be even, so mixCounter is odd; then
     * mixCounter + 119 is even, so the second test never throws once the first passes. Both steps
     * write mixState and leave mixCounter unchanged.
     */
    private String getLocale() {
        int current = mixCounter;
        int next = current + 17;
        mixState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String result = this.locale;
        current += 119;
        mixState = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Reads mixState; an even mixState + 37 throws after the assignment, otherwise mixCounter ends
     * as mixState + 67 modulo 128.
     */
    private void setCarrier(String value) {
        int current = mixState;
        int next = current + 37;
        mixCounter = next % 128;
        int parity = next % 2;
        this.carrier = value;
        if (parity == 0) {
            throw null;
        }
        current += 67;
        mixCounter = current % 128;
    }

    /**
     * No parity test: the value is always stored and both counters step.
     */
    private void setAppVersion(String value) {
        int current = mixState = (mixCounter + 103) % 128;
        this.appVersion = value;
        mixCounter = (current + 79) % 128;
    }

    /**
     * Throws before reading when mixState + 109 is even; otherwise mixCounter is rewritten from
     * mixState + 17 and the field is returned.
     */
    private String getAppVersion() {
        int current = mixState;
        int next = current + 109;
        mixCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String result = this.appVersion;
        current += 17;
        mixCounter = current % 128;
        return result;
    }

    /**
     * Stores first, then throws when mixState + 41 is even, that is, when mixState is odd.
     */
    private void setBundleId(String value) {
        int current = mixState;
        this.bundleId = value;
        int next = current + 41;
        mixCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the field only when mixCounter + 89 is even and does not change mixCounter.
     */
    private String getBundleId() {
        int next = mixCounter + 89;
        mixState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.bundleId;
    }

    /**
     * An odd mixCounter + 11 raises ArithmeticException after storing; otherwise mixState is
     * rewritten from mixCounter + 43.
     */
    private void setSdkVersion(String value) {
        int current = mixCounter;
        int next = current + 11;
        mixState = next % 128;
        int parity = next % 2;
        this.sdkVersion = value;
        if (parity != 0) {
            int trap = 15 / 0;
        }
        current += 43;
        mixState = current % 128;
    }

    /**
     * Throws before reading when mixCounter + 97 is odd; otherwise it returns the field with no
     * second test.
     */
    private String getSdkVersion() {
        int next = mixCounter + 97;
        int state = next % 128;
        mixState = state;
        if (next % 2 != 0) {
            throw null;
        }
        String result = this.sdkVersion;
        state += 75;
        mixCounter = state % 128;
        return result;
    }

    /**
     * An even mixState + 91 raises ArithmeticException after the value is stored.
     */
    private void setNetworkType(String value) {
        int next = mixState + 91;
        mixCounter = next % 128;
        int parity = next % 2;
        this.networkType = value;
        if (parity == 0) {
            int trap = 98 / 0;
        }
    }

    /**
     * The field is read before the parity test, and an odd second value raises ArithmeticException
     * instead of returning it.
     */
    private String getNetworkType() {
        int current = mixCounter = (mixState + 93) % 128;
        String result = this.networkType;
        int next = current + 101;
        mixState = next % 128;
        if (next % 2 != 0) {
            int trap = 84 / 0;
        }
        return result;
    }

    /**
     * The only getter with no parity test; it always returns the field and updates only mixState.
     */
    private String getUserAgent() {
        int current = mixCounter;
        String result = this.userAgent;
        mixState = (current + 95) % 128;
        return result;
    }

    /**
     * Resolves the command in two stages: the labeled blocks compute an action number, then the
     * second switch runs it. Setters take the first list element as a String and return null,
     * getters return a field, and action 24 returns toJson; callContext is not used here.
     */
    @Override
    public final Object handleCommand(String command, List<Object> list, CallContext callContext) {
        mixState = (mixCounter + 85) % 128;
        // The hash only selects a candidate; each case still calls equals against the decoded
        // name, so a colliding hash with different text leaves by a plain break or as action -1.
        int hashCode = command.hashCode();
        // Becomes the action on break matched; it stays 7 (getLocale) unless a case changes it, as
        // the -2061646392 case does with 12 (setBundleId).
        int fallback = 7;
        int action;
        // Three exits: break resolved keeps the action set in the case, break matched replaces it
        // with fallback, and a plain break out of the switch lands on action = -1 below.
        resolved: {
            matched: {
                switch (hashCode) {
                    case -2118395364:
                        action = -1;
                        // Example: on a match this case leaves by break matched, so action becomes
                        // the fallback 7 and the second switch calls getLocale; on a mismatch
                        // break resolved keeps -1, which runs nothing and returns null.
                        if (command.equals(decode(null, null, 126 - MotionEvent.axisFromString(""),
                                "")
                                .intern())) {
                            break matched;
                        }
                        break resolved;
                    case -2061646392:
                        {
                            int indexOf = TextUtils.indexOf("", '0', 0, 0);
                            action = -1;
                            int priorityShift = android.os.Process.getThreadPriority(0) + 20 >> 6;
                            // Set before the test so that a match, via break matched, yields
                            // action 12 (setBundleId).
                            fallback = 12;
                            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the start
                            // index passed to decodeChars works out to 50.
                            if (command.equals(decodeChars((char) (-1 - indexOf), 12 - priorityShift, -16777166 - Color.rgb(0, 0, 0)).intern())) {
                                break matched;
                            }
                            break resolved;
                        }
                    case -1670022962:
                        if (command.equals(decode(null, null, 127 - Color.blue(0),
                                "").intern())) {
                            action = 20;
                            break resolved;
                        }
                        break;
                    case -1616003519:
                        if (command.equals(decode(null, null, 127 - Gravity.getAbsoluteGravity(0, 0),
                                "")
                                .intern())) {
                            // The action depends on the counter: an even mixState + 65 gives 5
                            // (getReferrer), and an odd one gives 3 (getNetworkType).
                            int next = mixState + 65;
                            mixCounter = next % 128;
                            if (next % 2 == 0) {
                                action = 5;
                                break resolved;
                            }
                            action = 3;
                            break resolved;
                        }
                        break;
                    case -1585083924:
                        if (!command.equals(decodeChars((char) (ViewConfiguration.getTouchSlop() >> 8),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15,
                                MotionEvent.axisFromString("") + 21).intern())) {
                            break;
                        }
                        action = 4;
                        break resolved;
                    case -1581443134:
                        {
                            char key = (char) (TextUtils.getOffsetBefore("", 0) + 23343);
                            int length = Color.red(0) + 11;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (command.equals(decodeChars(key, length,
                                    105 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                                    .intern())) {
                                action = 21;
                                break resolved;
                            }
                            break;
                        }
                    case -1448564938:
                        if (command.equals(decode(null, null, 126 - TextUtils.indexOf("", '0', 0),
                                "")
                                .intern())) {
                            action = 19;
                            break resolved;
                        }
                        break;
                    case -1295434132:
                        if (!command.equals(decode(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16),
                                "")
                                .intern())) {
                            break;
                        }
                        action = 22;
                        break resolved;
                    case -1207642840:
                        if (command.equals(decode(null, null, TextUtils.indexOf("", '0', 0) + 128,
                                "")
                                .intern())) {
                            action = 6;
                            break resolved;
                        }
                        break;
                    case -1027873480:
                        {
                            if (!command.equals(decode(null, null, android.os.Process.getGidForName("") + 128,
                                    "").intern())) {
                                break;
                            }
                            // An odd mixCounter + 15 gives 11 (getUserAgent), and an even one
                            // gives 10 (setUserAgent).
                            int next = mixCounter + 15;
                            mixState = next % 128;
                            if (next % 2 != 0) {
                                action = 11;
                                break resolved;
                            }
                            action = 10;
                            break resolved;
                        }
                    case -869156349:
                        if (command.equals(decode(null, null, TextUtils.getCapsMode("", 0, 0) + 127,
                                "").intern())) {
                            action = 24;
                            break resolved;
                        }
                        break;
                    case -841872307:
                        {
                            char key = (char) KeyEvent.getDeadChar(0, 0);
                            int length = View.MeasureSpec.getMode(0) + 13;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (command.equals(decodeChars(key, length,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8)
                                    .intern())) {
                                action = 2;
                                break resolved;
                            }
                            break;
                        }
                    case -587837303:
                        {
                            char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 18415);
                            int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 16;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (!command.equals(decodeChars(key, length, 74 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                    .intern())) {
                                break;
                            }
                            action = 16;
                            break resolved;
                        }
                    case -75693804:
                        if (command.equals(decode(null, null, 126 - TextUtils.indexOf("", '0', 0),
                                "").intern())) {
                            action = 1;
                            break resolved;
                        }
                        break;
                    case 476302072:
                        {
                            float maxVolume = AudioTrack.getMaxVolume();
                            if (command.equals(decodeChars((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    14 - (ViewConfiguration.getEdgeSlop() >> 16), 117 - KeyEvent.keyCodeFromString(""))
                                    .intern())) {
                                action = 23;
                                break resolved;
                            }
                            break;
                        }
                    case 684328276:
                        if (command.equals(decodeChars((char) TextUtils.getOffsetBefore("", 0),
                                12 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                110 - AndroidCharacter.getMirror('0')).intern())) {
                            int next = mixState + 9;
                            mixCounter = next % 128;
                            // Even gives 67, which has no case below and so returns null; odd
                            // gives 13 (getBundleId).
                            action = next % 2 == 0 ? 67 : 13;
                            break resolved;
                        }
                        break;
                    case 1014959530:
                        if (command.equals(decode(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                "")
                                .intern())) {
                            int next = mixCounter + 103;
                            mixState = next % 128;
                            // Odd gives 122, which matches no case and returns null; even gives 18
                            // (setAppVersion).
                            action = next % 2 != 0 ? 122 : 18;
                            break resolved;
                        }
                        break;
                    case 1076166944:
                        if (command.equals(decode(null, null, View.getDefaultSize(0, 0) + 127,
                                "")
                                .intern())) {
                            action = 9;
                            break resolved;
                        }
                        break;
                    case 1243605525:
                        {
                            char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 3549);
                            int length = View.MeasureSpec.getSize(0) + 16;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (command.equals(decodeChars(key, length,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 91)
                                    .intern())) {
                                action = 17;
                                break resolved;
                            }
                            break;
                        }
                    case 1330288580:
                        if (command.equals(decode(null, null, Gravity.getAbsoluteGravity(0, 0) + 127,
                                "").intern())) {
                            // Steps mixState from mixCounter and then mixCounter from the new
                            // mixState before choosing 11 (getUserAgent).
                            mixCounter = ((mixState = (mixCounter + 11) % 128) + 89) % 128;
                            action = 11;
                            break resolved;
                        }
                        break;
                    case 1390601082:
                        if (command.equals(decode(null, null, TextUtils.indexOf("", '0') + 128,
                                "").intern())) {
                            action = 14;
                            break resolved;
                        }
                        break;
                    case 1799130848:
                        {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if (command.equals(decodeChars((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    35 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                                action = 5;
                                break resolved;
                            }
                            break;
                        }
                    case 1850298156:
                        if (command.equals(decode(null, null, TextUtils.indexOf("", '0', 0, 0) + 128,
                                "")
                                .intern())) {
                            mixState = (mixCounter + 91) % 128;
                            action = 8;
                            break resolved;
                        }
                        break;
                    case 1951713542:
                        if (command.equals(decode(null, null, 127 - (android.os.Process.myTid() >> 22),
                                "").intern())) {
                            mixCounter = (mixState + 95) % 128;
                            action = 15;
                            break resolved;
                        }
                        break;
                    case 1984415776:
                        {
                            char key = (char) KeyEvent.keyCodeFromString("");
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            if (command.equals(decodeChars(key, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 7,
                                    Color.alpha(0)).intern())) {
                                mixState = (mixCounter + 111) % 128;
                                action = 0;
                                break resolved;
                            }
                            break;
                        }
                    default:
                        break;
                }
                // Reached by every plain break from the switch, including the default for unknown
                // hashes.
                action = -1;
                break resolved;
            }
            action = fallback;
        }
        // Even actions from 0 to 22 store the first argument, odd actions from 1 to 23 return a
        // field, 24 exports JSON, and anything else, including -1, 67 and 122, returns null.
        switch (action) {
            case 0:
                setCarrier(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 1:
                return getCarrier();
            case 2:
                setNetworkType(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 3:
                return getNetworkType();
            case 4:
                setReferrer(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 5:
                return getReferrer();
            case 6:
                setLocale(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 7:
                return getLocale();
            case 8:
                setConnectionType(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 9:
                return getConnectionType();
            case 10:
                setUserAgent(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 11:
                return getUserAgent();
            case 12:
                setBundleId(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 13:
                return getBundleId();
            case 14:
                setDeviceModel(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 15:
                return getDeviceModel();
            case 16:
                setSdkVersion(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 17:
                return getSdkVersion();
            case 18:
                setAppVersion(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 19:
                return getAppVersion();
            case 20:
                setUrl(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 21:
                return getUrl();
            case 22:
                setSessionId(BridgeFunctionBase.getArg(list, 0, String.class));
                break;
            case 23:
                return getSessionId();
            case 24:
                // Returns a JSONObject rather than a String, so callers must treat the result as a
                // plain Object.
                return toJson();
            default:
                break;
        }
        // Setters and unmatched commands end here.
        return null;
    }

    // Decodes an obfuscated string by XOR-ing a slice of the table with a position-dependent key.
    private static String decodeChars(char key, int length, int start) {
        // The shared static index is reset and advanced only while this lock is held, so two
        // decodes cannot interleave their positions.
        synchronized (CharDecodeState.lock) {
            // length sets the output size; zero yields an empty string, and a negative value
            // raises NegativeArraySizeException.
            char[] out = new char[length];
            CharDecodeState.index = 0;
            while (true) {
                int position = CharDecodeState.index;
                if (position >= length) {
                    return new String(out);
                }
                // Each output char combines the table char at start + position, position times
                // xorKey as a long, and key; the cast keeps only the low 16 bits. At position 0
                // the xorKey term is zero, so the first char is just the table char XOR key.
                out[position] = (char) (int) (xorTable[start + position] ^ position * xorKey ^ key);
                position++;
                CharDecodeState.index = position;
            }
        }
    }

    /**
     * Builds a new object from nine of the fields; referrer, sessionId and url are not included.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips a pair whose value is null, so unset fields are absent rather than
            // written as JSON null.
            json.putOpt(JsonKeys.CARRIER, carrier);
            json.putOpt(JsonKeys.LOCALE, locale);
            json.putOpt(JsonKeys.NETWORK_TYPE, networkType);
            json.putOpt(JsonKeys.CONNECTION_TYPE, connectionType);
            json.putOpt(JsonKeys.USER_AGENT, userAgent);
            json.putOpt(JsonKeys.BUNDLE_ID, bundleId);
            json.putOpt(JsonKeys.DEVICE_MODEL, deviceModel);
            json.putOpt(JsonKeys.SDK_VERSION, sdkVersion);
            json.putOpt(JsonKeys.APP_VERSION, appVersion);
        } catch (JSONException ignored) {
            // On a JSONException the partly filled object is returned and the counter step below
            // is skipped.
            return json;
        }
        // Steps mixCounter only on the normal path.
        mixCounter = (mixState + 99) % 128;
        return json;
    }

    // Decodes an obfuscated string by reading the input in reverse and mapping it through the offset table.
    private static String decode(String chars, int[] codes, int offset, String bytes) {
        // Any Throwable, including one from getBytes or an index outside the table, is passed on
        // unchanged through rethrowUnchecked.
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (ReverseCharTableState.lock) {
                char[] table = offsetTable;
                int shift = charOffset;
                // Input is chosen by flag: bytes first, then chars, then the codes array; only the
                // input of the chosen branch is read.
                if (useByteInput) {
                    // The shared length and index live in ReverseCharTableState and are touched
                    // only under its lock.
                    char[] out = new char[ReverseCharTableState.length = byteInput.length];
                    ReverseCharTableState.index = 0;
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int current = ReverseCharTableState.index;
                        int last = ReverseCharTableState.length - 1;
                        // Output is filled back to front: with three inputs, out[0] comes from
                        // input[2] and out[2] from input[0]. The byte path adds offset to the
                        // table index while the char and code paths subtract it, and charOffset is
                        // then taken off the table entry.
                        out[current] = (char) (table[byteInput[last - current] + offset] - shift);
                        ReverseCharTableState.index = current + 1;
                    }
                    return new String(out);
                }
                if (useCharInput) {
                    char[] out = new char[ReverseCharTableState.length = charInput.length];
                    ReverseCharTableState.index = 0;
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int current = ReverseCharTableState.index;
                        int last = ReverseCharTableState.length - 1;
                        out[current] = (char) (table[charInput[last - current] - offset] - shift);
                        ReverseCharTableState.index = current + 1;
                    }
                    return new String(out);
                }
                // Reached only when both flags are false, and then codes must be non-null.
                char[] out = new char[ReverseCharTableState.length = codes.length];
                ReverseCharTableState.index = 0;
                while (ReverseCharTableState.index < ReverseCharTableState.length) {
                    int current = ReverseCharTableState.index;
                    int last = ReverseCharTableState.length - 1;
                    out[current] = (char) (table[codes[last - current] - offset] - shift);
                    ReverseCharTableState.index = current + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is;
        // the RuntimeException return type lets callers write throw in front of the call so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }
}
