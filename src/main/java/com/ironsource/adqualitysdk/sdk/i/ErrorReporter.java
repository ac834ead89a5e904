package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ErrorReporter {
    private static WeakReference<LogListener> logListener;
    // Control-flow counters
    private static int state;
    private static int counter = 1;
    private static int[] cipherKey = {};

    public static void logError(String str, String str2, Throwable th, boolean z) {
        int i = counter + 63;
        state = i % 128;
        int i2 = i % 2;
        try {
            logException(str, str2, th, z, false);
        } catch (Throwable th2) {
        }
    }

    public static void logWarning(String str, String str2, String str3, String str4) {
        state = (counter + 111) % 128;
        try {
            logAndReport(str, str2, str3, str4);
        } catch (Throwable th) {
            return;
        }
        state = (counter + 57) % 128;
    }

    public static void setLogListener(LogListener logListener2) {
        logListener = new WeakReference<>(logListener2);
        counter = (state + 31) % 128;
    }

    public static void logException(String str, String str2, Throwable th, boolean z, boolean z2) {
        counter = (state + 67) % 128;
        try {
            logInternal(str, str2, th, z, z2, false);
        } catch (Throwable th2) {
            return;
        }
        state = (counter + 99) % 128;
    }

    // Block-cipher decryption of an encoded string
    private static String decryptString(int[] iArr, int i) {
        synchronized (BlockCipher.LOCK) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            int[] iArr2 = (int[]) cipherKey.clone();
            BlockCipher.index = 0;
            while (true) {
                int i2 = BlockCipher.index;
                if (i2 >= iArr.length) {
                    return new String(cArr2, 0, i);
                }
                int i3 = iArr[i2];
                char c = cArr[0] = (char) (i3 >> 16);
                char c1 = cArr[1] = (char) i3;
                char c2 = cArr[2] = (char) (iArr[i2 + 1] >> 16);
                char c3 = cArr[3] = (char) iArr[i2 + 1];
                BlockCipher.left = (c << 16) + c1;
                BlockCipher.right = (c2 << 16) + c3;
                BlockCipher.processBlock(iArr2);
                for (int i4 = 0; i4 < 16; i4++) {
                    BlockCipher.right = BlockCipher.round(BlockCipher.left ^= iArr2[i4]) ^ BlockCipher.right;
                    int i5 = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = i5;
                }
                int i6 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = i6;
                BlockCipher.right = i6 ^ iArr2[16];
                BlockCipher.left ^= iArr2[17];
                int i7 = BlockCipher.index;
                int i8 = BlockCipher.left;
                cArr[0] = (char) (i8 >>> 16);
                cArr[1] = (char) i8;
                int i9 = BlockCipher.right;
                cArr[2] = (char) (i9 >>> 16);
                cArr[3] = (char) i9;
                BlockCipher.processBlock(iArr2);
                int i10 = BlockCipher.index;
                cArr2[i10 << 1] = cArr[0];
                cArr2[(i10 << 1) + 1] = cArr[1];
                cArr2[(i10 << 1) + 2] = cArr[2];
                cArr2[(i10 << 1) + 3] = cArr[3];
                BlockCipher.index = i10 + 2;
            }
        }
    }

    public static Throwable getRootCause(Throwable th) {
        for (; th.getCause() != null; th = th.getCause()) {
            int i = counter + 61;
            state = i % 128;
            if (i % 2 != 0) {
                th.getCause();
                throw null;
            }
        }
        counter = (state + 99) % 128;
        return th;
    }

    public static void logInternal(String str, String str2, Throwable th, boolean z, boolean z2, boolean z3) {
        try {
            if (!z) {
                ErrorLogger.logErrorFlagged(str, str2, th, z3);
            } else {
                ErrorLogger.logErrorFlagged(str, str2, z3);
                if (th != null) {
                    int i = counter + 79;
                    state = i % 128;
                    int i2 = i % 2;
                    ErrorLogger.logErrorFlagged(str,
                            (i2 != 0
                            ? decryptString(new int[]{}, 86 >>> View.resolveSize(0, 1))
                            : decryptString(new int[]{}, View.resolveSize(0, 0) + 8))
                            .intern(), th, z3);
                }
            }
            sendLog(str, str2,
                    new StringBuilder()
                    .append(decryptString(new int[]{}, 10 - Drawable.resolveOpacity(0, 0)).intern())
                    .append(str).toString(), th, null, false, z2, z3);
        } catch (Throwable th2) {
            return;
        }
        int i = counter + 115;
        state = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static void logWithThrowable(String str, String str2, String str3, Throwable th) {
        counter = (state + 87) % 128;
        try {
            logWithFlag(str, str2, str3, th, false);
        } catch (Throwable th2) {
            return;
        }
        counter = (state + 107) % 128;
    }

    private static void logWithFlag(String str, String str2, String str3, Throwable th, boolean z) {
        counter = (state + 53) % 128;
        try {
            sendLog(str, str2, str3, th, null, false, false, false);
        } catch (Throwable th2) {
            return;
        }
        counter = (state + 95) % 128;
    }

    private static void sendLog(String str, String str2, String str3, Throwable th, JSONObject jSONObject, boolean z,
            boolean z2, boolean z3) {
        int i = counter + 45;
        state = i % 128;
        int i2 = i % 2;
        try {
            if (i2 != 0) {
                throw null;
            }
            if (z) {
                str3 = new StringBuilder().append(str3)
                        .append(decryptString(new int[]{}, 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern())
                        .append(str).toString();
                ErrorLogger.logErrorFlagged(str,
                        new StringBuilder().append(str2)
                        .append(decryptString(new int[]{}, 6 - TextUtils.lastIndexOf("", '0', 0)).intern())
                        .append(str3)
                        .append(decryptString(new int[]{}, -android.os.Process.getGidForName("")).intern())
                        .toString(), th, z3);
                counter = (state + 125) % 128;
            }
        } catch (Throwable th2) {
            return;
        }
        LogListener logListener2;
        try {
            logListener2 = logListener.get();
        } catch (Throwable th2) {
            return;
        }
        if (logListener2 != null) {
            state = (counter + 41) % 128;
            try {
                logListener2.onError(str, str2, str3, Log.getStackTraceString(th), jSONObject, z2);
            } catch (Throwable th2) {
                return;
            }
            counter = (state + 13) % 128;
        }
        state = (counter + 77) % 128;
    }

    public static void logEvent(String str, String str2, String str3, Throwable th, JSONObject jSONObject, boolean z) {
        int i = state + 111;
        counter = i % 128;
        int i2 = i % 2;
        try {
            if (i2 == 0) {
                sendLog(str, str2, str3, th, jSONObject, true, true, z);
            } else {
                sendLog(str, str2, str3, th, jSONObject, true, false, z);
            }
        } catch (Throwable th2) {
        }
    }

    private static void logAndReport(String str, String str2, String str3, String str4) {
        String str5 = "";
        String str6;
        LogListener logListener2;
        try {
            if (TextUtils.isEmpty(str3)) {
                state = (counter + 99) % 128;
                return;
            }
            str6 = new StringBuilder().append(str3)
                    .append(decryptString(new int[]{}, KeyEvent.normalizeMetaState(0) + 1).intern())
                    .append(str).toString();
            ErrorLogger.logErrorFlagged(str,
                    new StringBuilder()
                    .append(decryptString(new int[]{}, 11 - TextUtils.indexOf("", "")).intern()).append(str6)
                    .append(decryptString(new int[]{}, 13 - TextUtils.getOffsetAfter("", 0)).intern()).toString(), false);
            ErrorLogger.logErrorFlagged(str,
                    new StringBuilder().append(str2)
                    .append(str4 != null
                    ? new StringBuilder()
                    .append(decryptString(new int[]{}, -TextUtils.indexOf("", '0', 0)).intern()).append(str4)
                    .toString() : str5).toString(), false);
            logListener2 = logListener.get();
            if (logListener2 == null) {
                return;
            }
        } catch (Throwable th) {
            return;
        }
        state = (counter + 7) % 128;
        try {
            logListener2.onLog(str, str2, str6, str4);
        } catch (Throwable th) {
        }
    }
}
