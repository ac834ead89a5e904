package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.util.Collections;
import java.util.List;

final class BridgeCall$5 implements WebViewFinder {
    private BridgeCall bridge;
    private BridgeFunction function;
    private String name;
    private static int flipState = 1;
    private static int flipCounter;
    private static char[] keyChars = {};
    private static long seedKey = 3760194735235404811L;

    BridgeCall$5(BridgeCall bridge, BridgeFunction function, String name) {
        this.bridge = bridge;
        this.function = function;
        this.name = name;
    }

    // XOR-decodes a slice of keyChars into a string.
    private static String decryptText(char seed, int length, int offset) {
        synchronized (CharDecodeState.lock) {
            char[] out = new char[length];
            CharDecodeState.index = 0;
            while (true) {
                int index = CharDecodeState.index;
                if (index >= length) {
                    return new String(out);
                }

                out[index] = (char) (int)
                        (keyChars[offset + index] ^ index * seedKey ^ seed);

                index++;
                CharDecodeState.index = index;
            }
        }
    }

    @Override
    public final List<WebView> findWebViews(Object target) {
        flipState = (flipCounter + 121) % 128;
        List<WebView> list;
        try {
            list = (List<WebView>) function.invoke(
                    BridgeCall.access$900(bridge),
                    bridge,
                    Collections.<Object>singletonList(target))
                    .getValue();
        } catch (Exception exception) {
            ErrorLogger.logError(
                    decryptText(
                            (char) (60181 - Color.blue(0)),
                            (ViewConfiguration.getTapTimeout() >> 16) + 16,
                            -1 - (byte) KeyEvent.getModifierMetaStateMask())
                            .intern(),
                    decryptText(
                            (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                            27 - TextUtils.lastIndexOf("", '0'),
                            ExpandableListView.getPackedPositionType(0L) + 16)
                            .intern()
                            + this.name);

            return null;
        }

        int i = flipState + 61;
        flipCounter = i % 128;
        if (i % 2 != 0)
            throw null;

        return list;
    }
}
