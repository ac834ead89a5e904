/*
 * Reaches a broadcast-receiver manager only through reflection and registers or unregisters
 * receivers on it. getManagerClass loads a class from a decoded name, and getManager calls a
 * decoded static method of that class with the Context to obtain the instance. registerReceiver
 * and unregisterReceiver call decoded methods on that instance, so callers must get the manager
 * first and pass it along. IllegalAccessException and InvocationTargetException are absorbed in
 * each method: getManager returns null and the other two simply return.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ReceiverReflector {
    private static int state;
    private static int counter = 1;
    /**
     * shiftDecode subtracts this after adding its key, so a char c becomes c + key - 198.
     */
    private static int shift = 198;

    public static Object getManager(Context context) {
        state = (counter + 29) % 128;
        try {
            // The argument list guides the method lookup, and invoking with a null receiver treats
            // the method as static.
            return ReflectionUtils.findMethod(getManagerClass(), shiftDecode(true, ImageFormat.getBitsPerPixel(0) + 12, "", 58 - AndroidCharacter.getMirror('0'), TextUtils.indexOf("", '0', 0, 0) + 302).intern(), Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            counter = (state + 33) % 128;
            // Callers must expect a null manager here when the lookup or the call fails.
            return null;
        }
    }

    public static void registerReceiver(Object manager, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        counter = (state + 93) % 128;
        try {
            // The receiver and filter serve both to match the method's parameters and as the
            // actual call arguments.
            ReflectionUtils.findMethod(manager, shiftDecode(true, 15 - TextUtils.indexOf("", '0', 0, 0), "", 12 - View.resolveSize(0, 0), 303 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).intern(), Arrays.asList(new Object[]{broadcastReceiver, intentFilter})).invoke(manager, new Object[]{broadcastReceiver, intentFilter});
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Returning here skips the counter update that follows a successful call.
            return;
        }
        int next = state + 73;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public static void unregisterReceiver(Object manager, BroadcastReceiver broadcastReceiver) {
        state = (counter + 21) % 128;
        try {
            // Only the receiver is passed, both for the lookup and for the call.
            ReflectionUtils.findMethod(manager, shiftDecode(false, 18 - TextUtils.indexOf("", ""), "", 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 304 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), Arrays.asList(new Object[]{broadcastReceiver})).invoke(manager, new Object[]{broadcastReceiver});
            int next = counter + 81;
            state = next % 128;
            if (next % 2 != 0) {
                int unused = 88 / 0;
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
        }
    }

    // Shifts each char by key minus shift, then optionally rotates and reverses the result
    private static String shiftDecode(boolean reverse, int length, String input, int rotation, int key) {
        char[] charArray = input != null ? input.toCharArray() : null;
        synchronized (ShiftState.lock) {
            char[] output = new char[length];
            ShiftState.index = 0;
            while (ShiftState.index < length) {
                ShiftState.current = charArray[ShiftState.index];
                output[ShiftState.index] = (char) ((char) (ShiftState.current + key)); output[ShiftState.index] -= shift; ShiftState.index++;
            }
            if (rotation > 0) {
                ShiftState.rotation = rotation;
                char[] rotated = new char[length];
                System.arraycopy(output, 0, rotated, 0, length);
                System.arraycopy(rotated, 0, output, length - ShiftState.rotation, ShiftState.rotation);
                System.arraycopy(rotated, ShiftState.rotation, output, 0, length - ShiftState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftState.index = 0;
                while (ShiftState.index < length) {
                    int next = ShiftState.index + 1; ShiftState.index = next;
                    reversed[ShiftState.index - 1] = output[length - next];
                }
                output = reversed;
            }
            return new String(output);
        }
    }

    public static Class getManagerClass() {
        counter = (state + 83) % 128;
        // The class is returned unchecked, and getManager passes it straight to findMethod.
        Class managerClass = ReflectionUtils.findClass(shiftDecode(false, 60 + TextUtils.indexOf("", ""), "", 33 - TextUtils.indexOf("", '0'), 347 - AndroidCharacter.getMirror('0')).intern(), false);
        state = (counter + 77) % 128;
        return managerClass;
    }
}
