/*
 * Builds a JSON report of SDK and device details. collectDeviceInfo starts from a caller-supplied
 * object and always adds the app key. When details are requested, it adds session, identity, time
 * zone, build and app facts taken from DeviceInfo, platform APIs and the ActivityHelper and
 * ApplicationIdProvider helpers. Every key name is produced at run time by decodeXor or
 * decodeShift, and each of these decoders locks its own shared static state. JSON errors are
 * rethrown unchanged, while a bad extras string is only logged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    private static int flowState;
    private static int flowSeed = 1;
    private static char[] cipherChars = {};
    private static long xorKey = 3639801978770939480L;
    private Context context;
    private DeviceInfo sdkInfo;
    /**
     * Session length given at construction; it is written to the report only when it is positive.
     */
    private long sessionDuration;

    public DeviceInfoCollector(Context context, DeviceInfo deviceInfo, long sessionDuration) {
        this.context = context;
        this.sdkInfo = deviceInfo;
        this.sessionDuration = sessionDuration;
        new SdkProviders(context);
    }

    // Each char is XORed with a position-dependent key and the static long key.
    private static String decodeXor(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The loop index and key live in shared static fields, so the lock stops concurrent
        // decodes from overwriting each other's position.
        synchronized (KeyedXorDecodeState.lock) {
            KeyedXorDecodeState.key = key;
            char[] result = new char[chars.length];
            KeyedXorDecodeState.index = 0;
            while (true) {
                int i = KeyedXorDecodeState.index;
                if (i >= chars.length) {
                    return new String(result);
                }
                // Multiplication binds tighter than XOR, so each char is XORed with key*i and then
                // with xorKey. At i = 0 only xorKey applies, and the char cast keeps the low 16
                // bits.
                result[i] = (char) (int) (chars[i] ^ KeyedXorDecodeState.key * i ^ xorKey);
                KeyedXorDecodeState.index++;
            }
        }
    }

    public JSONObject collectDeviceInfo(JSONObject json, boolean flagValue, boolean includeDetails, boolean detailOption) {
        try {
            // A null input is replaced by a new empty object before JsonUtils.copy is applied.
            JSONObject info = JsonUtils.copy(json == null ? new JSONObject() : json);
            info.put(decodeShift("", false, new int[]{}).intern(), this.sdkInfo.getAppKey());
            String initializationSource = this.sdkInfo.getInitializationSource();
            // TextUtils.isEmpty is true for both null and the empty string, so neither one
            // produces an entry.
            if (!TextUtils.isEmpty(initializationSource)) {
                info.put(decodeXor("", (android.os.Process.myTid() >> 22) + 35437).intern(), initializationSource);
            }
            // With includeDetails false, the result holds only the app key, the optional
            // initialization source and whatever the input already carried.
            if (includeDetails) {
                int seed = flowSeed;
                int next = seed + 37;
                flowState = next % 128;
                // Whichever parity branch runs, the duration is written only when it is greater
                // than zero.
                if (next % 2 != 0 ? this.sessionDuration > 0L : this.sessionDuration > 0L) {
                    seed += 57;
                    flowState = seed % 128;
                    // The parity of flowSeed + 57 decides whether the key is decoded with or
                    // without reversal.
                    info.put((seed % 2 != 0 ? decodeShift(null, false, new int[]{})
                            : decodeShift(null, true, new int[]{})).intern(), this.sessionDuration);
                }
                info.put(decodeShift("", true, new int[]{}).intern(), this.sdkInfo.isCoppa());
                info.put(decodeShift(null, true, new int[]{}).intern(), this.sdkInfo.getDeviceIdType());
                info.put(decodeShift(null, true, new int[]{}).intern(), this.sdkInfo.getDeviceId());
                float minVolume = AudioTrack.getMinVolume();
                info.put(decodeXor("", 3359 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                        this.sdkInfo.isReady());
                info.put(decodeShift("", false, new int[]{}).intern(),
                        Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
                info.put(decodeShift("", true, new int[]{}).intern(),
                        IronSourceAdQuality.getSDKVersion());
                // makeMeasureSpec(0, 0) combines size 0 and mode 0 into 0, so the key is 45863.
                info.put(decodeXor("", 45863 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                        ApplicationIdProvider.getApplicationId());
                info.put(decodeXor("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39659).intern(), Build.MODEL);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                info.put(decodeXor("",
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 24337).intern(),
                        Build.MANUFACTURER);
                info.put(decodeShift("", false, new int[]{}).intern(),
                        decodeXor("", 59398 - ExpandableListView.getPackedPositionChild(0L)).intern());
                info.put(decodeXor("", 39659 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(),
                        ActivityHelper.getActivityInfo());
                // These helpers write further entries straight into info. Only addDeviceInfo
                // receives detailOption, and flagValue is stored partway through.
                ApplicationIdProvider.addApplicationInfo(this.context, info);
                ActivityHelper.addContextInfo(this.context, info);
                ActivityHelper.addDeviceInfo(this.context, info, detailOption);
                ActivityHelper.addSystemInfo(info);
                ActivityHelper.addRuntimeInfo(info);
                info.put(decodeShift("", false, new int[]{}).intern(), flagValue);
                ActivityHelper.addAppInfo(this.context, info);
                ActivityHelper.addEnvironmentInfo(info);
                // Extras have their own catch, so an unparsable extras string is logged and the
                // report is still returned without it.
                try {
                    JSONObject extras = new JSONObject(this.sdkInfo.getExtras());
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The removed key is 4408 plus the sign of the elapsed CPU time, so it is 4409
                    // once any CPU time has been counted.
                    extras.remove(decodeXor("",
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4408).intern());
                    // Extras are attached only when at least one entry remains after the removal.
                    if (extras.length() > 0) {
                        info.putOpt(decodeShift("", true, new int[]{}).intern(), extras);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(decodeShift("", false, new int[]{}).intern(),
                            decodeShift("", true, new int[]{}).intern(), e);
                }
            }
            return info;
        } catch (JSONException e) {
            // rethrowUnchecked throws the JSONException itself. The throw keyword here only gives
            // the compiler a terminating statement.
            throw rethrowUnchecked(e);
        }
    }

    public final DeviceInfo getSdkInfo() {
        int i = flowSeed + 19;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.sdkInfo;
    }

    // Decodes a slice of the cipher table: optional bit expansion, rotation, reversal and shift.
    private static String decodeShift(String bitText, boolean reverse, int[] params) {
        try {
            byte[] bytes = bitText != null ? bitText.getBytes("") : null;
            String decoded;
            synchronized (CharShiftState.lock) {
                // params holds the offset, length, shift and rotation, read in that order. The
                // slice of the table from offset for length chars is copied first.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = cipherChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // When bit text is given, each output char is twice the table char, plus its bit,
                // minus the previous output. For example, chars 3 and 5 with bits 1 and 0 give 7,
                // then 10 - 7 = 3.
                if (bytes != null) {
                    char[] expanded = new char[length];
                    CharShiftState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int i = CharShiftState.index;
                        if (i >= length) {
                            break;
                        }
                        if (bytes[i] == 1) {
                            expanded[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            expanded[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = expanded[i];
                        i++;
                        CharShiftState.index = i;
                    }
                    chars = expanded;
                }
                // Rotation moves the first rotation chars to the end, so with length 5 and
                // rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after rotation, and swapping the order of these two steps would
                // change the output.
                if (reverse) {
                    char[] reversed = new char[length];
                    CharShiftState.index = 0;
                    while (true) {
                        int i = CharShiftState.index;
                        if (i >= length) {
                            break;
                        }
                        reversed[i] = chars[length - i - 1];
                        i++;
                        CharShiftState.index = i;
                    }
                    chars = reversed;
                }
                // The shift is subtracted from every char as the last step, and only when it is
                // positive.
                if (shift > 0) {
                    CharShiftState.index = 0;
                    while (true) {
                        int i = CharShiftState.index;
                        if (i >= length) {
                            break;
                        }
                        chars[i] -= params[2];
                        i++;
                        CharShiftState.index = i;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so this cast lets a checked
        // exception escape without wrapping. The RuntimeException return type lets callers write
        // throw before the call.
        throw (T) thrown;
    }
}
