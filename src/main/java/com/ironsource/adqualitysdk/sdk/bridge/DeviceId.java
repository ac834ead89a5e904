package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.util.UUID;

public final class DeviceId {
    private static int charOffset = 32;
    // Rolling counters that only decide which branch is taken.
    private static int branchSeed = 1;
    private static char[] charTable = {};
    private static boolean decodeFromBytes = true;
    private static int branchCounter = 0;
    private static boolean decodeFromChars = true;

    public static String getDeviceId(Context context) {
        int step = branchCounter + 37;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            String string = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString(null, null, 7848 << AndroidCharacter.getMirror('u'), "").intern());
            if (string != null) {
                return string;
            }
        } else {
            String string2 = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString(null, null, 175 - AndroidCharacter.getMirror('0'), "").intern());
            if (string2 != null) {
                return string2;
            }
        }
        logPair(decodeString(null, null, 127 - Color.blue(0), "").intern(), decodeString(null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, "").intern());
        String orCreateUuid = getOrCreateUuid(context);
        branchCounter = (branchSeed + 69) % 128;
        return orCreateUuid;
    }

    private static void logPair(String tag, String message) {
        int step = branchCounter + 109;
        branchSeed = step % 128;
        boolean fail = step % 2 == 0;
        ErrorLogger.logError(tag, message);
        if (fail) {
            throw new NullPointerException();
        }
    }

    public static void forwardPair(String forwardedTag, String forwardedMessage) {
        branchCounter = (branchSeed + 123) % 128;
        ErrorLogger.logDebugQuiet(forwardedTag, forwardedMessage);
        int step = branchSeed + 97;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 64 / 0;
        }
    }

    // Reads the stored fallback id, creating and storing a random UUID when none exists.
    private static String getOrCreateUuid(Context context) {
        branchCounter = (branchSeed + 111) % 128;
        SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(null, null, Color.red(0) + 127, "").intern(), 0);
        String string = sharedPreferences.getString(decodeString(null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, "").intern(), null);
        if (TextUtils.isEmpty(string)) {
            branchCounter = (branchSeed + 59) % 128;
            string = UUID.randomUUID().toString();
            sharedPreferences.edit().putString(decodeString(null, null, 126 - TextUtils.indexOf("", '0', 0), "").intern(), string).commit();
            branchCounter = (branchSeed + 3) % 128;
        }
        return string;
    }

    // Decodes a string by walking the source backwards and mapping each value through the char table.
    private static String decodeString(String charSource, int[] codeSource, int offset, String byteSource) {
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            String str3;
            synchronized (ReverseCharTableState.lock) {
                char[] table = charTable;
                int base = charOffset;
                if (decodeFromBytes) {
                    ReverseCharTableState.length = bytes.length;
                    ReverseCharTableState.index = 0;
                    char[] cArr2 = new char[ReverseCharTableState.length];
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int i3 = ReverseCharTableState.index;
                        cArr2[i3] = (char) (table[bytes[(ReverseCharTableState.length - 1) - i3] + offset] - base);
                        ReverseCharTableState.index = i3 + 1;
                    }
                    str3 = new String(cArr2);
                } else if (decodeFromChars) {
                    ReverseCharTableState.length = charSource.length();
                    ReverseCharTableState.index = 0;
                    char[] cArr3 = new char[ReverseCharTableState.length];
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int i4 = ReverseCharTableState.index;
                        cArr3[i4] = (char) (table[charSource.charAt((ReverseCharTableState.length - 1) - i4) - offset] - base);
                        ReverseCharTableState.index = i4 + 1;
                    }
                    str3 = new String(cArr3);
                } else {
                    ReverseCharTableState.length = codeSource.length;
                    ReverseCharTableState.index = 0;
                    char[] cArr4 = new char[ReverseCharTableState.length];
                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        int i5 = ReverseCharTableState.index;
                        cArr4[i5] = (char) (table[codeSource[(ReverseCharTableState.length - 1) - i5] - offset] - base);
                        ReverseCharTableState.index = i5 + 1;
                    }
                    str3 = new String(cArr4);
                }
            }
            return str3;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
