/*
 * Exposes selected members of the Inneractive ad SDK to a name-based dispatch layer.
 * createHandlerMap builds a table from decoded method names to handlers that cast their argument
 * lists and call small package-private call* wrappers, each of which delegates to a private helper
 * that touches one SDK object. findClassByName maps decoded class names to SDK classes. Every key
 * and every compared name comes from decode, which reads slices of the static encodedChars table,
 * so the static initializer must fill that table before any lookup. Most methods also step the
 * shared static counters flowState and flowCounter modulo 128 as they run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge to Fyber Inneractive (com.fyber.inneractive.sdk)
 */
public final class InneractiveBridge extends BridgeBase {
    /**
     * Shared step counter kept in 0 to 127 by the modulo 128 updates that most methods apply. Each
     * update takes the other counter, or this one, plus a small constant. The counter is static,
     * so every instance and every thread sees the same value.
     */
    private static int flowCounter;
    /**
     * Second shared counter, starting at 1. Methods usually write one counter from the other, so
     * the pair advance together; the first call of createHandlerMap, for example, leaves flowState
     * at (flowCounter + 39) % 128.
     */
    private static int flowState = 1;
    /**
     * Character table filled once by the static initializer. decode reads entries offset through
     * offset + length - 1, so every slice used by the lookups must lie inside its 1352 entries or
     * decode throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    /**
     * 64-bit multiplier mixed into each decoded character as position * decodeKey; only the low 16
     * bits of the XOR result survive the cast to char.
     */
    private static long decodeKey;

    static {
        // ISO-8859-1 maps each char of the literal to one byte, and asCharBuffer joins byte pairs
        // in big-endian order, ByteBuffer's default. The get call therefore needs 2704 bytes to
        // fill the 1352 chars, and throws BufferUnderflowException when fewer are available.
        try {
            char[] chars = new char[1352];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1352);
            encodedChars = chars;
            decodeKey = 8149557542161546217L;
        } catch (Throwable undeclared) {
            // Any Throwable from reading the table is rethrown unchanged through sneakyThrow. The
            // JVM wraps a non-Error thrown from a static initializer in
            // ExceptionInInitializerError, and the class then fails to load. The throw keyword
            // only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * All working state is static, so instances differ only in the key handed to BridgeBase.
     */
    public InneractiveBridge(String key) {
        super(key);
    }

    /**
     * Reads the click-through URL from the spot's current ad content. Only callClickThroughUrlOf
     * calls it, which in turn serves one handler in the map.
     */
    private static String clickThroughUrlOf(InneractiveAdSpot spot) {
        int i = flowState + 91;
        flowCounter = i % 128;
        int parity = i % 2;
        com.fyber.inneractive.sdk.c.f_2 adContent = spot.getAdContent();
        if (parity != 0) {
            adContent.getClickThroughUrl();
            throw null;
        }
        return adContent.getClickThroughUrl();
    }

    /**
     * Returns the unit controller the spot currently has selected, untouched. The counter writes
     * around the call do not affect the result.
     */
    private static InneractiveUnitController selectedUnitControllerOf(InneractiveAdSpot spot) {
        flowState = (flowCounter + 77) % 128;
        InneractiveUnitController selectedUnitController = spot.getSelectedUnitController();
        flowCounter = (flowState + 93) % 128;
        return selectedUnitController;
    }

    /**
     * Asks the spot's ad content whether it holds a video ad. The answer is taken before the
     * counter checks that follow.
     */
    private static boolean isVideoSpot(InneractiveAdSpot spot) {
        int i = flowState + 75;
        flowCounter = i % 128;
        int parity = i % 2;
        boolean videoAd = spot.getAdContent().isVideoAd();
        if (parity != 0) {
            int i2 = 71 / 0;
        }
        int i2 = flowCounter + 43;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return videoAd;
    }

    /**
     * Package-private entry used by the handler map. It returns selectedUnitControllerOf's result
     * unchanged while advancing the shared counters.
     */
    static InneractiveUnitController callSelectedUnitControllerOf(InneractiveAdSpot spot) {
        flowCounter = (flowState + 55) % 128;
        InneractiveUnitController controller = selectedUnitControllerOf(spot);
        flowCounter = (flowState + 111) % 128;
        return controller;
    }

    /**
     * Returns the spot's ad content widened to Object, so the handler can hand it on without its
     * caller naming the SDK's content type.
     */
    private static Object adContentOf(InneractiveAdSpot spot) {
        flowState = (flowCounter + 49) % 128;
        com.fyber.inneractive.sdk.c.f_2 adContent = spot.getAdContent();
        flowState = (flowCounter + 1) % 128;
        return adContent;
    }

    /**
     * Returns the request the spot is currently processing. It is fetched before the parity check
     * and is not altered afterwards.
     */
    private static InneractiveAdRequest currentRequestOf(InneractiveAdSpot spot) {
        int i = flowState + 53;
        flowCounter = i % 128;
        int parity = i % 2;
        InneractiveAdRequest currentProcessedRequest = spot.getCurrentProcessedRequest();
        if (parity != 0) {
            int i2 = 65 / 0;
        }
        return currentProcessedRequest;
    }

    /**
     * Package-private entry for the handler that ignores its arguments. It returns the MRAID web
     * view resource id from webviewMraidId.
     */
    static int callWebviewMraidId() {
        int i = flowState + 115;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            webviewMraidId();
            throw null;
        }
        int id = webviewMraidId();
        int i2 = flowState + 1;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 25 / 0;
        }
        return id;
    }

    /**
     * Package-private entry used by the handler whose argument is an InneractiveAdRequest. It
     * returns that request's spot id via spotIdOf.
     */
    static String callSpotIdOf(InneractiveAdRequest request) {
        int i = flowCounter + 25;
        flowState = i % 128;
        int parity = i % 2;
        String spotId = spotIdOf(request);
        if (parity == 0) {
            int i2 = 17 / 0;
        }
        return spotId;
    }

    /**
     * Package-private entry returning the events listener currently attached to a fullscreen video
     * content controller, through eventsListenerOf.
     */
    static InneractiveContentController.EventsListener callEventsListenerOf(InneractiveFullscreenVideoContentController controller) {
        int i = flowState + 107;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            eventsListenerOf(controller);
            throw null;
        }
        return eventsListenerOf(controller);
    }

    /**
     * Package-private entry used by the first handler in the map. It returns the spot's currently
     * processed request, read by currentRequestOf.
     */
    static InneractiveAdRequest callCurrentRequestOf(InneractiveAdSpot spot) {
        flowCounter = (flowState + 21) % 128;
        InneractiveAdRequest request = currentRequestOf(spot);
        int i = flowState + 41;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return request;
    }

    /**
     * Package-private entry for the handler that exposes a spot's ad content as a plain Object,
     * via adContentOf.
     */
    static Object callAdContentOf(InneractiveAdSpot spot) {
        int i = flowCounter + 111;
        flowState = i % 128;
        if (i % 2 == 0) {
            adContentOf(spot);
            throw null;
        }
        return adContentOf(spot);
    }

    /**
     * Package-private entry for the handler that walks from an ad-view unit controller back to its
     * owning spot, through adSpotOf.
     */
    static InneractiveAdSpot callAdSpotOf(InneractiveAdViewUnitController controller) {
        int i = flowCounter + 47;
        flowState = i % 128;
        if (i % 2 == 0) {
            adSpotOf(controller);
            throw null;
        }
        return adSpotOf(controller);
    }

    /**
     * Reads the SDK's R.id.inneractive_webview_mraid resource id. An id like this is what
     * View.findViewById takes to locate the MRAID web view inside an ad's view hierarchy.
     */
    private static int webviewMraidId() {
        flowCounter = (flowState + 73) % 128;
        int id = R.id.inneractive_webview_mraid;
        int i = flowState + 109;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return id;
    }

    /**
     * Maps a display-type name to a UnitDisplayType constant in two stages. A switch on
     * name.hashCode() picks a candidate branch, and name.equals against the decoded literal
     * confirms it and sets match. A second switch then turns match into the constant. An unknown
     * hash, or a hash hit whose equals fails, sets match to -1 and the method returns null. A null
     * name throws NullPointerException at hashCode.
     */
    private static Enum unitDisplayTypeByName(String name) {
        int hashCode = name.hashCode();
        // Starts at 6 because one confirming branch leaves match unassigned, so that name resolves
        // to VERTICAL through this starting value.
        int match = 6;
        switch (hashCode) {
            case -2032180703:
                // Seed, length and offset for each literal are computed from platform calls when
                // the comparison runs. They must equal the triple used when the table was built,
                // or the comparison string differs and the branch reports no match.
                if (name.equals(decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 7,
                        1345 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    int step = flowState + 21;
                    flowCounter = step % 128;
                    match = step % 2 != 0 ? 65 : 7;
                    break;
                }
                // Reached when another string shares this hash code but is not the expected name;
                // it is treated as unknown.
                match = -1;
                break;
            case -1841345251:
                {
                    // Only the sign of this packed position feeds the seed. The comparison yields
                    // -1, 0 or 1, added to the base character value.
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decode((char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                            + 48136), 6 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (android.os.Process.myTid() >> 22) + 1331).intern())) {
                        // A confirmed match here selects SQUARE in the second switch.
                        match = 5;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1372958932:
                if (name.equals(decode((char) (KeyEvent.keyCodeFromString("") + 55572), View.resolveSize(0, 0) + 12,
                        1291 - KeyEvent.normalizeMetaState(0)).intern())) {
                    // This branch advances a counter before recording match 0, which the second
                    // switch turns into INTERSTITIAL.
                    flowCounter = (flowState + 109) % 128;
                    match = 0;
                    break;
                }
                match = -1;
                break;
            case -1201514634:
                {
                    // The uptime's sign, again -1, 0 or 1, is subtracted from 1 to form the seed,
                    // so the seed depends only on whether uptime is positive.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decode((char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8, View.MeasureSpec.getSize(0) + 1337)
                            .intern())) {
                        // Only the counter moves here. match keeps its starting value of 6, so
                        // this name yields VERTICAL.
                        flowState = (flowCounter + 33) % 128;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -77725029:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // AudioTrack.getMinVolume is reduced to its sign and added to 9 to give this
                    // literal's length.
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decode((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1303).intern())) {
                        // A confirmed match here selects LANDSCAPE.
                        match = 1;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 73622449:
                if (name.equals(decode((char) Gravity.getAbsoluteGravity(0, 0), Color.argb(0, 0, 0, 0) + 5,
                        1311 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    // A confirmed match here selects MRECT.
                    match = 2;
                    break;
                }
                match = -1;
                break;
            case 543046670:
                {
                    // The fraction is reduced to its sign and subtracted from the seed base, as in
                    // the other branches.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decode((char) (48337 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 8,
                            1323 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        // A confirmed match here selects REWARDED.
                        match = 4;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1951953708:
                if (name.equals(decode((char) (34852 - ExpandableListView.getPackedPositionGroup(0L)),
                        TextUtils.lastIndexOf("", '0', 0) + 7, (ViewConfiguration.getTapTimeout() >> 16) + 1317)
                        .intern())) {
                    int step = flowCounter + 55;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        match = 5;
                        break;
                    }
                    match = 3;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        // Values 0 through 7 each map to exactly one constant. Any other value, including the -1
        // from a failed lookup, returns null.
        switch (match) {
            case 0:
                return UnitDisplayType.INTERSTITIAL;
            case 1:
                return UnitDisplayType.LANDSCAPE;
            case 2:
                return UnitDisplayType.MRECT;
            case 3:
                {
                    // BANNER is read into a local first, so the counter step runs before the
                    // method returns it.
                    UnitDisplayType type = UnitDisplayType.BANNER;
                    int step = flowState + 31;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    return type;
                }
            case 4:
                return UnitDisplayType.REWARDED;
            case 5:
                return UnitDisplayType.SQUARE;
            case 6:
                return UnitDisplayType.VERTICAL;
            case 7:
                return UnitDisplayType.DEFAULT;
            default:
                return null;
        }
    }

    /**
     * Asks the spot's ad content whether it is a fullscreen ad. The value is read before the
     * parity check and returned unchanged.
     */
    private static boolean isFullscreenSpot(InneractiveAdSpot spot) {
        int i = flowState + 113;
        flowCounter = i % 128;
        int parity = i % 2;
        boolean fullscreenAd = spot.getAdContent().isFullscreenAd();
        if (parity != 0) {
            int i2 = 87 / 0;
        }
        return fullscreenAd;
    }

    /**
     * Package-private entry behind the fullscreen-check handler. The boolean it returns is
     * autoboxed when the handler hands it back as Object.
     */
    static boolean callIsFullscreenSpot(InneractiveAdSpot spot) {
        int i = flowCounter + 15;
        flowState = i % 128;
        if (i % 2 == 0) {
            isFullscreenSpot(spot);
            throw null;
        }
        boolean fullscreen = isFullscreenSpot(spot);
        flowState = (flowCounter + 103) % 128;
        return fullscreen;
    }

    /**
     * Package-private entry returning the fullscreen activity's layout object as Object, via
     * layoutOf.
     */
    static Object callLayoutOf(InneractiveFullscreenAdActivity activity) {
        flowCounter = (flowState + 5) % 128;
        Object layout = layoutOf(activity);
        int i = flowCounter + 55;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 7 / 0;
        }
        return layout;
    }

    /**
     * Package-private entry returning the advertiser domain recorded in the impression data, via
     * advertiserDomainOf.
     */
    static String callAdvertiserDomainOf(ImpressionData data) {
        flowCounter = (flowState + 21) % 128;
        String domain = advertiserDomainOf(data);
        int i = flowCounter + 109;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 63 / 0;
        }
        return domain;
    }

    /**
     * Package-private entry returning the content controller that a unit controller currently has
     * selected, widened to Object.
     */
    static Object callSelectedContentOf(InneractiveUnitController controller) {
        int i = flowState + 67;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            selectedContentOf(controller);
            throw null;
        }
        return selectedContentOf(controller);
    }

    /**
     * Package-private entry behind the display-type handler. It returns null for names
     * unitDisplayTypeByName does not recognise, and the enum is declared as raw Enum.
     */
    static Enum callUnitDisplayTypeByName(String name) {
        flowState = (flowCounter + 99) % 128;
        Enum type = unitDisplayTypeByName(name);
        int i = flowState + 61;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return type;
    }

    /**
     * Package-private entry behind the click-through handler. It returns clickThroughUrlOf's
     * result unchanged.
     */
    static String callClickThroughUrlOf(InneractiveAdSpot spot) {
        int i = flowState + 49;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            clickThroughUrlOf(spot);
            throw null;
        }
        return clickThroughUrlOf(spot);
    }

    /**
     * Returns the events listener currently attached to a fullscreen video content controller. It
     * is read directly from the controller each call, not cached.
     */
    private static InneractiveContentController.EventsListener eventsListenerOf(InneractiveFullscreenVideoContentController controller) {
        int i = flowCounter + 41;
        flowState = i % 128;
        if (i % 2 == 0) {
            controller.getEventsListener();
            throw null;
        }
        return controller.getEventsListener();
    }

    /**
     * Package-private entry behind the binding handler. It returns nothing, and the handler
     * reports null to its caller.
     */
    static void callBindEventsListener(InneractiveContentController controller,
            InneractiveContentController.EventsListener listener) {
        flowCounter = (flowState + 115) % 128;
        bindEventsListener(controller, listener);
        flowState = (flowCounter + 59) % 128;
    }

    /**
     * Builds a fresh map on each call, with fifteen entries from decoded method names to handlers.
     * Each handler casts the entries of its argument list to the SDK types it expects and calls
     * the matching call* wrapper. A wrong element type throws ClassCastException, and a list
     * shorter than the handler reads throws IndexOutOfBoundsException under the List contract. A
     * repeated key would replace the earlier handler, because HashMap keeps one value per key.
     */
    @Override
    final Map<String, BridgeBase.MethodHandler> createHandlerMap() {
        Map<String, BridgeBase.MethodHandler> map = new HashMap<>();
        // Each key's seed, length and offset come from platform calls at run time rather than
        // literal constants, so the keys exist only as strings produced by decode.
        char c = (char) (58307 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int i = Color.rgb(0, 0, 0) + 16777242;
        float maxVolume = AudioTrack.getMaxVolume();
        // Handler for a spot's currently processed request. Its single argument must be an
        // InneractiveAdSpot.
        map.put(decode(c, i, 1034 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callCurrentRequestOf((InneractiveAdSpot) list.get(0));
            }
        });
        // Handler for a request's spot id. Its single argument must be an InneractiveAdRequest,
        // not a spot.
        map.put(decode((char) View.MeasureSpec.makeMeasureSpec(0, 0), 9 - Color.green(0),
                ImageFormat.getBitsPerPixel(0) + 1060).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callSpotIdOf((InneractiveAdRequest) list.get(0));
            }
        });
        // Handler exposing a spot's ad content as an opaque Object.
        map.put(decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 60 - AndroidCharacter.getMirror('0'),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1068).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callAdContentOf((InneractiveAdSpot) list.get(0));
            }
        });
        // Handler for the fullscreen check. Its Boolean result is autoboxed because handle returns
        // Object.
        map.put(decode((char) (TextUtils.lastIndexOf("", '0', 0) + 43295),
                14 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1080).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callIsFullscreenSpot((InneractiveAdSpot) list.get(0));
            }
        });
        // Handler for the video check, also returning an autoboxed Boolean.
        map.put(decode((char) (15067 - KeyEvent.keyCodeFromString("")), 9 - View.MeasureSpec.makeMeasureSpec(0, 0),
                ExpandableListView.getPackedPositionGroup(0L) + 1094).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callIsVideoSpot((InneractiveAdSpot) list.get(0));
            }
        });
        // Handler for the click-through URL of a spot's ad content.
        map.put(decode((char) View.MeasureSpec.getMode(0), 18 - (android.os.Process.myPid() >> 22),
                1103 - View.getDefaultSize(0, 0)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callClickThroughUrlOf((InneractiveAdSpot) list.get(0));
            }
        });
        // Handler for a fullscreen activity's layout. Here the argument is an
        // InneractiveFullscreenAdActivity, not a spot.
        char c1 = (char) (Color.rgb(0, 0, 0) + 16777216);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decode(c1, 10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                TextUtils.indexOf("", '0') + 1122).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callLayoutOf((InneractiveFullscreenAdActivity) list.get(0));
            }
        });
        // Handler for the unit controller a spot has selected. Its result is the usual input for
        // the selected-content handler that follows.
        char c2 = (char) (android.os.Process.myTid() >> 22);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decode(c2, 24 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1130).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callSelectedUnitControllerOf((InneractiveAdSpot) list.get(0));
            }
        });
        // Handler for the selected content controller. Its argument must be an
        // InneractiveUnitController, for example the result of the previous handler.
        map.put(decode((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 2677),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28, TextUtils.getOffsetAfter("", 0) + 1155)
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callSelectedContentOf((InneractiveUnitController) list.get(0));
            }
        });
        // Handler reading the events listener of a fullscreen video content controller.
        char c3 = (char) (63686 - TextUtils.indexOf("", ""));
        int i1 = 17 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decode(c3, i1, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1182).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callEventsListenerOf((InneractiveFullscreenVideoContentController) list.get(0));
            }
        });
        // The only handler that reads two arguments. The controller is at index 0, and the
        // listener at index 1 must be a VideoContentListener, even though bindEventsListener
        // accepts any EventsListener. It returns null because binding has no result.
        map.put(decode((char) (22230 - Color.red(0)), View.combineMeasuredStates(0, 0) + 17,
                1200 - Drawable.resolveOpacity(0, 0)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                InneractiveBridge.callBindEventsListener((InneractiveContentController) list.get(0), (VideoContentListener) list.get(1));
                return null;
            }
        });
        // Handler mapping an ad-view unit controller back to its spot, the reverse of the
        // selected-controller handler.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decode((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8681),
                (ViewConfiguration.getTapTimeout() >> 16) + 9,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1217).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callAdSpotOf((InneractiveAdViewUnitController) list.get(0));
            }
        });
        // Handler turning a display-type name into a UnitDisplayType constant, or null when the
        // name is unknown.
        map.put(decode((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                22 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 1226)
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callUnitDisplayTypeByName((String) list.get(0));
            }
        });
        // Handler that ignores its argument list entirely. The MRAID web view resource id is
        // returned as an autoboxed Integer.
        map.put(decode((char) (13197 - Drawable.resolveOpacity(0, 0)), Color.red(0) + 20,
                1248 - View.resolveSizeAndState(0, 0, 0)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callWebviewMraidId();
            }
        });
        // Handler reading the advertiser domain from an ImpressionData object.
        map.put(decode((char) Color.alpha(0), (ViewConfiguration.getTouchSlop() >> 8) + 23,
                1267 - TextUtils.indexOf("", '0', 0, 0)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InneractiveBridge.callAdvertiserDomainOf((ImpressionData) list.get(0));
            }
        });
        flowState = (flowCounter + 39) % 128;
        return map;
    }

    /**
     * Reports the version string that the Inneractive SDK publishes through InneractiveAdManager.
     * The counter writes around the call do not change it.
     */
    @Override
    public final String getSdkVersion() {
        flowCounter = (flowState + 5) % 128;
        String version = InneractiveAdManager.getVersion();
        flowCounter = (flowState + 19) % 128;
        return version;
    }

    /**
     * Returns the spot id carried by the request. It is read before the parity check and returned
     * unchanged.
     */
    private static String spotIdOf(InneractiveAdRequest request) {
        flowState = (flowCounter + 41) % 128;
        String spotId = request.getSpotId();
        int i = flowCounter + 113;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 10 / 0;
        }
        return spotId;
    }

    /**
     * Package-private entry behind the video-check handler. It returns isVideoSpot's answer
     * unchanged.
     */
    static boolean callIsVideoSpot(InneractiveAdSpot spot) {
        flowState = (flowCounter + 69) % 128;
        boolean video = isVideoSpot(spot);
        flowState = (flowCounter + 39) % 128;
        return video;
    }

    /**
     * Resolves a decoded class name to a class of the Inneractive SDK, using the same
     * hashCode-then-equals pattern as unitDisplayTypeByName. A labeled block separates hits from
     * misses, and unknown names or hash collisions return null. A null name throws
     * NullPointerException at hashCode.
     */
    @Override
    final Class findClassByName(String name) {
        int counter = flowCounter + 65;
        flowState = counter % 128;
        // Starts at 2 because one confirming branch leaves match untouched, which resolves to
        // InneractiveFullscreenAdActivity.
        int match = 2;
        if (counter % 2 == 0) {
            name.hashCode();
            throw null;
        }
        // A confirmed name leaves this block with break matched and skips the reset at its end. A
        // plain break only leaves the switch, so control falls through to match = -1.
        matched: {
            switch (name.hashCode()) {
                case -1764994669:
                    // Like every branch below, this one compares against a decoded literal rather
                    // than a constant in the code. The hash case only narrows the search, and
                    // equals decides.
                    if (name.equals(decode((char) (10991 - TextUtils.lastIndexOf("", '0')),
                            10 - TextUtils.getOffsetBefore("", 0), 864 - Color.red(0)).intern())) {
                        int step = flowCounter + 79;
                        flowState = step % 128;
                        match = step % 2 == 0 ? 116 : 29;
                        break matched;
                    }
                    break;
                case -1757761411:
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (name.equals(decode((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 27,
                                803 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                            // A confirmed match here selects VideoContentListenerAdapter.
                            match = 26;
                            break matched;
                        }
                        break;
                    }
                case -1751837367:
                    if (name.equals(decode((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 47330),
                            31 - TextUtils.indexOf("", "", 0), 105 - Color.blue(0)).intern())) {
                        // No assignment here: match keeps 2, giving
                        // InneractiveFullscreenAdActivity.
                        break matched;
                    }
                    break;
                case -1661930846:
                    {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decode((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 51647),
                                80 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                247 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                            // Confirms the second of the two names that resolve to
                            // InneractiveRichMediaVideoPlayerActivityCore.
                            match = 5;
                            break matched;
                        }
                        break;
                    }
                case -1611796569:
                    {
                        char seed = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        if (name.equals(decode(seed, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37,
                                581 - View.getDefaultSize(0, 0)).intern())) {
                            match = 18;
                            break matched;
                        }
                        break;
                    }
                case -1452673136:
                    {
                        char seed = (char) (48 - AndroidCharacter.getMirror('0'));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (name.equals(decode(seed,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 20,
                                344 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                            match = 7;
                            break matched;
                        }
                        break;
                    }
                case -1264220508:
                    if (name.equals(decode((char) (TextUtils.indexOf("", "") + 42822),
                            31 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 477 - Color.argb(0, 0, 0, 0)).intern())) {
                        flowState = (flowCounter + 69) % 128;
                        match = 13;
                        break matched;
                    }
                    break;
                case -1205203919:
                    // The test is inverted here. A failed equals breaks to the reset, and a match
                    // falls through to record 17, InneractiveFullscreenVideoContentController.
                    if (!name.equals(decode((char) (32276 - Color.blue(0)), TextUtils.indexOf("", "", 0) + 43,
                            TextUtils.getCapsMode("", 0, 0) + 538).intern())) {
                        break;
                    }
                    flowCounter = (flowState + 89) % 128;
                    match = 17;
                    break matched;
                case -1190251081:
                    {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (name.equals(decode((char) (55039 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                35 - (ViewConfiguration.getTouchSlop() >> 8),
                                708 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                            flowState = (flowCounter + 29) % 128;
                            match = 23;
                            break matched;
                        }
                        break;
                    }
                case -1115843213:
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (name.equals(decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52515),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14,
                                Color.rgb(0, 0, 0) + 16778090).intern())) {
                            match = 30;
                            break matched;
                        }
                        break;
                    }
                case -955341033:
                    if (name.equals(decode((char) (11553 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                            Color.rgb(0, 0, 0) + 16777226, (ViewConfiguration.getTapTimeout() >> 16) + 830).intern())) {
                        match = 27;
                        break matched;
                    }
                    break;
                case -758374370:
                    {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (name.equals(decode((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39,
                                742 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                            match = 24;
                            break matched;
                        }
                        break;
                    }
                case -587023626:
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                        int length = 24 - Gravity.getAbsoluteGravity(0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (name.equals(decode(seed, length, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 839).intern())) {
                            match = 28;
                            break matched;
                        }
                        break;
                    }
                case -312786562:
                    if (name.equals(decode((char) (Drawable.resolveOpacity(0, 0) + 51177),
                            KeyEvent.keyCodeFromString("") + 34, TextUtils.indexOf("", "", 0)).intern())) {
                        // Confirms one of the two names that resolve to
                        // InneractiveInternalBrowserActivity. The other is recorded as 1.
                        match = 0;
                        break matched;
                    }
                    break;
                case -233888832:
                    if (name.equals(decode((char) View.resolveSize(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 55,
                            (KeyEvent.getMaxKeyCode() >> 16) + 929).intern())) {
                        match = 33;
                        break matched;
                    }
                    break;
                case -50587944:
                    if (name.equals(decode((char) (59277 - View.combineMeasuredStates(0, 0)), View.resolveSize(0, 0) + 15,
                            Drawable.resolveOpacity(0, 0) + 508).intern())) {
                        match = 14;
                        break matched;
                    }
                    break;
                // A hash of 82 belongs to a single-character string, matching the decoded length
                // of 1 below. A confirmed match leads to the SDK's R class.
                case 82:
                    {
                        char seed = (char) (44966 - Drawable.resolveOpacity(0, 0));
                        int length = 1 - View.MeasureSpec.getSize(0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (name.equals(decode(seed, length,
                                537 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                            int step = flowState + 11;
                            flowCounter = step % 128;
                            match = step % 2 != 0 ? 121 : 16;
                            break matched;
                        }
                        break;
                    }
                // A hash this small fits a short string, consistent with the decoded length of 3.
                // A confirmed match selects Tap.
                case 83843:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char seed = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        int length = 3 - Color.argb(0, 0, 0, 0);
                        long packedPositionForChildAgain = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decode(seed, length,
                                (packedPositionForChildAgain < 0L ? -1 : packedPositionForChildAgain == 0L ? 0 : 1) + 662)
                                .intern())) {
                            match = 21;
                            break matched;
                        }
                        break;
                    }
                case 114221977:
                    if (name.equals(decode((char) (ViewConfiguration.getTapTimeout() >> 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28,
                            423 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        match = 11;
                        break matched;
                    }
                    break;
                case 218220615:
                    if (name.equals(decode((char) (35803 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            Color.rgb(0, 0, 0) + 16777240, 385 - Color.alpha(0)).intern())) {
                        match = 9;
                        break matched;
                    }
                    break;
                case 294386593:
                    {
                        char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (name.equals(decode(seed, length,
                                328 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                                .intern())) {
                            match = 6;
                            break matched;
                        }
                        break;
                    }
                case 305774826:
                    if (name.equals(decode((char) (63344 - Color.green(0)), 49 - (android.os.Process.myPid() >> 22),
                            -16776232 - Color.rgb(0, 0, 0)).intern())) {
                        int step = flowState + 55;
                        flowCounter = step % 128;
                        match = step % 2 != 0 ? 44 : 34;
                        break matched;
                    }
                    break;
                case 334157136:
                    if (name.equals(decode((char) (58961 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                            (android.os.Process.myPid() >> 22) + 20,
                            888 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                        match = 31;
                        break matched;
                    }
                    break;
                case 598324252:
                    {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (name.equals(decode((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 25,
                                451 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                            match = 12;
                            break matched;
                        }
                        break;
                    }
                case 652259752:
                    {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decode((char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                TextUtils.indexOf("", '0', 0) + 45,
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 664).intern())) {
                            match = 22;
                            break matched;
                        }
                        break;
                    }
                case 778319234:
                    {
                        char seed = (char) (7042 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        int length = 21 - View.combineMeasuredStates(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (name.equals(decode(seed, length,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 782)
                                .intern())) {
                            match = 25;
                            break matched;
                        }
                        break;
                    }
                case 809010015:
                    if (name.equals(decode((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            23 - Color.argb(0, 0, 0, 0), TextUtils.indexOf("", "") + 638).intern())) {
                        match = 20;
                        break matched;
                    }
                    break;
                case 986039922:
                    if (name.equals(decode((char) (TextUtils.indexOf("", "", 0, 0) + 62906),
                            TextUtils.lastIndexOf("", '0', 0) + 21, android.os.Process.getGidForName("") + 619).intern())) {
                        match = 19;
                        break matched;
                    }
                    break;
                case 996606931:
                    {
                        char seed = (char) (Color.blue(0) + 7968);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decode(seed,
                                15 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 410)
                                .intern())) {
                            match = 10;
                            break matched;
                        }
                        break;
                    }
                case 1840053850:
                    if (name.equals(decode((char) Color.alpha(0), KeyEvent.getDeadChar(0, 0) + 71,
                            33 - TextUtils.indexOf("", '0', 0)).intern())) {
                        // Confirms the second name for InneractiveInternalBrowserActivity.
                        match = 1;
                        break matched;
                    }
                    break;
                case 1945237502:
                    {
                        char seed = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decode(seed,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 43,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 203).intern())) {
                            match = 4;
                            break matched;
                        }
                        break;
                    }
                case 1956883725:
                    if (name.equals(decode((char) (TextUtils.getOffsetBefore("", 0) + 6240),
                            13 - (byte) KeyEvent.getModifierMetaStateMask(), 523 - Gravity.getAbsoluteGravity(0, 0))
                            .intern())) {
                        match = 15;
                        break matched;
                    }
                    break;
                case 2019288557:
                    {
                        float length = PointF.length(0.0F, 0.0F);
                        if (name.equals(decode((char) (21904 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                TextUtils.getOffsetBefore("", 0) + 68,
                                136 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                            // Confirms the second name for InneractiveFullscreenAdActivity; the
                            // first is the branch that keeps match at 2.
                            match = 3;
                            break matched;
                        }
                        break;
                    }
                case 2082429859:
                    {
                        char seed = (char) (37924 - TextUtils.lastIndexOf("", '0', 0));
                        float minVolume = AudioTrack.getMinVolume();
                        if (name.equals(decode(seed, 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                TextUtils.getCapsMode("", 0, 0) + 908).intern())) {
                            match = 32;
                            break matched;
                        }
                        break;
                    }
                case 2110184418:
                    if (name.equals(decode((char) (63511 - ImageFormat.getBitsPerPixel(0)), View.MeasureSpec.getSize(0) + 21,
                            363 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                        match = 8;
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            // Reached only through a plain break from the switch, that is, an unknown hash or a
            // failed equals.
            match = -1;
        }
        // Match values 0 and 1, 2 and 3, and 4 and 5 each return the same activity class, so two
        // names resolve to each of those three activities. Values 6 through 34 each map to a
        // distinct class. Any other value, including -1, returns null.
        switch (match) {
            case 0:
            case 1:
                return InneractiveInternalBrowserActivity.class;
            case 2:
            case 3:
                return InneractiveFullscreenAdActivity.class;
            case 4:
            case 5:
                return InneractiveRichMediaVideoPlayerActivityCore.class;
            case 6:
                return InneractiveAdSpot.class;
            case 7:
                return InneractiveAdRequest.class;
            case 8:
                return InneractiveAdRenderer.class;
            case 9:
                return InneractiveMediationName.class;
            case 10:
                return IAConfigManager.class;
            case 11:
                return InneractiveContentController.class;
            case 12:
                return InneractiveUnitController.class;
            case 13:
                return InneractiveAdViewUnitController.class;
            case 14:
                return UnitDisplayType.class;
            case 15:
                return InneractiveUnitController.EventsListener.class;
            case 16:
                return R.class;
            case 17:
                return InneractiveFullscreenVideoContentController.class;
            case 18:
                return InneractiveFullscreenAdEventsListener.class;
            case 19:
                return VideoContentListener.class;
            case 20:
                return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
            case 21:
                return Tap.class;
            case 22:
                return InneractiveFullscreenAdEventsListenerAdapter.class;
            case 23:
                return InneractiveFullscreenUnitController.class;
            case 24:
                return InneractiveAdViewVideoContentController.class;
            case 25:
                return InneractiveUnitController.EventsListenerAdapter.class;
            case 26:
                return VideoContentListenerAdapter.class;
            case 27:
                return IAMraidKit.class;
            case 28:
                return IAmraidWebViewController.class;
            case 29:
                return IAVideoKit.class;
            case 30:
                return ImpressionData.class;
            case 31:
                return IArichMediaVideoView.class;
            case 32:
                return IArichMediaVideoView.BaseVideoViewListener.class;
            case 33:
                return InneractiveFullscreenAdEventsListenerWithImpressionData.class;
            case 34:
                return InneractiveAdViewEventsListenerWithImpressionData.class;
            default:
                return null;
        }
    }

    /**
     * Replaces the controller's events listener with the given one. The handler map passes a
     * VideoContentListener here.
     */
    private static void bindEventsListener(InneractiveContentController controller,
            InneractiveContentController.EventsListener listener) {
        flowState = (flowCounter + 95) % 128;
        controller.setEventsListener(listener);
        flowCounter = (flowState + 63) % 128;
    }

    /**
     * Returns the content controller the unit controller currently has selected, widened to
     * Object. The value is fetched before the parity check and returned unchanged.
     */
    private static Object selectedContentOf(InneractiveUnitController controller) {
        flowCounter = (flowState + 97) % 128;
        InneractiveContentController selectedContentController = controller.getSelectedContentController();
        int i = flowCounter + 49;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 77 / 0;
        }
        return selectedContentController;
    }

    /**
     * Returns the spot that owns the given ad-view unit controller, read directly from the
     * controller.
     */
    private static InneractiveAdSpot adSpotOf(InneractiveAdViewUnitController controller) {
        int i = flowState + 63;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            controller.getAdSpot();
            throw null;
        }
        InneractiveAdSpot adSpot = controller.getAdSpot();
        flowCounter = (flowState + 81) % 128;
        return adSpot;
    }

    /**
     * Returns the advertiser domain stored in the impression data. It is read before the parity
     * check and returned unchanged.
     */
    private static String advertiserDomainOf(ImpressionData data) {
        flowCounter = (flowState + 117) % 128;
        String advertiserDomain = data.getAdvertiserDomain();
        int i = flowCounter + 77;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 96 / 0;
        }
        return advertiserDomain;
    }

    // Decodes a slice of the encoded character table into a string.
    private static String decode(char seed, int length, int offset) {
        // The loop index lives in the shared field DecoderState.index rather than a local, so the
        // whole loop holds DecoderState.lock to keep concurrent calls from resetting each other's
        // index. A length of 0 returns a new empty string immediately. A negative length throws
        // NegativeArraySizeException when the array is allocated.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            // Reset on every call, because the field keeps the previous call's final position.
            DecoderState.index = 0;
            while (true) {
                int position = DecoderState.index;
                if (position >= length) {
                    return new String(chars);
                }
                // Precedence makes this entry ^ (position * decodeKey) ^ seed, evaluated in long
                // arithmetic. The product may overflow and wrap, and the char cast keeps only the
                // low 16 bits. At position 0 the product is zero, so the first character is just
                // the table entry XOR seed.
                chars[position] = (char) (int) (encodedChars[offset + position] ^ position * decodeKey ^ seed);
                // The index is written back to the shared field each round, because the loop test
                // reads it from there rather than from the local.
                position++;
                DecoderState.index = position;
            }
        }
    }

    /**
     * Returns the fullscreen activity's layout object, read directly from the activity on each
     * call.
     */
    private static Object layoutOf(InneractiveFullscreenAdActivity activity) {
        int i = flowCounter + 115;
        flowState = i % 128;
        if (i % 2 == 0) {
            activity.getLayout();
            throw null;
        }
        return activity.getLayout();
    }

    /**
     * Rethrows any Throwable without declaring it. At the call site T is inferred as
     * RuntimeException, so the compiler accepts checked exceptions too. The cast to T is unchecked
     * and erased, so the original object is thrown unchanged, and the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
