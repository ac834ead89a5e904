package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyBridge extends BridgeBase {
    private static int rotationIndex;
    private static int phaseIndex = 1;
    private static char radix = '\u0007';
    private static long decodeKey = 1624956942433939582L;
    private static char[] scratchTable = {};

    public TapjoyBridge(String key) {
        super(key);
    }

    private static String extractResponse(TJPlacementData data) {
        String response;
        phaseIndex = (rotationIndex + 13) % 128;
        response = data.getHttpResponse();
        int i = rotationIndex + 29;
        phaseIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return response;
    }

    private static TJPlacementVideoListener fetchVideoListener(TJPlacement placement) {
        int i = phaseIndex + 109;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            placement.getVideoListener();
            throw null;
        }
        TJPlacementVideoListener videoListener = placement.getVideoListener();
        int i1 = rotationIndex + 71;
        phaseIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return videoListener;
    }

    private static String extractPlacementName(TJPlacementData data) {
        int i = phaseIndex + 71;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            data.getPlacementName();
            throw null;
        }
        String name = data.getPlacementName();
        phaseIndex = (rotationIndex + 55) % 128;
        return name;
    }

    private static String extractUrl(TJPlacementData data) {
        String url;
        rotationIndex = (phaseIndex + 27) % 128;
        url = data.getUrl();
        phaseIndex = (rotationIndex + 43) % 128;
        return url;
    }

    @Override
    final Map<String, BridgeBase.MethodHandler> createHandlerMap() {
        Map<String, MethodHandler> handlers = new HashMap<String, MethodHandler>();
        handlers.put(decodeCipher(16 - View.MeasureSpec.getMode(0), (byte) (Color.rgb(0, 0, 0) + 16777219), "").intern(),
                new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return extractPlacementName((TJPlacementData) args.get(0));
            }
        });
        handlers.put(decodeCipher((ViewConfiguration.getTapTimeout() >> 16) + 6, (byte) (89 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern(),
                new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return extractUrl((TJPlacementData) args.get(0));
            }
        });
        handlers.put(
                decodeCipher(Drawable.resolveOpacity(0, 0) + 15, (byte) (71 - ImageFormat.getBitsPerPixel(0)),
                        "").intern(),
                new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return extractResponse((TJPlacementData) args.get(0));
            }
        });
        handlers.put(decryptString("", View.MeasureSpec.getMode(0)).intern(),
                new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return extractName((TJPlacement) args.get(0));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        handlers.put(decryptString("", 1 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1))
                        .intern(),
                new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return fetchListener((TJPlacement) args.get(0));
            }
        });
        handlers.put(
                decodeCipher(android.text.TextUtils.lastIndexOf("", '0') + 17, (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 109),
                        "").intern(),
                new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return fetchVideoListener((TJPlacement) args.get(0));
            }
        });
        handlers.put(
                decodeCipher(android.text.TextUtils.indexOf("", "", 0) + 16, (byte) (((ViewConfiguration
                                .getGlobalActionKeyTimeout() > 0 ? 1
                                : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0
                                        : -1)))
                        + 116), "").intern(),
                new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                assignVideoListener((TJPlacement) args.get(0),
                        (TJPlacementVideoListener) args.get(1));
                return null;
            }
        });
        handlers.put(decryptString("", ImageFormat.getBitsPerPixel(0) + 1)
                        .intern(),
                new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return extractLastUrl((TJSplitWebView) args.get(0));
            }
        });
        phaseIndex = (rotationIndex + 103) % 128;
        return handlers;
    }

    private static String decodeCipher(int length, byte shift, String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (ArrayDecoder.lock) {
            char[] table = scratchTable;
            char width = radix;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                ArrayDecoder.index = 0;
                while (ArrayDecoder.index < length) {
                    ArrayDecoder.charA = chars[ArrayDecoder.index];
                    ArrayDecoder.charB = chars[ArrayDecoder.index + 1];
                    if (ArrayDecoder.charA == ArrayDecoder.charB) {
                        decoded[ArrayDecoder.index] = (char) (ArrayDecoder.charA - shift);
                        decoded[ArrayDecoder.index + 1] = (char) (ArrayDecoder.charB - shift);
                    } else {
                        ArrayDecoder.rowA = ArrayDecoder.charA / width;
                        ArrayDecoder.colA = ArrayDecoder.charA % width;
                        ArrayDecoder.rowB = ArrayDecoder.charB / width;
                        ArrayDecoder.colB = ArrayDecoder.charB % width;
                        if (ArrayDecoder.colA == ArrayDecoder.colB) {
                            ArrayDecoder.rowA = (ArrayDecoder.rowA + width - 1) % width;
                            ArrayDecoder.rowB = (ArrayDecoder.rowB + width - 1) % width;
                            decoded[ArrayDecoder.index] = table[ArrayDecoder.rowA * width + ArrayDecoder.colA];
                            decoded[ArrayDecoder.index + 1] = table[(ArrayDecoder.rowB * width + ArrayDecoder.colB)];
                        } else if (ArrayDecoder.rowA == ArrayDecoder.rowB) {
                            ArrayDecoder.colA = (ArrayDecoder.colA + width - 1) % width;
                            ArrayDecoder.colB = (ArrayDecoder.colB + width - 1) % width;
                            decoded[ArrayDecoder.index] = table[ArrayDecoder.rowA * width + ArrayDecoder.colA];
                            decoded[ArrayDecoder.index + 1] = table[(ArrayDecoder.rowB * width + ArrayDecoder.colB)];
                        } else {
                            decoded[ArrayDecoder.index] = table[ArrayDecoder.rowA * width + ArrayDecoder.colB];
                            decoded[ArrayDecoder.index + 1] = table[(ArrayDecoder.rowB * width + ArrayDecoder.colA)];
                        }
                    }
                    ArrayDecoder.index += 2;
                }
            }
            return new String(decoded);
        }
    }

    @Override
    final Class findClassByName(String name) {
        long time;
        int index;
        switch (name.hashCode()) {
            case -1983375197:
                if (name.equals(decodeCipher(14 - android.os.Process.getGidForName(""),
                        (byte) (1 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        "").intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -1687314074:
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                time = SystemClock.uptimeMillis();
                if (name.equals(decodeCipher(28 + (keyTimeout > 0 ? 1
                                        : (keyTimeout == 0 ? 0 : -1)),
                        (byte) (123 - (time > 0 ? 1 : (time == 0 ? 0 : -1))), "")
                        .intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1640254126:
                if (name.equals(decodeCipher(18 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1),
                        (byte) (54 + android.text.TextUtils.lastIndexOf("", '0', 0, 0)), "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1628534628:
                time = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decryptString("", 1 - (time < 0 ? -1 : (time == 0 ? 0 : 1)))
                        .intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1429063965:
                if (name.equals(decodeCipher(19 - android.text.TextUtils.getOffsetBefore("",0),
                        (byte) (8 - android.text.TextUtils.getCapsMode("", 0, 0)),
                        "").intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -1414965228:
                if (name.equals(decryptString("",
                        android.text.TextUtils.getTrimmedLength(""))
                        .intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1147119309:
                if (name.equals(decryptString("",
                        (PointF.length(0, 0) > 0.0f ? 1
                                : (PointF.length(0, 0) == 0.0f ? 0
                                : -1))).intern())) {
                    int i = phaseIndex + 113;
                    rotationIndex = i % 128;
                    index = i % 2 != 0 ? 34 : 12;
                    break;
                }
                index = -1;
                break;
            case -872754855:
                if (name.equals(decryptString("", -1 - android.text.TextUtils.indexOf("", '0'))
                        .intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -721136035:
                if (name.equals(decodeCipher(8 - View.resolveSize(0, 0),
                        (byte) (Gravity.getAbsoluteGravity(0, 0) + 51),
                        "").intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -668579974:
                if (name.equals(decodeCipher((int) (31 + (TypedValue.complexToFraction(0, 0, 0) > 0 ? 1
                                                : ((TypedValue.complexToFraction(0, 0, 0) == 0 ? 0 : -1)))),
                        (byte) (97 + android.text.TextUtils.getTrimmedLength("")),
                        "").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -593336436:
                if (name.equals(decodeCipher(22 - android.text.TextUtils.lastIndexOf("", '0', 0, 0),
                        (byte) (45 + android.text.TextUtils.indexOf("", "", 0, 0)),
                        "").intern())) {
                    rotationIndex = (phaseIndex + 1) % 128;
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case -217417742:
                if (name.equals(decryptString("", ViewConfiguration.getScrollBarSize() >> 8)
                        .intern())) {
                    int i = phaseIndex + 37;
                    rotationIndex = i % 128;
                    index = i % 2 != 0 ? 74 : 6;
                    break;
                }
                index = -1;
                break;
            case 178410181:
                if (name.equals(decodeCipher(25 + (PointF.length(0, 0) > 0.0f ? 1
                                : (PointF.length(0, 0) == 0.0f ? 0 : -1)),
                        (byte) (109 - ExpandableListView.getPackedPositionType(0L)),
                        "").intern())) {
                    int i = phaseIndex + 15;
                    rotationIndex = i % 128;
                    index = i % 2 != 0 ? 72 : 25;
                    break;
                }
                index = -1;
                break;
            case 206635148:
                if (name.equals(
                        decryptString("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 268330895:
                if (name.equals(decodeCipher(17 + android.text.TextUtils.indexOf("", '0', 0, 0),
                        (byte) (6 + android.text.TextUtils.getTrimmedLength("")), "").intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 327820672:
                if (name.equals(decodeCipher(24 + (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (byte) (10 - android.text.TextUtils.indexOf("", '0', 0)),
                        "").intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 705136807:
                if (name.equals(decodeCipher(10 + (int) (TypedValue.complexToFloat(0) > 0 ? 1
                                                : ((TypedValue.complexToFloat(0) == 0 ? 0 : -1))),
                        (byte) (90 + (ViewConfiguration.getTapTimeout() >> 16)),
                        "").intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 741045788:
                if (name.equals(decryptString("", -1 - android.text.TextUtils.indexOf("", '0', 0, 0))
                        .intern())) {
                    rotationIndex = (phaseIndex + 123) % 128;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 832039888:
                if (name.equals(decryptString("", ViewConfiguration.getTouchSlop() >> 8)
                        .intern())) {
                    rotationIndex = (phaseIndex + 105) % 128;
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 906946425:
                if (name.equals(decryptString("",
                        android.text.TextUtils.getTrimmedLength("")).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 1317517621:
                if (name.equals(decryptString("", ViewConfiguration.getTouchSlop() >> 8)
                        .intern())) {
                    int i = rotationIndex + 91;
                    phaseIndex = i % 128;
                    index = i % 2 == 0 ? 45 : 24;
                    break;
                }
                index = -1;
                break;
            case 1504750787:
                if (name.equals(decodeCipher((9 + (ViewConfiguration.getTouchSlop() >> 8)),
                        (byte) (14 + (PointF.length(0, 0) > 0.0f ? 1
                                : (PointF.length(0, 0) == 0.0f ? 0 : -1))),
                        "").intern())) {
                    int i = phaseIndex + 125;
                    rotationIndex = i % 128;
                    index = i % 2 != 0 ? 42 : 11;
                } else {
                    index = -1;
                }
                break;
            case 1519750415:
                if (name.equals(decodeCipher(11 - (int) (TypedValue.complexToFraction(0, 0, 0) > 0 ? 1
                                                : (TypedValue.complexToFraction(0, 0, 0) == 0 ? 0 : -1)),
                        (byte) (115 + android.text.TextUtils.indexOf("", '0', 0)),
                        "").intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1815593736:
                int gidOffset = android.os.Process.getGidForName("") + 8;
                time = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeCipher(gidOffset,
                        (byte) (17 - (time < 0 ? -1 : (time == 0 ? 0 : 1))),
                        "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1891461874:
                if (name.equals(decodeCipher(21 + KeyEvent.keyCodeFromString(""),
                        (byte) (33 + Gravity.getAbsoluteGravity(0, 0)),
                        "").intern())) {
                    rotationIndex = (phaseIndex + 91) % 128;
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 2041573826:
                if (name.equals(decodeCipher(28 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (byte) (87 + Drawable.resolveOpacity(0, 0)),
                        "").intern())) {
                    phaseIndex = (rotationIndex + 45) % 128;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                return null;
        }
    }

    private static String extractLastUrl(TJSplitWebView webView) {
        int i = rotationIndex + 37;
        phaseIndex = i % 128;
        if (i % 2 == 0) {
            webView.getLastUrl();
            throw null;
        } else {
            return webView.getLastUrl();
        }
    }

    private static TJPlacementListener fetchListener(TJPlacement placement) {
        int i = rotationIndex + 41;
        phaseIndex = i % 128;
        if (i % 2 == 0) {
            placement.getListener();
            throw null;
        } else {
            TJPlacementListener listener = placement.getListener();
            phaseIndex = (rotationIndex + 91) % 128;
            return listener;
        }
    }

    private static void assignVideoListener(TJPlacement placement,
                                                    TJPlacementVideoListener listener) {
        int step = phaseIndex + 125;
        rotationIndex = step % 128;
        boolean odd = step % 2 != 0;
        placement.setVideoListener(listener);
        if (odd) {
            int i = 89 / 0;
        }
        rotationIndex = (phaseIndex + 57) % 128;
    }

    @Override
    public final String getSdkVersion() {
        int i = rotationIndex + 1;
        phaseIndex = i % 128;
        if (i % 2 == 0) {
            Tapjoy.getVersion();
            throw null;
        }
        String version = Tapjoy.getVersion();
        int i1 = phaseIndex + 97;
        rotationIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return version;
    }

    private static String extractName(TJPlacement placement) {
        rotationIndex = (phaseIndex + 93) % 128;
        String placementName = placement.getName();
        int i = phaseIndex + 115;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            int i1 = 44 / 0;
        }
        return placementName;
    }

    private static String decryptString(String encoded, int variant) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (StringCipher.lock) {
            char[] result = StringCipher.expandKey(decodeKey, chars, variant);
            StringCipher.counter = 4;
            while (StringCipher.counter < result.length) {
                StringCipher.temp = StringCipher.counter - 4;
                result[StringCipher.counter] = (char) (result[StringCipher.counter] ^ result[StringCipher.counter % 4] ^ (char) ((long) StringCipher.temp * decodeKey));
                StringCipher.counter++;
            }
            return new String(result, 4, result.length - 4);
        }
    }

}
