/*
 * Expression node for a plain name. The constructor runs the given name through ConfigTextDecoder
 * before storing it, so equals, hashCode, toString and the lookup all work on the converted form.
 * Resolving passes the name and a decoded string to PropertyLookup, reads that property from the
 * bridge call's scope and wraps it in a new EvalResult. The context argument is not used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class NamedReference extends Expression {

    private String name;
    private static long cipherKey = 5690064077914980864L;
    // Counters that drive the parity checks in this class
    private static int flowCounter = 1;
    private static int flowMarker = 0;
    public NamedReference(String name, TrackingToken token) {
        super(token);
        this.name = ConfigTextDecoder.decode(name);
    }

    /**
     * Package-private accessor that AssignmentExpression uses as the key for context.assign.
     */
    final String getName() {
        return name;
    }

    @Override
    public final EvalResult resolve(BridgeFunctionContext context, BridgeCall bridgeCall) {
        EvalResult evalResult = new EvalResult(bridgeCall.getScope().getProperty(PropertyLookup.lookup(name, decode("", TextUtils.getOffsetBefore("", 0)).intern())));
        flowCounter = (flowMarker + 15) % 128;
        return evalResult;
    }

    @Override
    public final boolean equals(Object obj) {
        flowMarker = (flowCounter + 57) % 128;
        if (this == obj) {
            return true;
        }
        // The class is final, so the exact-class check accepts the same objects an instanceof
        // check would.
        if (obj != null && NamedReference.class == obj.getClass()) {
            NamedReference other = (NamedReference) obj;
            if (name != null) {
                flowCounter = (flowMarker + 125) % 128;
                boolean equal = name.equals(other.name);
                if (flowCounter % 2 == 0) {
                    int trap = 74 / 0;
                }
                return equal;
            } else {
                if (other.name == null) {
                    flowMarker = (flowCounter + 71) % 128;
                    return flowMarker % 2 == 0;
                }
                return false;
            }
        }
        flowMarker = (flowCounter + 47) % 128;
        if (flowMarker % 2 != 0) {
            throw null;
        }
        return  false;
    }

    @Override
    public final int hashCode() {
        flowMarker = (flowCounter + 31) % 128;
        // The hash follows the name alone, matching equals, and a null name hashes to 0.
        if (name != null) {
            flowCounter = (flowMarker + 121) % 128;
            return name.hashCode();
        }
        flowCounter = (flowMarker + 29) % 128;
        return  0;
    }

    @Override
    public final String toString() {
        flowCounter = (flowMarker + 67) % 128;
        if (flowCounter % 2 == 0) {
            throw null;
        }
        flowMarker = (flowCounter + 109) % 128;
        return name;
    }

    // The first four characters only seed the key stream and are not part of the result
    private static String decode(String encoded, int seed){
        char[] encodedChars = encoded == null ? null : encoded.toCharArray();

        synchronized (KeyStreamDecodeState.LOCK) {
            // The buffer returned by prepare is decoded in place from index 4 onward.
            char[] decoded = KeyStreamDecodeState.prepare(cipherKey, encodedChars, seed);
            KeyStreamDecodeState.index = 4;
            while(true) {
                int position = KeyStreamDecodeState.index;
                if(position >= decoded.length) {
                    // The four seed chars are dropped from the result, so a buffer of length n
                    // yields n - 4 chars.
                    return new String(decoded, 4, decoded.length - 4);
                }

                KeyStreamDecodeState.offset = position - 4;
                int current = KeyStreamDecodeState.index;
                // Each char is XORed with one of the first four chars (index % 4) and with its
                // offset past the seed times cipherKey. At index 4 the offset is 0, so only
                // decoded[0] contributes.
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ KeyStreamDecodeState.offset * cipherKey);
                KeyStreamDecodeState.index++;
            }
        }
    }


}
