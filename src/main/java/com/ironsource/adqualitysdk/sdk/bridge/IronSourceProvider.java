/*
 * Supplies the SDK entry class, name and key for a second ad SDK, following the same provider
 * contract as the other bridge providers. The name and key are rebuilt on each call by
 * decodeChars, with seed, length and offset computed from platform calls. createAdapter reads the
 * key through getSdkKey and hands it to the adapter. The static phase and sequence counters are
 * shared by all methods and advanced modulo 128, so each call's branch depends on which calls came
 * before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.mediationsdk.IronSource;

/**
 * IronSource SDK Provider.
 */
public final class IronSourceProvider extends SdkProvider {
    private static int phase;
    private static int sequence = 1;
    private static char[] keyTable = {};
    private static long mask = 1397497382946234737L;

    @Override
    public final Class getSdkClass() {
        int i = phase + 71;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return IronSource.class;
    }

    @Override
    public final String getSdkName() {
        phase = (sequence + 99) % 128;
        float complexToFloat = TypedValue.complexToFloat(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        String result = decodeChars(
                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 39,
                -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
        int i = phase + 81;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final BridgeBase createAdapter() {
        IronSourceAdapter adapter = new IronSourceAdapter(getSdkKey());
        sequence = (phase + 1) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        phase = (sequence + 125) % 128;
        // The length is 10 while the tap timeout is under 65536 ms; intern() makes equal keys from
        // repeated calls the same String instance.
        String result = decodeChars(
                (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                10 - (ViewConfiguration.getTapTimeout() >> 16),
                TextUtils.getOffsetAfter("", 0) + 38).intern();
        sequence = (phase + 97) % 128;
        return result;
    }

    /**
     * Same XOR scheme as HyBidProvider.decodeChars but with this class's own keyTable and mask; it
     * locks the same CharDecodeState, so the two decoders never run at once.
     */
    private static String decodeChars(char seed, int length, int offset) {
        synchronized (CharDecodeState.lock) {
            char[] output = new char[length];
            CharDecodeState.position = 0;
            while (true) {
                int i = CharDecodeState.position;
                if (i < length) {
                    output[i] = (char) (keyTable[offset + i] ^ (i * mask) ^ seed);
                    CharDecodeState.position++;
                } else {
                    return new String(output);
                }
            }
        }
    }
}
