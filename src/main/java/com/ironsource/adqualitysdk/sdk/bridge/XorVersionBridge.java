package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;

import java.util.HashMap;
import java.util.Map;

/**
 * A bridge that hooks no class of its network: it answers no handler, knows no class by name and
 * reports a fixed version, hidden with an XOR cipher.
 */
public final class XorVersionBridge extends BridgeBase {
    private static long xorKey = 853517367079008900L;
    /**
     * Both counters are stepped mod 128 from non-negative values, so they stay within 0..127.
     */
    private static int secondaryCounter;
    private static int primaryCounter = 1;

    public XorVersionBridge(String str) {
        super(str);
    }

    /**
     * Always reports valid; only the counter changes.
     */
    @Override
    public final boolean isValid() {
        primaryCounter = (secondaryCounter + 61) % 128;
        return true;
    }

    /**
     * Leaves the map empty, so this bridge handles no call.
     */
    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        Map hashMap = new HashMap();
        int i = primaryCounter + 27;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int fault = 20 / 0;
        }
        return hashMap;
    }

    /**
     * No name maps to a class; whenever this method returns, the result is null.
     */
    @Override
    final Class findClassByName(String str) {
        int i = secondaryCounter + 35;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Decoded again on every call. Interning makes repeated calls return the same String instance.
     */
    @Override
    public final String getSdkVersion() {
        secondaryCounter = (primaryCounter + 75) % 128;
        String version = decodeXor("\ufac1\uf9a7\ufc1f\uf081\uf77c\uebe0\uee4e", 876 - Process.getGidForName("")).intern();
        primaryCounter = (secondaryCounter + 43) % 128;
        return version;
    }

    // XORs each character with a position-dependent key and a fixed long key.
    private static String decodeXor(String encoded, int key) {
        // A null input gives a null array, so the loop's length check throws instead of returning
        // null.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // CipherState holds shared static fields, so the whole decode runs under its lock to keep
        // concurrent calls apart.
        synchronized (CipherState.lock) {
            CipherState.key = key;
            // The output has exactly one char for each input char.
            char[] decoded = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                // At index 0 the position term is zero, so only xorKey applies; casting to char
                // keeps the low 16 bits of each mix.
                decoded[CipherState.index] = (char) (int) ((chars[CipherState.index] ^ (CipherState.key * CipherState.index)) ^ xorKey);
                CipherState.index++;
            }
            // encoded is reused to hold the result, so the decoded text is returned, not the
            // input.
            encoded = new String(decoded);
        }
        return encoded;
    }
}
