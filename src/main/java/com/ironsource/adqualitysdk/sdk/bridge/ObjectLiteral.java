/*
 * Expression node for an object literal: a map from keys to value expressions. The constructor
 * copies the supplied map into a new HashMap and passes each key through ConfigTextDecoder, so
 * later additions or removals in the caller's map do not affect this node. Resolving evaluates
 * each entry and collects the results into a fresh JSONObject. A JSONException on one entry is
 * logged rather than propagated. toString renders the entries between decoded delimiters, and
 * equality and hashing delegate to the map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

public final class ObjectLiteral extends Expression {

    /**
     * A HashMap has no defined order, so toString and the JSONObject built in resolve list keys in
     * no fixed order.
     */
    private Map<String, Expression> entries;

    // Counters that drive the parity checks in this class
    private static int flowCounter = 1;
    private static int flowMarker = 0;

    private static long cipherKey = -2532575293921918981L;

    public ObjectLiteral(Map<String, Expression> entries, TrackingToken token) {
        super(token);
        this.entries = new HashMap();
        // If two source keys convert to the same text, the one iterated later replaces the
        // earlier, so the node can hold fewer entries than it was given.
        for (String key : entries.keySet()) {
            this.entries.put(ConfigTextDecoder.decode(key), entries.get(key));
        }
    }

    // XOR decoding with a position-dependent key
    private static String decode(String encoded, int key){
        char[] encodedChars = encoded == null ? null : encoded.toCharArray();
        synchronized (StringDecoderState.LOCK) {
            char[] charArray = encodedChars;
            StringDecoderState.key = key;
            char[] decoded = new char[charArray.length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < charArray.length) {
                // Each char is XORed with key times its index and with cipherKey, then truncated
                // to char. At index 0 only cipherKey applies.
                int xorKey = StringDecoderState.key * StringDecoderState.index;
                int cipherValue = charArray[StringDecoderState.index];
                char decodedChar = (char) (cipherValue ^ xorKey ^ cipherKey);
                decoded[StringDecoderState.index] = decodedChar;

                StringDecoderState.index++;
            }
            return new String(decoded);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        flowCounter = (flowMarker + 27) % 128;

        if (this == obj) {
            flowMarker = (flowCounter + 45) % 128;
            return true;
        }
        // The maps are compared by content, so literals with equal keys mapped to equal value
        // expressions are equal whatever their insertion order.
        if (obj != null && ObjectLiteral.class == obj.getClass()) {
            ObjectLiteral that = (ObjectLiteral) obj;
            if (entries != null) {
                flowMarker = (flowCounter + 59) % 128;
                return entries.equals(that.entries);
            } else {
                if (that.entries == null) {
                    flowCounter = (flowMarker + 121) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        flowMarker = (flowCounter + 67) % 128;
        if (flowMarker % 2 != 0) {
            throw null;
        }
        if (entries != null) {
            int hash = entries.hashCode();
            flowCounter = (flowMarker + 107) % 128;
            return hash;
        }
        return 0;
    }

    @Override
    public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(decode("", Drawable.resolveOpacity(0, 0) + 36629).intern());
            Iterator<String> iterator = entries.keySet().iterator();
            // first suppresses the separator before the first entry, so n entries get n - 1
            // separators.
            boolean first = true;
            while (iterator.hasNext()) {
                flowMarker = (flowCounter + 121) % 128;
                if (flowMarker % 2 != 0) {
                    iterator.next();
                    throw null;
                }
                String key = iterator.next();
                if (!first) {
                    flowCounter = (flowMarker + 47) % 128;
                    sb.append(decode("", flowCounter % 2 == 0 ? 20990 - Color.red(0) : 3251 - Color.red(0)).intern());
                }
                // Each entry is written as decoded text, then the key, more decoded text, and the
                // value expression's toString.
                sb.append(decode("", 46957 - (android.os.Process.myPid() >> 22)).intern());
                sb.append(key);
                sb.append(decode("", (ViewConfiguration.getTouchSlop() >> 8) + 21577).intern());
                sb.append(entries.get(key));
                first = false;
            }
            sb.append(decode("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 21713).intern());
            return sb.toString();
    }
    @Override
    public final EvalResult resolve(BridgeFunctionContext context, BridgeCall bridgeCall) {
        JSONObject value = new JSONObject();
        Iterator<String> iterator = entries.keySet().iterator();
        flowCounter = (flowMarker + 97) % 128;

        while (iterator.hasNext()) {
            String key = iterator.next();
            // Values go through evaluate, so deferred expressions are fully resolved before they
            // are stored.
            EvalResult result = entries.get(key).evaluate(context, bridgeCall);
            try {
                // In org.json, putting a null value removes the key, so an entry that evaluates to
                // null is absent from the result. A non-finite number such as NaN raises a
                // JSONException.
                value.put(key, result.getValue());
            } catch (JSONException exception) {
                // The failure is logged with this node's describe() text, and the loop carries on
                // with the remaining entries.
                ErrorLogger.logErrorWithThrowable(
                        bridgeCall.getTag(),
                        decode("", KeyEvent.keyCodeFromString("") + 41243).intern() + describe(),
                        exception
                );
            }
        }

        flowMarker = (flowCounter + 25) % 128;
        return new EvalResult(value);
    }
}
