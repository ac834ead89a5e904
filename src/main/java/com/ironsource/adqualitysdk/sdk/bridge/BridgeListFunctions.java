/*
 * Runs a script function over each element of a list to map, filter or just iterate, and falls
 * back to the input list after logging if a step throws. Both workers read arguments the same way:
 * a list, a function, then either a BridgeCall followed by an extra-argument list, or just an
 * extra-argument list used with the current call. For each element, the element is put in front of
 * the extra arguments, the function is invoked, and the element is removed again, so one argument
 * list is reused. decryptString shares XorDecodeState's lock with BridgeFunctions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.XorDecodeState.index;
import static com.ironsource.adqualitysdk.sdk.bridge.XorDecodeState.lock;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public final class BridgeListFunctions extends BridgeFunctionBase {

    private static char[] ciphertext = {};
    private static long decryptKey = -5517484841672204363L;


    /**
     * Runs the map only for its side effects and discards the results.
     */
    public final Object forEachWithErrorLog(BridgeCall call, List<Object> args) {
        mapWithErrorLog(call, args);
        return null;
    }

    public final Object mapWithErrorLog(BridgeCall call, List<Object> args) {
        // Read outside the try, so a non-list first argument throws to the caller instead of being
        // logged.
        List list = getArg(args, 0, List.class);

        BridgeCall bridgeCall;
        try {
            BridgeFunction function = getArg(args, 1, BridgeFunction.class);
            List callArgs = new ArrayList();
            // The argument shapes are: [list, fn] uses this call with no extras; [list, fn, [x]]
            // uses this call with extras [x]; [list, fn, otherCall, [x]] uses otherCall with
            // extras [x]. A null third argument passes the BridgeCall check.
            if (args.size() > 2) {
                if (BridgeFunctionBase.isArgOfType(args, 2, BridgeCall.class)) {
                    bridgeCall = getArg(args, 2, BridgeCall.class);
                    if (args.size() > 3) {
                        callArgs = getListArg(args, 3);
                    }
                } else {
                    callArgs = getListArg(args, 2);
                    bridgeCall = call;
                }
            } else {
                bridgeCall = call;
            }

            List resultList = new ArrayList();

            for (int index = 0; index < list.size(); ++index) {
                // Position 0 makes the function see (element, extras...). The extras list can be
                // the script's own list object, so it changes while the loop runs.
                callArgs.add(0, list.get(index));
                // The function context comes from bridgeCall, which may be a different call than
                // the one this method runs on.
                EvalResult result = function.invoke(bridgeCall.getFunctionContext(), bridgeCall, callArgs);
                resultList.add(result.getValue());
                callArgs.remove(0);
            }

            return resultList;
        } catch (Exception e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            // The error is logged under the original call's tag, and the unchanged input list is
            // returned, so a failed map yields the input elements rather than partial results.
            ErrorLogger.logErrorWithThrowable(call.getTag(),
                    decryptString((char) (TextUtils.lastIndexOf("", '0') + 57757),
                            33 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(), e);
            return list;
        }
    }

    public final Object filterWithErrorLog(BridgeCall call, List<Object> args) {
        List list = getArg(args, 0, List.class);

        BridgeCall bridgeCall;
        try {
            BridgeFunction function = getArg(args, 1, BridgeFunction.class);
            List callArgs = new ArrayList();
            if (args.size() > 2) {
                if (BridgeFunctionBase.isArgOfType(args, 2, BridgeCall.class)) {
                    bridgeCall = getArg(args, 2, BridgeCall.class);
                    if (args.size() > 3) {
                        callArgs = getListArg(args, 3);
                    }
                } else {
                    callArgs = getListArg(args, 2);
                    bridgeCall = call;
                }
            } else {
                bridgeCall = call;
            }

            List resultList = new ArrayList();

            for (int i = 0; i < list.size(); ++i) {
                callArgs.add(0, list.get(i));
                EvalResult result = function.invoke(bridgeCall.getFunctionContext(), bridgeCall, callArgs);
                // The original element is kept, not the function's result; asBoolean alone
                // decides.
                if (result.asBoolean()) {
                    resultList.add(list.get(i));
                }

                callArgs.remove(0);
            }

            return resultList;
        } catch (Exception e) {
            // The fallback here returns the full, unfiltered input list.
            ErrorLogger.logErrorWithThrowable(call.getTag(),
                    decryptString((char) (Color.alpha(0) + 0),
                            TextUtils.getOffsetBefore("", 0) + 28,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33).intern(), e);
            return list;
        }
    }

    // Decodes an obfuscated string from the ciphertext table with a position-dependent xor.
    private static String decryptString(char key, int length, int offset) {
        // Same shared static index as BridgeFunctions' decoder, guarded by the same lock.
        synchronized (lock) {
            char[] res = new char[length];
            for (index = 0; index < length; index++) {
                // Same per-character formula as in BridgeFunctions, using this class's own
                // ciphertext and multiplier. offset + length must not exceed the table.
                res[index] = (char) (ciphertext[offset + index] ^ index * decryptKey ^ key);
            }
            return new String(res);
        }
    }
}
