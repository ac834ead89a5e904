package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;
import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdWebViewBridge<T> extends BaseWebViewBridge implements View.OnLayoutChangeListener {
    private Map<WebView, WebViewSession> sessions;
    private WebViewSession session;
    private List<SessionListener> listeners;
    private boolean enabled;
    private boolean layoutTracking;
    private WebViewScriptInjector scriptInjector;
    private List<String> allowedPrefixes;
    private String baseUrl;

    public AdWebViewBridge() {
        sessions = new WeakHashMap<>();
        listeners = new ArrayList<>();
    }

    final void init(String adQualityUrl, List<String> allowedPrefixes, boolean layoutTracking, boolean enableLogs, boolean enabled) {
        this.layoutTracking = layoutTracking;
        this.scriptInjector = new WebViewScriptInjector(adQualityUrl, enableLogs);
        this.enabled = enabled;
        this.allowedPrefixes = allowedPrefixes;
    }

    public final void attach(WebView view) {
        if (view == null || sessions.containsKey(view)) {
            return;
        }
        WebViewSession viewSession = WebViewSession.create(view,
                decodeString((byte) (TextUtils.indexOf("", "", 0) + 57), View.resolveSizeAndState(0, 0, 0) + 9,
                "").intern());
        if (session == null) {
            session = viewSession;
        }
        sessions.put(view, viewSession);
        SessionListener listener = createListener();
        listeners.add(listener);
        viewSession.addListener(listener);
        refreshSession(view);
        view.addOnLayoutChangeListener(this);
    }

    public final void attachAll(List<WebView> views) {
        if (views != null) {
            for (WebView view : views) {
                attach(view);
            }
        }
    }

    public final void detachAll() {
        for (WebView webView : sessions.keySet()) {
            webView.removeOnLayoutChangeListener(this);
            WebViewSession session = sessions.get(webView);
            for (SessionListener listener : listeners) {
                session.removeListener(listener);
            }
        }
        listeners.clear();
        session = null;
        sessions.clear();
    }

    public final WebView getWebView() {
        if (session == null) {
            return null;
        }
        return session.getView();
    }

    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public final String getBaseUrl(Object target) {
        return baseUrl;
    }

    public final void sendMessage(JSONObject message, WebView webView, T target) {
        putAttachedFlag(message, webView);
        super.send(message, webView, target);
    }

    private void receiveMessage(JSONObject message, WebView webView, T target) {
        message.remove(JsKeys.KEY_CALLBACK);
        super.receive(message, webView, target);
    }

    @Override
    public final void send(JSONObject message, Object view, Object target) {
        sendMessage(message, (WebView) view, (T) target);
    }

    @Override
    public final void receive(JSONObject message, Object view, Object target) {
        receiveMessage(message, (WebView) view, (T) target);
    }

    private void refreshSession(WebView webView) {
        WebViewSession viewSession = sessions.get(webView);
        if (layoutTracking && viewSession.isActive()) {
            if (!WebViewUtils.hasWrappedClient(webView)) {
                viewSession.refresh();
            }
            injectScript(webView);
        }
    }

    abstract T resolveTarget(WebView webView);

    private SessionListener createListener() {
        return new SessionListener() {
            private static char key0 = '\u7935';
            private static char key1 = '\ua9d2';
            private static char key2 = '\ub039';
            private static char key3 = '\ucc6f';
            private static long xorKey = -4718401728198635163L;
            private static int xorSalt;
            private static char xorSeed;

            @Override
            public final void onPageStarted(WebView view, String url) {
                try {
                    JSONObject params = new JSONObject();
                    params.put(JsKeys.KEY_VALUE, url);
                    params.put(JsKeys.KEY_METHOD, JsKeys.METHOD_PAGE_STARTED);
                    JSONObject message = new JSONObject();
                    message.put(JsKeys.KEY_PARAMS, params);
                    dispatchWithListener(message, view, this, resolveTarget(view));
                } catch (Exception e) {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    ErrorReporter.logError(decodeWide((char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 58383),
                            "", "", "",
                            TextUtils.indexOf("", "", 0, 0)).intern(),
                            decodeBlocks("", TextUtils.lastIndexOf("", '0') + 30).intern(), e, false);
                }
            }

            @Override
            public final void onPageLoaded(WebView view, String url, boolean navigated) {
                if (!enabled) {
                    return;
                }
                if (allowedPrefixes == null || allowedPrefixes.isEmpty()) {
                    sendPageEvent(view, url, navigated);
                    return;
                }
                for (String prefix : allowedPrefixes) {
                    if (url.startsWith(prefix)) {
                        sendPageEvent(view, url, navigated);
                        return;
                    }
                }
            }

            @Override
            public final void onPageReset(WebView view) {
                refreshSession(view);
            }

            @Override
            public final void onJsMessage(WebView view, String protocol, String command) {
                String messageType = command.substring(0, command.indexOf('?'));
                String arguments = command.substring(command.indexOf('?') + 1);
                char refreshKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 9132);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (messageType.equals(decodeWide(refreshKey, "", "", "",
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1).intern())) {
                    refreshSession(view);
                    return;
                }
                char sendKey = (char) (50276 - View.combineMeasuredStates(0, 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                if (messageType.equals(decodeWide(sendKey, "", "", "",
                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern())) {
                    JSONObject message = parseJson(arguments);
                    sendMessage(message, view, resolveTarget(view));
                    return;
                }
                if (!messageType.equals(decodeWide((char) (View.MeasureSpec.getSize(0) + 23358), "", "", "",
                        android.os.Process.myTid() >> 22).intern())) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (messageType.equals(decodeBlocks("",
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5).intern())) {
                        JSONObject message = parseJson(arguments);
                        message.remove(JsKeys.KEY_CALLBACK);
                        sendMessage(message, view, resolveTarget(view));
                        return;
                    }
                    if (messageType.equals(decodeBlocks("", 6 - View.combineMeasuredStates(0, 0)).intern())) {
                        JSONObject reportJson = parseJson(arguments);
                        ErrorReporter.logWarning(reportJson.optString(decodeWide((char) (37477 - ExpandableListView.getPackedPositionChild(0L)),
                                "", "", "",
                                Color.green(0) + 413261139).intern()),
                                reportJson.optString(decodeBlocks("",
                                (byte) KeyEvent.getModifierMetaStateMask() + 6).intern()),
                                reportJson.optString(decodeBlocks("",
                                Color.rgb(0, 0, 0) + 16777222).intern()),
                                reportJson.optString(decodeWide((char) (23407 - (KeyEvent.getMaxKeyCode() >> 16)),
                                "", "", "",
                                -1745423466 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()));
                    }
                    return;
                }
                JSONObject message = parseJson(arguments);
                dispatch(message, view, getData(), resolveTarget(view));
            }

            private void sendPageEvent(WebView view, String url, boolean navigated) {
                JSONObject message = new JSONObject();
                try {
                    message.put(JsKeys.KEY_EVENT, url);
                    message.put(JsKeys.KEY_TOKEN, decodeWide((char) (6905 - android.os.Process.getGidForName("")),
                            "", "", "",
                            -1016522140 - TextUtils.indexOf("", "", 0)).intern());
                    message.put(JsKeys.KEY_URL, view.getOriginalUrl());
                    if (navigated) {
                        message.put(JsKeys.KEY_FLAG, true);
                    }
                } catch (JSONException e) {
                    ErrorLogger.logError(decodeWide((char) (58382 - Color.red(0)), "", "", "",
                            View.resolveSize(0, 0)).intern(),
                            decodeBlocks("", View.MeasureSpec.makeMeasureSpec(0, 0) + 27).intern()
                            + e.getLocalizedMessage());
                }
                dispatch(message, view, getData(), resolveTarget(view));
            }

            // Decodes an obfuscated string constant with a rolling XOR stream.
            private static String decodeWide(char key, String loc, String salt, String payload, int mask) {
                char[] encryptedArray = payload != null ? payload.toCharArray() : null;
                char[] tsalt = salt != null ? salt.toCharArray() : null;
                char[] tloc = loc != null ? loc.toCharArray() : null;

                synchronized (XorCipherState.lock) {
                    char[] mloc = tloc.clone();
                    char[] msalt = tsalt.clone();
                    mloc[0] = (char) (key ^ mloc[0]);
                    msalt[2] += (char) mask;
                    char[] result = new char[encryptedArray.length];

                    for (XorCipherState.index = 0; XorCipherState.index < result.length; ++XorCipherState.index) {
                        int pos1 = XorCipherState.index % 4;
                        int pos0 = (XorCipherState.index + 3) % 4;
                        int pos2 = (XorCipherState.index + 2) % 4;
                        XorCipherState.last = (char) ((mloc[pos1] * 32718 + msalt[pos2]) % 65535);
                        msalt[pos0] = (char) ((mloc[pos0] * 32718 + msalt[pos2]) / 65535);
                        mloc[pos0] = XorCipherState.last;
                        result[XorCipherState.index] = (char) (int) (XorCipherState.last
                                ^ encryptedArray[XorCipherState.index]
                                ^ xorKey
                                ^ xorSalt
                                ^ xorSeed);
                    }
                    return new String(result);
                }
            }

            // Decodes an obfuscated string constant in two-character blocks.
            private static String decodeBlocks(String payload, int length) {
                char[] chars = payload != null ? payload.toCharArray() : null;
                synchronized (BlockCipherState.lock) {
                    char[] output = new char[chars.length];
                    BlockCipherState.index = 0;
                    char[] block = new char[2];
                    while (BlockCipherState.index < chars.length) {
                        block[0] = chars[BlockCipherState.index];
                        block[1] = chars[BlockCipherState.index + 1];
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            char high = block[1];
                            char low = block[0];
                            char next = (char) (high - (low + sum ^ (low << 4) + key0 ^ (low >>> 5) + key1));
                            block[1] = next;
                            int mixed = next + sum ^ (next << 4) + key2;
                            block[0] = (char) (low - ((next >>> 5) + key3 ^ mixed));
                            sum -= 40503;
                        }
                        int position = BlockCipherState.index;
                        output[position] = block[0];
                        output[position + 1] = block[1];
                        BlockCipherState.index = position + 2;
                    }
                    return new String(output, 0, length);
                }
            }
        };
    }

    private void injectScript(WebView webView) {
        scriptInjector.inject(webView);
    }

    private AdCache.Callback getData() {
        if (session != null) {
            return session.getData();
        }
        return null;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if (sessions.containsKey(webView)) {
                    refreshSession(webView);
                }
            }
        } catch (Throwable e) {
            ErrorReporter.logError(decodeString((byte) (ExpandableListView.getPackedPositionType(0L) + 123), 16 - (KeyEvent.getMaxKeyCode() >> 16),
                    "").intern(),
                    decodeString((byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 105),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 24,
                    "").intern(), e, false);
        }
    }

    private static JSONObject parseJson(String body) {
        try {
            long uptime = SystemClock.elapsedRealtime();
            long uptimeAgain = SystemClock.elapsedRealtime();
            String decodedMessageBody = URLDecoder.decode(body,
                    decodeString((byte) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 124),
                    6 - (uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1),
                    "").intern());
            if (!TextUtils.isEmpty(decodedMessageBody)) {
                return new JSONObject(decodedMessageBody);
            }
        } catch (Exception e) {
            ErrorLogger.logErrorWithThrowable(decodeString((byte) (Color.red(0) + 123), 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    "").intern(),
                    decodeString((byte) (View.resolveSize(0, 0) + 66), 18 - (ViewConfiguration.getEdgeSlop() >> 16),
                    "").intern(), e);
        }
        return new JSONObject();
    }

    // Records whether the web view is currently attached to a window.
    private static void putAttachedFlag(JSONObject message, WebView webView) {
        if (webView != null) {
            try {
                message.put(JsKeys.KEY_HAS_WINDOW, webView.getWindowToken() != null);
            } catch (JSONException e) {
                // the flag is optional
            }
        }
    }

    private static char[] alphabet = {};

    private static char divisor = '\u0006';

    // Decodes an obfuscated string constant with a pair substitution table.
    private static String decodeString(byte hash, int count, String string) {
        char[] chars = string != null ? string.toCharArray() : null;
        synchronized (PairCipherState.lock) {
            char[] alphabet = AdWebViewBridge.alphabet;
            char base = AdWebViewBridge.divisor;

            char[] output = new char[count];

            if (count % 2 != 0) {
                count -= 1;
                output[count] = (char) (chars[count] - hash);
            }
            if (count > 1) {
                for (PairCipherState.index = 0; PairCipherState.index < count; PairCipherState.index += 2) {
                    PairCipherState.charA = chars[PairCipherState.index];
                    PairCipherState.charB = chars[PairCipherState.index + 1];
                    if (PairCipherState.charA == PairCipherState.charB) {
                        output[PairCipherState.index] = (char) (PairCipherState.charA - hash);
                        output[PairCipherState.index + 1] = (char) (PairCipherState.charB - hash);
                    } else {
                        PairCipherState.rowA = PairCipherState.charA / base;
                        PairCipherState.colA = PairCipherState.charA % base;
                        PairCipherState.rowB = PairCipherState.charB / base;
                        PairCipherState.colB = PairCipherState.charB % base;
                        if (PairCipherState.colA == PairCipherState.colB) {
                            PairCipherState.rowA = (PairCipherState.rowA + base - 1) % base;
                            PairCipherState.rowB = (PairCipherState.rowB + base - 1) % base;
                            int idxA = PairCipherState.rowA * base + PairCipherState.colA;
                            int idxB = PairCipherState.rowB * base + PairCipherState.colB;
                            output[PairCipherState.index] = alphabet[idxA];
                            output[PairCipherState.index + 1] = alphabet[idxB];
                        } else if (PairCipherState.rowA == PairCipherState.rowB) {
                            PairCipherState.colA = (PairCipherState.colA + base - 1) % base;
                            PairCipherState.colB = (PairCipherState.colB + base - 1) % base;
                            int idxA = PairCipherState.rowA * base + PairCipherState.colA;
                            int idxB = PairCipherState.rowB * base + PairCipherState.colB;
                            output[PairCipherState.index] = alphabet[idxA];
                            output[PairCipherState.index + 1] = alphabet[idxB];
                        } else {
                            int idxA = PairCipherState.rowA * base + PairCipherState.colB;
                            int idxB = PairCipherState.rowB * base + PairCipherState.colA;
                            output[PairCipherState.index] = alphabet[idxA];
                            output[PairCipherState.index + 1] = alphabet[idxB];
                        }
                    }
                }
            }

            return new String(output);
        }
    }
}
