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

    public TapjoyBridge(String bridgeType) {
        super(bridgeType);
    }

    private static String extractResponse(TJPlacementData cmdName) {
        String cmd;
        phaseIndex = (rotationIndex + 13) % 128;
        cmd = cmdName.getHttpResponse();
        int i = rotationIndex + 29;
        phaseIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return cmd;
    }

    private static TJPlacementVideoListener fetchVideoListener(TJPlacement cmdName) {
        int i = phaseIndex + 109;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            cmdName.getVideoListener();
            throw null;
        }
        TJPlacementVideoListener videoListener = cmdName.getVideoListener();
        int i1 = rotationIndex + 71;
        phaseIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return videoListener;
    }

    private static String extractPlacementName(TJPlacementData cmdName) {
        int i = phaseIndex + 71;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            cmdName.getPlacementName();
            throw null;
        }
        String cmd = cmdName.getPlacementName();
        phaseIndex = (rotationIndex + 55) % 128;
        return cmd;
    }

    private static String extractUrl(TJPlacementData cmdName) {
        String cmd;
        rotationIndex = (phaseIndex + 27) % 128;
        cmd = cmdName.getUrl();
        phaseIndex = (rotationIndex + 43) % 128;
        return cmd;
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

    private static String decodeCipher(int idx, byte inputBytes, String b)

    {
        char[] cArray1 = b != null ? b.toCharArray() : null;
        synchronized (ArrayDecoder.lock) {
            char[] cArray = scratchTable;
            char c = radix;
            char[] ca = new char[idx];
            if (idx % 2 != 0) {
                idx--;
                ca[idx] = (char) (cArray1[idx] - inputBytes);
            }
            if (idx > 1) {
                ArrayDecoder.index = 0;
                while (ArrayDecoder.index < idx) {
                    ArrayDecoder.charA = cArray1[ArrayDecoder.index];
                    ArrayDecoder.charB = cArray1[ArrayDecoder.index + 1];
                    if (ArrayDecoder.charA == ArrayDecoder.charB) {
                        ca[ArrayDecoder.index] = (char) (ArrayDecoder.charA - inputBytes);
                        ca[ArrayDecoder.index + 1] = (char) (ArrayDecoder.charB - inputBytes);
                    } else {
                        ArrayDecoder.rowA = ArrayDecoder.charA / c;
                        ArrayDecoder.colA = ArrayDecoder.charA % c;
                        ArrayDecoder.rowB = ArrayDecoder.charB / c;
                        ArrayDecoder.colB = ArrayDecoder.charB % c;
                        if (ArrayDecoder.colA == ArrayDecoder.colB) {
                            ArrayDecoder.rowA = (ArrayDecoder.rowA + c - 1) % c;
                            ArrayDecoder.rowB = (ArrayDecoder.rowB + c - 1) % c;
                            ca[ArrayDecoder.index] = cArray[ArrayDecoder.rowA * c + ArrayDecoder.colA];
                            ca[ArrayDecoder.index + 1] = cArray[(ArrayDecoder.rowB * c + ArrayDecoder.colB)];
                        } else if (ArrayDecoder.rowA == ArrayDecoder.rowB) {
                            ArrayDecoder.colA = (ArrayDecoder.colA + c - 1) % c;
                            ArrayDecoder.colB = (ArrayDecoder.colB + c - 1) % c;
                            ca[ArrayDecoder.index] = cArray[ArrayDecoder.rowA * c + ArrayDecoder.colA];
                            ca[ArrayDecoder.index + 1] = cArray[(ArrayDecoder.rowB * c + ArrayDecoder.colB)];
                        } else {
                            ca[ArrayDecoder.index] = cArray[ArrayDecoder.rowA * c + ArrayDecoder.colB];
                            ca[ArrayDecoder.index + 1] = cArray[(ArrayDecoder.rowB * c + ArrayDecoder.colA)];
                        }
                    }
                    ArrayDecoder.index += 2;
                }
            }
            return new String(ca);
        }
    }

    @Override
    final Class findClassByName(String names) {
        long j;
        int index;
        switch (names.hashCode()) {
            case -1983375197:
                if (names.equals(decodeCipher(14 - android.os.Process.getGidForName(""),
                        (byte) (1 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        "").intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -1687314074:
                long in2 = ViewConfiguration.getGlobalActionKeyTimeout();
                j = SystemClock.uptimeMillis();
                if (names.equals(decodeCipher(28 + (in2 > 0 ? 1
                                        : (in2 == 0 ? 0 : -1)),
                        (byte) (123 - (j > 0 ? 1 : (j == 0 ? 0 : -1))), "")
                        .intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1640254126:
                if (names.equals(decodeCipher(18 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1),
                        (byte) (54 + android.text.TextUtils.lastIndexOf("", '0', 0, 0)), "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1628534628:
                j = ViewConfiguration.getZoomControlsTimeout();
                if (names.equals(decryptString("", 1 - (j < 0 ? -1 : (j == 0 ? 0 : 1)))
                        .intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1429063965:
                if (names.equals(decodeCipher(19 - android.text.TextUtils.getOffsetBefore("",0),
                        (byte) (8 - android.text.TextUtils.getCapsMode("", 0, 0)),
                        "").intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -1414965228:
                if (names.equals(decryptString("",
                        android.text.TextUtils.getTrimmedLength(""))
                        .intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1147119309:
                if (names.equals(decryptString("",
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
                if (names.equals(decryptString("", -1 - android.text.TextUtils.indexOf("", '0'))
                        .intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -721136035:
                if (names.equals(decodeCipher(8 - View.resolveSize(0, 0),
                        (byte) (Gravity.getAbsoluteGravity(0, 0) + 51),
                        "").intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -668579974:
                if (names.equals(decodeCipher((int) (31 + (TypedValue.complexToFraction(0, 0, 0) > 0 ? 1
                                                : ((TypedValue.complexToFraction(0, 0, 0) == 0 ? 0 : -1)))),
                        (byte) (97 + android.text.TextUtils.getTrimmedLength("")),
                        "").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -593336436:
                if (names.equals(decodeCipher(22 - android.text.TextUtils.lastIndexOf("", '0', 0, 0),
                        (byte) (45 + android.text.TextUtils.indexOf("", "", 0, 0)),
                        "").intern())) {
                    rotationIndex = (phaseIndex + 1) % 128;
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case -217417742:
                if (names.equals(decryptString("", ViewConfiguration.getScrollBarSize() >> 8)
                        .intern())) {
                    int i = phaseIndex + 37;
                    rotationIndex = i % 128;
                    index = i % 2 != 0 ? 74 : 6;
                    break;
                }
                index = -1;
                break;
            case 178410181:
                if (names.equals(decodeCipher(25 + (PointF.length(0, 0) > 0.0f ? 1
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
                if (names.equals(
                        decryptString("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 268330895:
                if (names.equals(decodeCipher(17 + android.text.TextUtils.indexOf("", '0', 0, 0),
                        (byte) (6 + android.text.TextUtils.getTrimmedLength("")), "").intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 327820672:
                if (names.equals(decodeCipher(24 + (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (byte) (10 - android.text.TextUtils.indexOf("", '0', 0)),
                        "").intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 705136807:
                if (names.equals(decodeCipher(10 + (int) (TypedValue.complexToFloat(0) > 0 ? 1
                                                : ((TypedValue.complexToFloat(0) == 0 ? 0 : -1))),
                        (byte) (90 + (ViewConfiguration.getTapTimeout() >> 16)),
                        "").intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 741045788:
                if (names.equals(decryptString("", -1 - android.text.TextUtils.indexOf("", '0', 0, 0))
                        .intern())) {
                    rotationIndex = (phaseIndex + 123) % 128;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 832039888:
                if (names.equals(decryptString("", ViewConfiguration.getTouchSlop() >> 8)
                        .intern())) {
                    rotationIndex = (phaseIndex + 105) % 128;
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 906946425:
                if (names.equals(decryptString("",
                        android.text.TextUtils.getTrimmedLength("")).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 1317517621:
                if (names.equals(decryptString("", ViewConfiguration.getTouchSlop() >> 8)
                        .intern())) {
                    int i = rotationIndex + 91;
                    phaseIndex = i % 128;
                    index = i % 2 == 0 ? 45 : 24;
                    break;
                }
                index = -1;
                break;
            case 1504750787:
                if (names.equals(decodeCipher((9 + (ViewConfiguration.getTouchSlop() >> 8)),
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
                if (names.equals(decodeCipher(11 - (int) (TypedValue.complexToFraction(0, 0, 0) > 0 ? 1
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
                j = ViewConfiguration.getZoomControlsTimeout();
                if (names.equals(decodeCipher(gidOffset,
                        (byte) (17 - (j < 0 ? -1 : (j == 0 ? 0 : 1))),
                        "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1891461874:
                if (names.equals(decodeCipher(21 + KeyEvent.keyCodeFromString(""),
                        (byte) (33 + Gravity.getAbsoluteGravity(0, 0)),
                        "").intern())) {
                    rotationIndex = (phaseIndex + 91) % 128;
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 2041573826:
                if (names.equals(decodeCipher(28 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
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

    private static String extractLastUrl(TJSplitWebView comDoInformation) {
        int i = rotationIndex + 37;
        phaseIndex = i % 128;
        if (i % 2 == 0) {
            comDoInformation.getLastUrl();
            throw null;
        } else {
            return comDoInformation.getLastUrl();
        }
    }

    private static TJPlacementListener fetchListener(TJPlacement cmdName) {
        int i = rotationIndex + 41;
        phaseIndex = i % 128;
        if (i % 2 == 0) {
            cmdName.getListener();
            throw null;
        } else {
            TJPlacementListener funFlag = cmdName.getListener();
            phaseIndex = (rotationIndex + 91) % 128;
            return funFlag;
        }
    }

    private static void assignVideoListener(TJPlacement cmdName,
                                                    TJPlacementVideoListener comDoInformation) {
        int funFlag = phaseIndex + 125;
        rotationIndex = funFlag % 128;
        boolean setter = funFlag % 2 != 0;
        cmdName.setVideoListener(comDoInformation);
        if (setter) {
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
        String resolveVersionName = Tapjoy.getVersion();
        int i1 = phaseIndex + 97;
        rotationIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return resolveVersionName;
    }

    private static String extractName(TJPlacement cmdName) {
        rotationIndex = (phaseIndex + 93) % 128;
        String placementName = cmdName.getName();
        int i = phaseIndex + 115;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            int i1 = 44 / 0;
        }
        return placementName;
    }

    private static String decryptString(String s, int cmdName) {
        char[] cArray1 = s != null ? s.toCharArray() : null;
        synchronized (StringCipher.lock) {
            char[] result = StringCipher.expandKey(decodeKey, cArray1, cmdName);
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
