package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

public final class PropertyAccess extends Expression {

    private Expression object;
    private String property;

    // Counters that drive the parity checks in this class
    private static int flowCounter = 1;
    private static int flowMarker = 0;

    private static char[] cipherChars = new char[]{ 23 };

    public PropertyAccess(Expression object, String property, TrackingToken token) {
        super(token);
        this.object = object;
        this.property = property;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            flowCounter = (flowMarker + 113) % 128;
            if (flowCounter % 2 == 0) {
                int trap = 57 / 0;
            }
            return true;
        }
        if (obj != null) {
            flowMarker = (flowCounter + 49) % 128;
            if (flowMarker % 2 != 0) {
                obj.getClass();
                throw null;
            }
            if (PropertyAccess.class == obj.getClass()) {
                PropertyAccess other = (PropertyAccess) obj;

                if (object != null) {
                    flowMarker = (flowCounter + 17) % 128;
                    if (flowMarker % 2 != 0) {
                        object.equals(other.object);
                        throw null;
                    }
                    if (!object.equals(other.object)) {
                        return false;
                    }
                } else if (other.object != null) {
                    return false;
                }
                return property != null ? property.equals(other.property) : other.property == null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        flowMarker = (flowCounter + 47) % 128;
        int result;
        if (object != null) {
            flowCounter = (flowMarker + 81) % 128;
            if (flowCounter % 2 == 0) {
                result = object.hashCode();
                int trap = 55 / 0;
            } else {
                result = object.hashCode();
            }
            flowCounter = (flowMarker + 87) % 128;
        } else {
            result = 0;
        }
        return 31 * result + ((property != null) ? property.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(object.toString());
        sb.append(decode("", false, new int[]{}).intern());
        sb.append(property);
        String result = sb.toString();
        flowCounter = (flowMarker + 53) % 128;
        if (flowCounter % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final EvalResult resolve(BridgeFunctionContext context, BridgeCall bridgeCall) {
        flowCounter = (flowMarker + 27) % 128;
        Object obj = object.evaluate(context, bridgeCall).getValue();
        if (obj instanceof BridgeCall) {
            return new EvalResult(((BridgeCall) obj).getField(property));
        }
        EvalResult evalResult;
        try {
            evalResult = new EvalResult(obj.getClass().getDeclaredField(property).get(obj));
        } catch (Exception unused) {
            return new EvalResult(null);
        }
        flowCounter = (flowMarker + 5) % 128;
        if (flowCounter % 2 == 0) {
            throw null;
        }
        return evalResult;
    }

    // Decodes a slice of cipherChars: bit expansion, rotation, optional reversal and shift
    private static String decode(String encoded, boolean reversed, int[] params){
        byte[] bytes = encoded == null ? null : encoded.getBytes(StandardCharsets.ISO_8859_1);

        int start = params[0];
        int size = params[1];
        int shift = params[2];
        int rotation = params[3];

        String result;
        synchronized(ArrayDecryptState.LOCK) {
            char[] table = cipherChars;
            char[] dest = new char[size];

            System.arraycopy(table, start, dest, 0, size);
            if (bytes != null) {
                char[] expanded = new char[size];
                ArrayDecryptState.index = 0;
                char delta = '\u0000';

                while(ArrayDecryptState.index < size) {
                    if(bytes[ArrayDecryptState.index] == 1) {
                        expanded[ArrayDecryptState.index] = ((char)(( dest[ArrayDecryptState.index] << 1) + 1 - delta));
                    }
                    else {
                        expanded[ArrayDecryptState.index] = ((char)(( dest[ArrayDecryptState.index] << 1) - delta));
                    }

                    delta = expanded[ArrayDecryptState.index];
                    ++ArrayDecryptState.index;
                }
                dest = expanded;
            }
            if (rotation > 0) {
                char[] copy = new char[size];

                System.arraycopy(dest, 0, copy, 0, size);
                System.arraycopy(copy, 0, dest, size - rotation, rotation);
                System.arraycopy(copy, rotation, dest, 0, size - rotation);
            }

            if (reversed) {
                char[] reversedChars = new char[size];
                ArrayDecryptState.index = 0;

                while(ArrayDecryptState.index < size) {
                    reversedChars[ArrayDecryptState.index] = dest[size - ArrayDecryptState.index - 1];
                    ArrayDecryptState.index++;
                }
                dest = reversedChars;
            }
            if (shift > 0) {
                char[] target = dest;
                ArrayDecryptState.index = 0;
                while(ArrayDecryptState.index < size) {
                    target[ArrayDecryptState.index] = (char)(target[ArrayDecryptState.index] - params[2]);
                    ++ArrayDecryptState.index;
                }
            }
            result = new String(dest);
        }
        return result;
    }


}
