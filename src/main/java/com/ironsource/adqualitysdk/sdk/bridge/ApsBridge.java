/*
 * Exposes a fixed set of Amazon ad SDK getters and two wrapper builders to the shared bridge layer
 * under string names, and resolves string class names to SDK or wrapper Class objects.
 * createHandlerMap pairs each decoded name with a handler. Each handler casts its positional
 * arguments and calls a static read or wrap method, which calls a private getter, which makes the
 * single SDK call. findClassByName narrows by hash, confirms with a decoded string and maps a
 * numeric index to a class literal. HookedExecutor and FetchManagerMap copy an executor or a
 * fetch-manager map and report each execute or put through the bridge before delegating. Most
 * methods also step the shared static counters flowToggle and flowCounter, which stay within
 * 0..127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Extends BridgeBase, which supplies the constructor taking the key string and the inherited
 * reportCall used by both inner wrappers; this class adds only the APS handler table, the version
 * lookups and the class-name lookup.
 */
public final class ApsBridge extends BridgeBase {
	
	// Packed character table and key used by decode().
	private static char[] encodedChars;
	/**
	 * Together with encodedChars, the only input to decode() besides its arguments; both are
	 * assigned once in the static initializer and never written again, so every decode with the
	 * same arguments yields the same string.
	 */
	private static long cipherKey;

	// Control-flow counters.
	private static int flowToggle = 1;

	/**
	 * Every update to flowToggle or flowCounter has the form (other + odd constant) % 128, so both
	 * stay within 0..127; for example flowCounter 0 plus 77 gives 77.
	 */
	private static int flowCounter = 0;

	static {
		// Fills the 1191-character table that every decode() offset indexes into; a call reads
		// table positions offset through offset + length - 1, so each call site must keep that
		// range below 1191.
		try {
			char[] chars = new char[1191];
			ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(chars, 0, 1191);
			encodedChars = chars;
			cipherKey = 2569653093536168821L;
		} catch (Throwable e) {
			// sneakyThrow lets a checked exception leave the static block without a throws clause;
			// the JVM then reports it as a failed class initialization, and later uses of
			// ApsBridge fail as well.
			throw sneakyThrow(e);
		}
	}

	/**
	 * Passes the key string straight to BridgeBase; no SDK state is read or changed until a
	 * handler or lookup runs.
	 */
	public ApsBridge(String sdkKey) {
		super(sdkKey);
	}

	@Override
	final Map<String, MethodHandler> createHandlerMap() {
		// A fresh map is built on each call, one entry per exposed operation. Keys come from
		// decode() and are interned, so callers holding an equal string find the entry. The
		// handlers cast positional arguments: too few arguments throws IndexOutOfBoundsException
		// and a wrong type throws ClassCastException, both before any SDK method runs.
		HashMap<String, MethodHandler> map = new HashMap<>();
		// Captured by the two wrapper handlers further down, which need a bridge instance because
		// the inner classes they create are bound to it.
		ApsBridge self = this;
		MethodHandler appKeyHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				// Ignores both arguments; the app key comes from the SDK's global registration,
				// not from the call.
				return ApsBridge.readAppKey();
			}
		};
		// Like every key expression below, this only supplies decode() with a char key, a length
		// and a table offset; MeasureSpec.getMode(0) is 0, so the char key here is 33467.
		map.put(decode((char) (View.MeasureSpec.getMode(0) + 33467), TextUtils.getCapsMode("", 0, 0) + 9,
				752 - TextUtils.lastIndexOf("", '0', 0)).intern(), appKeyHandler);
		MethodHandler fetchFactoryHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readFetchFactory();
			}
		};
		// The sign comparisons here collapse each platform value to -1, 0 or 1 before it shifts
		// the key, length or offset.
		float minVolume = AudioTrack.getMinVolume();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		map.put(decode((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
				24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
				762 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), fetchFactoryHandler);
		// This handler and the following ones up to the custom-params entry expect a DTBAdResponse
		// at index 0 of the argument list.
		MethodHandler bidIdHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readBidId((DTBAdResponse) args.get(0));
			}
		};
		char bidIdKey = (char) (27609 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
		long bidIdElapsedRealtime = SystemClock.elapsedRealtime();
		map.put(decode(bidIdKey, 19 - (bidIdElapsedRealtime < 0L ? -1 : bidIdElapsedRealtime == 0L ? 0 : 1),
				TextUtils.indexOf("", "") + 785).intern(), bidIdHandler);
		MethodHandler cridHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readCrid((DTBAdResponse) args.get(0));
			}
		};
		char cridKey = (char) (10989 - (android.os.Process.myTid() >> 22));
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		map.put(decode(cridKey, 24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
				803 - View.resolveSize(0, 0)).intern(), cridHandler);
		MethodHandler impressionUrlHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readImpressionUrl((DTBAdResponse) args.get(0));
			}
		};
		// AndroidCharacter.getMirror('0') returns '0' (48) because a digit has no mirror form, so
		// the char key is 23999 - 48 = 23951.
		map.put(decode((char) (23999 - AndroidCharacter.getMirror('0')), 26 - View.MeasureSpec.getSize(0),
				826 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), impressionUrlHandler);
		MethodHandler renderingMapHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readRenderingMap((DTBAdResponse) args.get(0));
			}
		};
		map.put(decode((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48806),
				TextUtils.lastIndexOf("", '0', 0, 0) + 26, 852 - View.resolveSizeAndState(0, 0, 0)).intern(), renderingMapHandler);
		MethodHandler renderingBundleHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readRenderingBundle((DTBAdResponse) args.get(0));
			}
		};
		// View.combineMeasuredStates(0, 0) is 0, so this entry decodes with char key 0.
		map.put(decode((char) View.combineMeasuredStates(0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 28,
				877 - TextUtils.indexOf("", "")).intern(), renderingBundleHandler);
		MethodHandler customParamsHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readCustomParams((DTBAdResponse) args.get(0));
			}
		};
		float maxVolume = AudioTrack.getMaxVolume();
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		map.put(decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
				38 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
				905 - Drawable.resolveOpacity(0, 0)).intern(), customParamsHandler);
		// Returns the response's list of ad sizes, which the size handlers below can then inspect
		// one at a time.
		MethodHandler dtbAdsHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readDtbAds((DTBAdResponse) args.get(0));
			}
		};
		char dtbAdsKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
		int dtbAdsLength = 15 - TextUtils.lastIndexOf("", '0', 0, 0);
		long uptimeMillis = SystemClock.uptimeMillis();
		map.put(decode(dtbAdsKey, dtbAdsLength, 943 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
				dtbAdsHandler);
		MethodHandler pricePointsHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				// The only handler with two arguments: the response first, then the DTBAdSize
				// passed through to the response's getPricePoints.
				return ApsBridge.readPricePoints((DTBAdResponse) args.get(0), (DTBAdSize) args.get(1));
			}
		};
		long pricePointsZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
		map.put(decode((char) (9570 - (pricePointsZoomTimeout < 0L ? -1 : pricePointsZoomTimeout == 0L ? 0 : 1)),
				TextUtils.lastIndexOf("", '0', 0) + 24, 957 - TextUtils.indexOf("", '0', 0, 0)).intern(), pricePointsHandler);
		// This handler and the next three take a DTBAdSize at index 0 and read one property of it.
		MethodHandler sizeSlotUuidHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readSizeSlotUuid((DTBAdSize) args.get(0));
			}
		};
		map.put(decode((char) (-1 - TextUtils.indexOf("", '0', 0)), 17 - KeyEvent.normalizeMetaState(0),
				981 - View.resolveSizeAndState(0, 0, 0)).intern(), sizeSlotUuidHandler);
		MethodHandler adTypeHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readAdType((DTBAdSize) args.get(0));
			}
		};
		map.put(decode((char) (MotionEvent.axisFromString("") + 1), 15 - View.MeasureSpec.getMode(0),
				998 - View.resolveSizeAndState(0, 0, 0)).intern(), adTypeHandler);
		MethodHandler pubSettingsHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readPubSettings((DTBAdSize) args.get(0));
			}
		};
		char pubSettingsKey = (char) View.resolveSizeAndState(0, 0, 0);
		long pubSettingsThreadTime = SystemClock.currentThreadTimeMillis();
		map.put(decode(pubSettingsKey, 21 - (pubSettingsThreadTime < -1L ? -1 : pubSettingsThreadTime == -1L ? 0 : 1),
				TextUtils.lastIndexOf("", '0', 0) + 1014).intern(), pubSettingsHandler);
		MethodHandler interstitialHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readInterstitialFlag((DTBAdSize) args.get(0));
			}
		};
		char interstitialKey = (char) (35692 - TextUtils.indexOf("", ""));
		float interstitialMinVolume = AudioTrack.getMinVolume();
		map.put(decode(interstitialKey, (interstitialMinVolume > 0.0F ? 1 : interstitialMinVolume == 0.0F ? 0 : -1) + 22,
				KeyEvent.normalizeMetaState(0) + 1033).intern(), interstitialHandler);
		MethodHandler fetchManagerMapHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				// Returns a FetchManagerMap copy of the given map bound to this bridge and call
				// context; the raw HashMap cast is unchecked, so wrong entry types only fail
				// later, when a put on the copy casts them.
				return ApsBridge.wrapFetchManagerMap(self, (HashMap) args.get(0), callContext);
			}
		};
		// Color.blue(0) and Color.argb(0, 0, 0, 0) are both 0, so this name decodes with char key
		// 23542 starting at table offset 1055.
		map.put(decode((char) (23542 - Color.blue(0)), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30,
				Color.argb(0, 0, 0, 0) + 1055).intern(), fetchManagerMapHandler);
		MethodHandler executorHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				// Returns a HookedExecutor that copies the given executor's pool sizes and
				// keep-alive and shares its queue, so tasks later passed to execute() are reported
				// first.
				return ApsBridge.wrapExecutor(self, (ThreadPoolExecutor) args.get(0), callContext);
			}
		};
		map.put(decode((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), Drawable.resolveOpacity(0, 0) + 23,
				(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1085).intern(), executorHandler);
		// This handler and the rest take an ApsAd at index 0 and return one of its properties
		// unchanged.
		MethodHandler apsAdRequestHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readApsAdRequest((ApsAd) args.get(0));
			}
		};
		map.put(decode((char) KeyEvent.normalizeMetaState(0), View.resolveSizeAndState(0, 0, 0) + 15,
				(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1108).intern(), apsAdRequestHandler);
		MethodHandler bidInfoHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readBidInfo((ApsAd) args.get(0));
			}
		};
		map.put(decode((char) (TextUtils.indexOf("", "", 0) + 32559), 10 - View.resolveSizeAndState(0, 0, 0),
				TextUtils.getTrimmedLength("") + 1123).intern(), bidInfoHandler);
		MethodHandler pricePointHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readPricePoint((ApsAd) args.get(0));
			}
		};
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		map.put(decode((char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
				Color.red(0) + 13, Color.argb(0, 0, 0, 0) + 1133).intern(), pricePointHandler);
		MethodHandler slotUuidHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readSlotUuid((ApsAd) args.get(0));
			}
		};
		// Color.argb(0, 0, 0, 0) is 0, so this entry uses char key 0 and a length of 11.
		map.put(decode((char) Color.argb(0, 0, 0, 0), 11 - Color.argb(0, 0, 0, 0), 1146 - TextUtils.getTrimmedLength(""))
				.intern(), slotUuidHandler);
		MethodHandler adFormatHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readAdFormat((ApsAd) args.get(0));
			}
		};
		char adFormatKey = (char) (41234 - ExpandableListView.getPackedPositionChild(0L));
		float adFormatMaxVolume = AudioTrack.getMaxVolume();
		map.put(decode(adFormatKey, (adFormatMaxVolume > 0.0F ? 1 : adFormatMaxVolume == 0.0F ? 0 : -1) + 13,
				TextUtils.indexOf("", '0', 0) + 1158).intern(), adFormatHandler);
		MethodHandler adLoaderHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readAdLoader((ApsAd) args.get(0));
			}
		};
		map.put(decode((char) (52664 - TextUtils.indexOf("", "")), (ViewConfiguration.getWindowTouchSlop() >> 8) + 11,
				KeyEvent.normalizeMetaState(0) + 1171).intern(), adLoaderHandler);
		MethodHandler adViewHandler = new MethodHandler() {
			@Override
			public final Object handle(List<Object> args, CallContext callContext) {
				return ApsBridge.readAdView((ApsAd) args.get(0));
			}
		};
		map.put(decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 8 - TextUtils.indexOf("", '0', 0, 0),
				1182 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), adViewHandler);
		// Steps the counters once more before the finished map is returned; with flowCounter at 0,
		// next is 77 and flowToggle becomes 77.
		int next = flowCounter + 77;
		ApsBridge.flowToggle = next % 128;
		if (next % 2 == 0) {
			int trap = 17 / 0;
		}
		return map;
	}
	
	@Override
	public final String getVersion() {
		flowCounter = (flowToggle + 79) % 128;
		String sdkVersion = getSdkVersion();
		
		// Color.alpha(0) is 0, so the pattern text is read from the very start of the table.
		Matcher matcher = Pattern.compile(decode((char) (22772 - Drawable.resolveOpacity(0, 0)),
				(byte) KeyEvent.getModifierMetaStateMask() + 14, Color.alpha(0)).intern()).matcher(sdkVersion);
		if (matcher.matches()) {
			return matcher.group(1);
		}
		
		flowToggle = (flowCounter + 29) % 128;
		return null;
	}
	
	@Override
	public final String getSdkVersion() {
		flowCounter = (flowToggle + 55) % 128;
		
		// Reads the version string from the SDK's global registration class without parsing it;
		// getVersion() derives its shorter form from this value.
		String version = AdRegistration.getVersion();
		
		int next = flowCounter + 99;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			int trap = 36 / 0;
		}
		return version;
	}

	@Override
	final Class findClassByName(String name) {
		// The lookup runs in two stages. The hash switch picks at most one candidate, and
		// name.equals() against a decoded string confirms it, so an unknown name that shares a
		// hash still ends in null. A confirmed match sets index, and the second switch turns index
		// into a class literal. A null name throws NullPointerException at hashCode().
		int hashCode = name.hashCode();
		// The initial 17 matters: one case below leaves the labelled block without assigning
		// index, and 17 maps to DTBRenderer.
		int index = 17;
		// break lookup skips the index = -1 reset at the end of this block; a plain break after a
		// failed equals, or the default case, falls through to that reset instead.
		lookup: {
			switch (hashCode) {
				case -2137858584:
					{
						char key = (char) (18938 - (ViewConfiguration.getJumpTapTimeout() >> 16));
						int length = TextUtils.getTrimmedLength("") + 11;
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						if (name.equals(decode(key, length,
								(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 203)
								.intern())) {
							int next = flowCounter + 71;
							flowToggle = next % 128;
							if (next % 2 == 0) {
								index = 39;
								break lookup;
							}
							index = 8;
							break lookup;
						}
						break;
					}
				case -2133119933:
					if (name.equals(decode((char) ExpandableListView.getPackedPositionType(0L),
							15 - View.MeasureSpec.makeMeasureSpec(0, 0), 673 - TextUtils.getOffsetAfter("", 0)).intern())) {
						index = 34;
						break lookup;
					}
					break;
				case -1987686071:
					if (name.equals(decode((char) (49016 - TextUtils.indexOf("", "", 0)), 13 - Drawable.resolveOpacity(0, 0),
							(KeyEvent.getMaxKeyCode() >> 16) + 482).intern())) {
						index = 24;
						break lookup;
					}
					break;
				case -1885106463:
					{
						char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
						long uptimeMillis = SystemClock.uptimeMillis();
						if (name.equals(decode(key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10,
								27 - (android.os.Process.myPid() >> 22)).intern())) {
							index = 1;
							break lookup;
						}
						break;
					}
				case -1879113962:
					{
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						float minVolume = AudioTrack.getMinVolume();
						if (name.equals(decode((char) (4505
								- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
								9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
								279 - TextUtils.lastIndexOf("", '0')).intern())) {
							int next = flowToggle + 125;
							flowCounter = next % 128;
							if (next % 2 != 0) {
								index = 25;
								break lookup;
							}
							index = 13;
							break lookup;
						}
						break;
					}
				case -1879025222:
					{
						char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						if (name.equals(decode(key, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9,
								239 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
							index = 11;
							break lookup;
						}
						break;
					}
				case -1554728876:
					{
						long elapsedRealtime = SystemClock.elapsedRealtime();
						char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
						int length = 45 - ExpandableListView.getPackedPositionGroup(0L);
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						if (name.equals(decode(key, length,
								95 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
								.intern())) {
							index = 4;
							break lookup;
						}
						break;
					}
				case -1464660218:
					{
						float scrollFriction = ViewConfiguration.getScrollFriction();
						if (name.equals(decode((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
								29 - KeyEvent.keyCodeFromString(""),
								394 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
							index = 20;
							break lookup;
						}
						break;
					}
				case -1358954558:
					if (name.equals(decode((char) (ViewConfiguration.getTapTimeout() >> 16),
							(KeyEvent.getMaxKeyCode() >> 16) + 15,
							(ViewConfiguration.getLongPressTimeout() >> 16) + 311).intern())) {
						index = 15;
						break lookup;
					}
					break;
				case -1293925587:
					if (name.equals(decode((char) (22784 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
							23 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getWindowTouchSlop() >> 8) + 71)
							.intern())) {
						index = 3;
						break lookup;
					}
					break;
				case -1291566264:
					if (name.equals(decode((char) ExpandableListView.getPackedPositionType(0L),
							(ViewConfiguration.getKeyRepeatDelay() >> 16) + 12,
							(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 741).intern())) {
						index = 39;
						break lookup;
					}
					break;
				case -1092884085:
					{
						char key = (char) (AndroidCharacter.getMirror('0') + 43507);
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						if (name.equals(decode(key,
								(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 34,
								152 - Color.green(0)).intern())) {
							index = 6;
							break lookup;
						}
						break;
					}
				case -1090060454:
					{
						char key = (char) (6105 - ExpandableListView.getPackedPositionChild(0L));
						int length = View.MeasureSpec.getSize(0) + 12;
						float complexToFloat = TypedValue.complexToFloat(0);
						if (name.equals(decode(key, length, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 215)
								.intern())) {
							index = 9;
							break lookup;
						}
						break;
					}
				case -832298225:
					if (name.equals(decode((char) (TextUtils.indexOf("", '0') + 57396), 15 - TextUtils.indexOf("", '0', 0, 0),
							495 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
						index = 25;
						break lookup;
					}
					break;
				case -791598050:
					{
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						if (name.equals(decode((char) ((packedPositionForChild < 0L ? -1
								: packedPositionForChild == 0L ? 0 : 1) + 55083), TextUtils.lastIndexOf("", '0') + 12,
								721 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
							index = 37;
							break lookup;
						}
						break;
					}
				case -723985259:
					{
						long uptimeMillis = SystemClock.uptimeMillis();
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						if (name.equals(decode((char) (13471 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
								(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12,
								341 - View.combineMeasuredStates(0, 0)).intern())) {
							// Exits with index still at its starting value 17, so this name
							// resolves to DTBRenderer.class.
							break lookup;
						}
						break;
					}
				case -696695160:
					{
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						if (name.equals(decode((char) ((packedPositionForChild < 0L ? -1
								: packedPositionForChild == 0L ? 0 : 1) + 1),
								33 - (ViewConfiguration.getLongPressTimeout() >> 16),
								38 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
							index = 2;
							break lookup;
						}
						break;
					}
				case -694845532:
					if (name.equals(decode((char) ExpandableListView.getPackedPositionType(0L),
							12 - ExpandableListView.getPackedPositionChild(0L),
							(ViewConfiguration.getKeyRepeatDelay() >> 16) + 139).intern())) {
						index = 5;
						break lookup;
					}
					break;
				case -466918522:
					if (name.equals(decode((char) ExpandableListView.getPackedPositionType(0L),
							23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
							android.os.Process.getGidForName("") + 372).intern())) {
						index = 19;
						break lookup;
					}
					break;
				case -341719851:
					if (name.equals(decode((char) (56469 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
							18 - TextUtils.indexOf("", '0'), TextUtils.getCapsMode("", 0, 0) + 352).intern())) {
						index = 18;
						break lookup;
					}
					break;
				case -300800492:
					if (name.equals(decode((char) (26485 - TextUtils.getCapsMode("", 0, 0)),
							(android.os.Process.myPid() >> 22) + 17,
							ExpandableListView.getPackedPositionChild(0L) + 512).intern())) {
						index = 26;
						break lookup;
					}
					break;
				case -197992833:
					{
						char key = (char) Color.green(0);
						int length = 71 - AndroidCharacter.getMirror('0');
						long uptimeMillis = SystemClock.uptimeMillis();
						if (name.equals(decode(key, length, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 527).intern())) {
							flowToggle = (flowCounter + 101) % 128;
							index = 27;
							break lookup;
						}
						break;
					}
				case -27446238:
					{
						long uptimeMillis = SystemClock.uptimeMillis();
						char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
						int length = (ViewConfiguration.getTouchSlop() >> 8) + 21;
						float pointLength = PointF.length(0.0F, 0.0F);
						if (name.equals(decode(key, length, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 436).intern())) {
							index = 22;
							break lookup;
						}
						break;
					}
				case 66052:
					// getMirror('0') - 48 is 0 and Color.green(0) is 0, so this name decodes with
					// char key 0 and is only 3 characters long.
					if (name.equals(decode((char) (AndroidCharacter.getMirror('0') - 48), 3 - Color.green(0),
							View.MeasureSpec.makeMeasureSpec(0, 0) + 665).intern())) {
						index = 32;
						break lookup;
					}
					break;
				case 63478087:
					if (name.equals(decode((char) (54417 - View.resolveSize(0, 0)), MotionEvent.axisFromString("") + 6,
							668 - TextUtils.indexOf("", "", 0)).intern())) {
						index = 33;
						break lookup;
					}
					break;
				case 355568411:
					{
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
								- 1);
						int length = Gravity.getAbsoluteGravity(0, 0) + 13;
						float scrollFriction = ViewConfiguration.getScrollFriction();
						if (name.equals(decode(key, length, 689 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))
								.intern())) {
							int next = flowToggle + 79;
							flowCounter = next % 128;
							index = next % 2 != 0 ? 48 : 35;
							break lookup;
						}
						break;
					}
				case 568188517:
					{
						float maxVolume = AudioTrack.getMaxVolume();
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						if (name.equals(decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
								(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14,
								326 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
							index = 16;
							break lookup;
						}
						break;
					}
				case 620798166:
					if (name.equals(decode((char) (11180 - View.resolveSizeAndState(0, 0, 0)),
							13 - (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.lastIndexOf("", '0') + 228).intern())) {
						index = 10;
						break lookup;
					}
					break;
				case 788901082:
					{
						float complexToFloat = TypedValue.complexToFloat(0);
						float minVolume = AudioTrack.getMinVolume();
						if (name.equals(decode((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
								(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13,
								422 - android.os.Process.getGidForName("")).intern())) {
							int next = flowToggle + 47;
							flowCounter = next % 128;
							index = next % 2 != 0 ? 63 : 21;
							break lookup;
						}
						break;
					}
				case 1036908700:
					{
						char key = (char) (View.MeasureSpec.getMode(0) + 24330);
						long uptimeMillis = SystemClock.uptimeMillis();
						if (name.equals(decode(key, 15 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
								12 - ImageFormat.getBitsPerPixel(0)).intern())) {
							index = 0;
							break lookup;
						}
						break;
					}
				case 1251356764:
					{
						float maxVolume = AudioTrack.getMaxVolume();
						// The sign of AudioTrack.getMaxVolume() adjusts the char key by at most
						// one, and the name is one of the longest checked here at about 42
						// characters.
						if (name.equals(decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 20091),
								TextUtils.indexOf("", '0', 0) + 42,
								615 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
							int next = flowCounter + 65;
							flowToggle = next % 128;
							index = next % 2 == 0 ? 99 : 30;
							break lookup;
						}
						break;
					}
				case 1306698049:
					if (name.equals(decode((char) (39219 - TextUtils.getOffsetAfter("", 0)),
							(ViewConfiguration.getEdgeSlop() >> 16) + 17,
							(ViewConfiguration.getScrollBarSize() >> 8) + 187).intern())) {
						index = 7;
						break lookup;
					}
					break;
				case 1328085269:
					if (name.equals(decode((char) (40877 - TextUtils.indexOf("", "")), 25 - Drawable.resolveOpacity(0, 0),
							(ViewConfiguration.getEdgeSlop() >> 16) + 457).intern())) {
						index = 23;
						break lookup;
					}
					break;
				case 1340383521:
					if (name.equals(decode((char) ExpandableListView.getPackedPositionType(0L),
							(ViewConfiguration.getPressedStateDuration() >> 16) + 9,
							ExpandableListView.getPackedPositionType(0L) + 732).intern())) {
						flowCounter = (flowToggle + 99) % 128;
						index = 38;
						break lookup;
					}
					break;
				case 1340427404:
					if (name.equals(decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
							KeyEvent.keyCodeFromString("") + 9,
							656 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
						index = 31;
						break lookup;
					}
					break;
				case 1600627740:
					{
						char key = (char) TextUtils.indexOf("", "", 0);
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						if (name.equals(decode(key, 21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
								Drawable.resolveOpacity(0, 0) + 701).intern())) {
							int next = flowToggle + 97;
							flowCounter = next % 128;
							index = next % 2 != 0 ? 53 : 36;
							break lookup;
						}
						break;
					}
				case 1648408950:
					{
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						// Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the
						// length works out to -16777216 + 16777229 = 13.
						if (name.equals(decode((char) (47282
								- (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
								Color.rgb(0, 0, 0) + 16777229, Drawable.resolveOpacity(0, 0) + 602).intern())) {
							index = 29;
							break lookup;
						}
						break;
					}
				case 1713728997:
					{
						char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						if (name.equals(decode(key,
								(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 50,
								551 - ExpandableListView.getPackedPositionType(0L)).intern())) {
							index = 28;
							break lookup;
						}
						break;
					}
				case 2019413793:
					if (name.equals(decode((char) (3855 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
							(byte) KeyEvent.getModifierMetaStateMask() + 32, Color.alpha(0) + 249).intern())) {
						index = 12;
						break lookup;
					}
					break;
				case 2144664800:
					{
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						float complexToFloat = TypedValue.complexToFloat(0);
						if (name.equals(decode((char) ((globalActionKeyTimeout < 0L ? -1
								: globalActionKeyTimeout == 0L ? 0 : 1) - 1),
								22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
								(ViewConfiguration.getFadingEdgeLength() >> 16) + 289).intern())) {
							flowToggle = (flowCounter + 67) % 128;
							index = 14;
							break lookup;
						}
						break;
					}
				default:
					break;
			}
			// Reached only when no case confirmed the name, so the second switch takes its default
			// and returns null.
			index = -1;
		}
		// Several indexes share one class, for example 3 and 4 both give DTBInterstitialActivity
		// and 27 and 28 both give ApsInterstitialActivity, because the first switch assigns a
		// separate index to each accepted name.
		switch (index) {
			case 0:
				return AdRegistration.class;
			case 1:
			case 2:
				{
					Class<DTBActivity> activityClass = DTBActivity.class;
					int next = flowCounter + 13;
					flowToggle = next % 128;
					if (next % 2 == 0) {
						int trap = 3 / 0;
					}
					return activityClass;
				}
			case 3:
			case 4:
				return DTBInterstitialActivity.class;
			case 5:
			case 6:
				return DTBAdActivity.class;
			case 7:
				return DTBAdInterstitial.class;
			case 8:
				return DTBAdLoader.class;
			case 9:
				return DTBAdRequest.class;
			case 10:
				return DTBAdResponse.class;
			case 11:
			case 12:
				return DTBAdView.class;
			case 13:
				return DTBAdSize.class;
			case 14:
				return DTBAdViewSupportClient.class;
			case 15:
				return DTBFetchFactory.class;
			case 16:
				return DTBFetchManager.class;
			case 17:
				return DTBRenderer.class;
			case 18:
				return DTBAdBannerListener.class;
			case 19:
				return DTBAdBaseBannerListener.class;
			case 20:
				return DTBAdBaseInterstitialListener.class;
			case 21:
				return DTBAdCallback.class;
			case 22:
				return DTBAdExpandedListener.class;
			case 23:
				return DTBAdInterstitialListener.class;
			case 24:
				return DTBAdListener.class;
			case 25:
				// The bridge's own wrapper types resolve here alongside the SDK types, so names
				// for the objects handed out by wrapFetchManagerMap and wrapExecutor can be
				// resolved too.
				return FetchManagerMap.class;
			case 26:
				return HookedExecutor.class;
			case 27:
			case 28:
				return ApsInterstitialActivity.class;
			case 29:
			case 30:
				return ApsAdActivity.class;
			case 31:
				return ApsAdView.class;
			case 32:
				return Aps.class;
			case 33:
				return ApsAd.class;
			case 34:
				return ApsAdController.class;
			case 35:
				return ApsAdListener.class;
			case 36:
				return ApsAdRequestListener.class;
			case 37:
				return ApsAdFormat.class;
			case 38:
				return ApsAdType.class;
			case 39:
				return ApsAdRequest.class;
			// Any index without a case, including the -1 reset, gives null.
			default:
				return null;
		}
	}
	
	/**
	 * Returns the app key held by the SDK's global registration; the counter steps around the call
	 * do not change the value returned.
	 */
	private static String getAppKey() {
		flowToggle = (flowCounter + 13) % 128;
		String appKey = AdRegistration.getAppKey();
		
		flowCounter = (flowToggle + 3) % 128;
		return appKey;
	}
	
	/**
	 * Returns the SDK's shared fetch factory from its static getInstance() accessor;
	 * readFetchFactory exposes it to the handler table.
	 */
	private static DTBFetchFactory getFetchFactory() {
		int next = flowCounter + 67;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			DTBFetchFactory.getInstance();
			throw null;
		}
		return DTBFetchFactory.getInstance();
	}
	
	/**
	 * HookedExecutor is an inner class, so the new object's enclosing instance is this bridge, and
	 * its execute() reports through this bridge's reportCall.
	 */
	private HookedExecutor newExecutor(ThreadPoolExecutor executor, CallContext callback) {
		HookedExecutor out = new HookedExecutor(executor, callback);
		flowToggle = (flowCounter + 117) % 128;
		
		return out;
	}
	
	/**
	 * Builds the reporting map copy for wrapFetchManagerMap; like newExecutor, it binds the
	 * wrapper to this bridge through the inner-class enclosing instance.
	 */
	private FetchManagerMap newFetchManagerMap(HashMap<String, DTBFetchManager> map, CallContext callback) {
		FetchManagerMap out = new FetchManagerMap(map, callback);
		flowToggle = (flowCounter + 29) % 128;
		
		return out;
	}
	
	/**
	 * Passes the ad size through to the response's getPricePoints and returns the result
	 * unchanged.
	 */
	private static String getPricePoints(DTBAdResponse res, DTBAdSize ad) {
		flowCounter = (flowToggle + 123) % 128;
		String out = res.getPricePoints(ad);
		flowToggle = (flowCounter + 27) % 128;
		
		return out;
	}
	

	/**
	 * Returns the size's publisher settings object exactly as the SDK gives it; no copy is made
	 * here.
	 */
	private static JSONObject getPubSettings(DTBAdSize ad) {
		flowToggle = (flowCounter + 99) % 128;
		JSONObject out = ad.getPubSettings();
		flowToggle = (flowCounter + 87) % 128;
		
		return out;
	}
	
	/**
	 * Returns the SDK ad type of the given size.
	 */
	private static AdType getAdType(DTBAdSize ad) {
		int next = flowToggle + 85;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			ad.getDTBAdType();
			throw null;
		}
		return ad.getDTBAdType();
	}
	/**
	 * Reads the size's interstitial flag; readInterstitialFlag returns it as a primitive boolean.
	 */
	private static boolean isInterstitial(DTBAdSize ad) {
		flowCounter = (flowToggle + 111) % 128;
		boolean out = ad.isInterstitialAd();
		flowToggle = (flowCounter + 45) % 128;
		
		return out;
	}
	/**
	 * Reads the slot UUID from a DTBAdSize; getSlotUuid does the same for an ApsAd.
	 */
	private static String getSizeSlotUuid(DTBAdSize ad) {
		flowToggle = (flowCounter + 79) % 128;
		
		String out = ad.getSlotUUID();
		flowCounter = (flowToggle + 85) % 128;
		
		return out;
	}
	/**
	 * Returns the response's own list of ad sizes without copying it.
	 */
	private static List<DTBAdSize> getDtbAds(DTBAdResponse res) {
		int next = flowCounter + 43;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			res.getDTBAds();
			throw null;
		}
		List<DTBAdSize> dTBAds = res.getDTBAds();
		int after = flowToggle + 41;
		flowCounter = after % 128;
		if (after % 2 != 0) {
			throw null;
		}
		return dTBAds;
	}
	/**
	 * Returns the response's impression URL string as the SDK provides it.
	 */
	private static String getImpressionUrl(DTBAdResponse res) {
		int next = flowToggle + 115;
		flowCounter = next % 128;
		int parity = next % 2;
		String out = res.getImpressionUrl();
		if (parity != 0) {
			int trap = 39 / 0;
		}
		return out;
	}
	
	/**
	 * Returns the response's rendering map; readRenderingMap hands it back typed as a raw HashMap.
	 */
	private static HashMap<String, Object> getRenderingMap(DTBAdResponse res) {
		int next = flowToggle + 25;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			res.getRenderingMap();
			throw null;
		}
		return res.getRenderingMap();
	}
	/**
	 * Returns the response's rendering bundle unchanged.
	 */
	private static Bundle getRenderingBundle(DTBAdResponse res) {
		int next = flowCounter + 7;
		flowToggle = next % 128;
		int parity = next % 2;
		Bundle out = res.getRenderingBundle();
		if (parity == 0) {
			int trap = 14 / 0;
		}
		return out;
	}
	/**
	 * Reads the response's default custom parameters for video ad requests.
	 */
	private static Map<String, String> getCustomParams(DTBAdResponse res) {
		int next = flowCounter + 91;
		flowToggle = next % 128;
		int parity = next % 2;
		Map<String, String> map = res.getDefaultVideoAdsRequestCustomParams();
		if (parity == 0) {
			int trap = 62 / 0;
		}
		return map;
	}
	/**
	 * Returns the request object attached to the ad.
	 */
	private static ApsAdRequest getApsAdRequest(ApsAd ad) {
		flowCounter = (flowToggle + 65) % 128;
		ApsAdRequest out = ad.getApsAdRequest();
		int next = flowCounter + 95;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return out;
	}
	/**
	 * Returns the ad's bid information string unchanged.
	 */
	private static String getBidInfo(ApsAd ad) {
		int next = flowCounter + 61;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			ad.getBidInfo();
			throw null;
		}
		String bidInfo = ad.getBidInfo();
		int after = flowToggle + 25;
		flowCounter = after % 128;
		if (after % 2 != 0) {
			int trap = 85 / 0;
		}
		return bidInfo;
	}
	/**
	 * Returns the ad's single price point; compare getPricePoints, which asks a response for a
	 * given size.
	 */
	private static String getPricePoint(ApsAd ad) {
		flowCounter = (flowToggle + 23) % 128;
		String out = ad.getPricePoint();
		int next = flowToggle + 73;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return out;
	}
	/**
	 * Reads the slot UUID from an ApsAd rather than a DTBAdSize.
	 */
	private static String getSlotUuid(ApsAd ad) {
		flowCounter = (flowToggle + 85) % 128;
		String out = ad.getSlotUuid();
		int next = flowCounter + 109;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return out;
	}
	/**
	 * Returns the ad's format value.
	 */
	private static ApsAdFormat getAdFormat(ApsAd ad) {
		flowCounter = (flowToggle + 11) % 128;
		ApsAdFormat out = ad.getApsAdFormat();

		flowCounter = (flowToggle + 97) % 128;
		return out;
	}
	/**
	 * The SDK's getAdLoader result is typed here as ApsAdRequest and returned unchanged.
	 */
	private static ApsAdRequest getAdLoader(ApsAd ad) {
		flowCounter = (flowToggle + 5) % 128;
		ApsAdRequest out = ad.getAdLoader();

		flowCounter = (flowToggle + 35) % 128;
		return out;
	}
	/**
	 * Returns the banner view attached to the ad, typed as DTBAdView.
	 */
	private static DTBAdView getAdView(ApsAd ad) {
		int next = flowToggle + 39;
		flowCounter = next % 128;
		int parity = next % 2;
		DTBAdView adView = ad.getAdView();
		if (parity != 0) {
			int trap = 84 / 0;
		}
		return adView;
	}
	/**
	 * Returns the response's crid value through the SDK getter.
	 */
	private static String getCrid(DTBAdResponse res) {
		int next = flowToggle + 83;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			res.getCrid();
			throw null;
		}
		return res.getCrid();
	}
	/**
	 * Returns the response's bid id string as the SDK provides it.
	 */
	private static String getBidId(DTBAdResponse res) {
		flowToggle = (flowCounter + 41) % 128;
		String bidId = res.getBidId();
		int next = flowToggle + 63;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return bidId;
	}

	/**
	 * The static read methods from here on are the entry points the handlers call. Each forwards
	 * its argument to the matching private getter and returns that value unchanged, stepping the
	 * counters before and after.
	 */
	static ApsAdRequest readAdLoader(ApsAd ad) {
		flowCounter = (flowToggle + 109) % 128;
		ApsAdRequest request = getAdLoader(ad);
		int next = flowCounter + 73;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			int trap = 75 / 0;
		}
		return request;
	}

	/**
	 * Returns a raw List so the handler can pass it back as a plain Object; the elements are the
	 * response's DTBAdSize entries.
	 */
	static List readDtbAds(DTBAdResponse response) {
		flowCounter = (flowToggle + 109) % 128;
		List<DTBAdSize> list = getDtbAds(response);
		flowCounter = (flowToggle + 57) % 128;
		return list;
	}

	/**
	 * Forwards to getCustomParams and returns its map as a raw Map.
	 */
	static Map readCustomParams(DTBAdResponse response) {
		flowCounter = (flowToggle + 19) % 128;
		Map<String, String> map = getCustomParams(response);
		int next = flowToggle + 49;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return map;
	}

	/**
	 * Forwards to getAdView and returns the ad's view.
	 */
	static DTBAdView readAdView(ApsAd ad) {
		int next = flowCounter + 115;
		flowToggle = next % 128;
		int parity = next % 2;
		DTBAdView view = getAdView(ad);
		if (parity == 0) {
			int trap = 25 / 0;
		}
		flowCounter = (flowToggle + 7) % 128;
		return view;
	}

	/**
	 * Forwards to getAdType for the given size.
	 */
	static AdType readAdType(DTBAdSize size) {
		int next = flowToggle + 9;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			getAdType(size);
			throw null;
		}
		return getAdType(size);
	}

	/**
	 * Static so the anonymous handler can call it with the captured bridge; the instance method
	 * newExecutor does the actual construction.
	 */
	static HookedExecutor wrapExecutor(ApsBridge bridge, ThreadPoolExecutor executor, CallContext callContext) {
		flowToggle = (flowCounter + 101) % 128;
		HookedExecutor hookedExecutor = bridge.newExecutor(executor, callContext);
		int next = flowToggle + 49;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return hookedExecutor;
	}

	/**
	 * Forwards to getApsAdRequest.
	 */
	static ApsAdRequest readApsAdRequest(ApsAd ad) {
		flowToggle = (flowCounter + 113) % 128;
		ApsAdRequest request = getApsAdRequest(ad);
		flowCounter = (flowToggle + 93) % 128;
		return request;
	}

	/**
	 * Forwards to getRenderingBundle.
	 */
	static Bundle readRenderingBundle(DTBAdResponse response) {
		flowToggle = (flowCounter + 61) % 128;
		Bundle bundle = getRenderingBundle(response);
		flowCounter = (flowToggle + 91) % 128;
		return bundle;
	}

	/**
	 * Forwards to getBidInfo.
	 */
	static String readBidInfo(ApsAd ad) {
		flowCounter = (flowToggle + 71) % 128;
		String bidInfo = getBidInfo(ad);
		flowToggle = (flowCounter + 87) % 128;
		return bidInfo;
	}

	/**
	 * Takes no arguments because the app key is global to the SDK registration.
	 */
	static String readAppKey() {
		flowCounter = (flowToggle + 67) % 128;
		String appKey = getAppKey();
		int next = flowCounter + 11;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return appKey;
	}

	/**
	 * Forwards to getFetchFactory, which returns the SDK's shared instance.
	 */
	static DTBFetchFactory readFetchFactory() {
		flowToggle = (flowCounter + 105) % 128;
		DTBFetchFactory factory = getFetchFactory();
		int next = flowCounter + 75;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			int trap = 87 / 0;
		}
		return factory;
	}

	/**
	 * Forwards to getSlotUuid, the ApsAd variant.
	 */
	static String readSlotUuid(ApsAd ad) {
		flowToggle = (flowCounter + 39) % 128;
		String slotUuid = getSlotUuid(ad);
		flowCounter = (flowToggle + 103) % 128;
		return slotUuid;
	}

	/**
	 * Static counterpart of wrapExecutor for maps; the raw HashMap is passed on to
	 * newFetchManagerMap unchecked.
	 */
	static FetchManagerMap wrapFetchManagerMap(ApsBridge bridge, HashMap map, CallContext callContext) {
		int next = flowToggle + 81;
		flowCounter = next % 128;
		int parity = next % 2;
		FetchManagerMap managerMap = bridge.newFetchManagerMap(map, callContext);
		if (parity != 0) {
			int trap = 11 / 0;
		}
		return managerMap;
	}

	/**
	 * Forwards to getImpressionUrl.
	 */
	static String readImpressionUrl(DTBAdResponse response) {
		flowCounter = (flowToggle + 97) % 128;
		String impressionUrl = getImpressionUrl(response);
		flowToggle = (flowCounter + 111) % 128;
		return impressionUrl;
	}

	/**
	 * Forwards to getAdFormat.
	 */
	static ApsAdFormat readAdFormat(ApsAd ad) {
		int next = flowToggle + 123;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			getAdFormat(ad);
			throw null;
		}
		return getAdFormat(ad);
	}

	/**
	 * Forwards to getBidId.
	 */
	static String readBidId(DTBAdResponse response) {
		int next = flowToggle + 99;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			getBidId(response);
			throw null;
		}
		return getBidId(response);
	}

	/**
	 * Forwards to getCrid.
	 */
	static String readCrid(DTBAdResponse response) {
		int next = flowCounter + 123;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			getCrid(response);
			throw null;
		}
		String crid = getCrid(response);
		flowToggle = (flowCounter + 117) % 128;
		return crid;
	}

	/**
	 * Forwards to getPricePoint, the ApsAd variant.
	 */
	static String readPricePoint(ApsAd ad) {
		int next = flowToggle + 113;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			getPricePoint(ad);
			throw null;
		}
		return getPricePoint(ad);
	}

	/**
	 * Arguments keep the handler's order, response first and size second, all the way to the SDK
	 * call.
	 */
	static String readPricePoints(DTBAdResponse response, DTBAdSize size) {
		int next = flowToggle + 21;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			getPricePoints(response, size);
			throw null;
		}
		String pricePoints = getPricePoints(response, size);
		flowCounter = (flowToggle + 7) % 128;
		return pricePoints;
	}

	/**
	 * Forwards to getPubSettings.
	 */
	static JSONObject readPubSettings(DTBAdSize size) {
		int next = flowCounter + 99;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			getPubSettings(size);
			throw null;
		}
		return getPubSettings(size);
	}

	/**
	 * Forwards to getSizeSlotUuid, the DTBAdSize variant.
	 */
	static String readSizeSlotUuid(DTBAdSize size) {
		flowToggle = (flowCounter + 3) % 128;
		String slotUuid = getSizeSlotUuid(size);
		int next = flowToggle + 65;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return slotUuid;
	}

	/**
	 * Forwards to getRenderingMap.
	 */
	static HashMap readRenderingMap(DTBAdResponse response) {
		flowToggle = (flowCounter + 5) % 128;
		HashMap<String, Object> map = getRenderingMap(response);
		int next = flowToggle + 77;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return map;
	}

	/**
	 * Forwards to isInterstitial and returns the primitive flag, which the handler boxes as a
	 * Boolean.
	 */
	static boolean readInterstitialFlag(DTBAdSize size) {
		flowCounter = (flowToggle + 13) % 128;
		boolean interstitial = isInterstitial(size);
		flowCounter = (flowToggle + 121) % 128;
		return interstitial;
	}

	// Executor wrapper that reports each task before running it.
	class HookedExecutor extends ThreadPoolExecutor implements Unwrappable {
		/**
		 * Enclosing bridge, kept so execute() can report through it.
		 */
		private ApsBridge outer;
		/**
		 * Call context handed to reportCall with every submitted task.
		 */
		private CallContext listener;
		/**
		 * These counters shadow ApsBridge's fields of the same names, so HookedExecutor steps its
		 * own pair of values in 0..127.
		 */
		private static int flowCounter = 1;
		private static int flowToggle = 0;
		/**
		 * seedKey, maskChar and saltKey are mixed by XOR into every character decodeString
		 * produces.
		 */
		private static long seedKey;
		private static char maskChar;
		private static int saltKey = 1435703341;
		/**
		 * Copies core size, maximum size and keep-alive, converted to milliseconds, and passes the
		 * source executor's own queue object, so both executors draw from one work queue. The
		 * thread factory and rejection policy are the ThreadPoolExecutor defaults and are not
		 * copied from the source.
		 */
		public HookedExecutor(ThreadPoolExecutor executor, CallContext callContext) {
			super(executor.getCorePoolSize(), executor.getMaximumPoolSize(), executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());
			this.outer = ApsBridge.this;
			this.listener = callContext;
		}
		
		@Override
		public final Object unwrap() {
			// Returns this wrapper itself, typed as ThreadPoolExecutor, rather than the executor
			// it was copied from.
			int next = flowToggle + 47;
			flowCounter = next % 128;
			if (next % 2 == 0) {
				asExecutor();
				throw null;
			}
			return asExecutor();
		}
		private ThreadPoolExecutor asExecutor() {
			int next = flowCounter + 57;
			flowToggle = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			return this;
		}
		@Override
		public void execute(Runnable runnable) {
			// Reports the task before submitting it, so the listener sees every runnable before a
			// worker can start it; if reportCall throws, the task is never submitted.
			flowCounter = (flowToggle + 21) % 128;
			
			outer.reportCall(this, listener,
					decodeString("\0\0\0\0", (char) Color.argb(0, 0, 0, 0),
					"",
					Color.red(0) - 449389820, "").intern(), runnable);
			// From here on, queueing, thread creation and rejection follow the normal
			// ThreadPoolExecutor rules for the copied settings.
			super.execute(runnable);
			
			int next = flowCounter + 23;
			flowToggle = next % 128;
			if (next % 2 != 0) {
				int trap = 57 / 0;
			}
		}

		// Decodes an obfuscated string with a rolling state cipher.
		private static String decodeString(String state, char mask, String data, int shift, String key) {
			// Turns the three string arguments into char arrays. Key and state need at least four
			// characters because slots 0 to 3 are read, and a null key, state or data throws
			// NullPointerException further down.
			char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
			char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
			char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
			// The stream position and last value live in static fields of CharCipherState, so the
			// lock keeps concurrent decodes from overwriting each other's progress.
			synchronized (CharCipherState.lock) {
				// Working copies, because both arrays are rewritten as the stream advances.
				char[] keyCopy = (char[]) keyChars.clone();
				char[] stateCopy = (char[]) stateChars.clone();
				// Seeds the stream: the mask alters the first key char and shift is added to the
				// third state char.
				keyCopy[0] = (char) (mask ^ keyCopy[0]);
				stateCopy[2] += (char) shift;
				int length = dataChars.length;
				char[] out = new char[length];
				CharCipherState.position = 0;
				while (true) {
					int index = CharCipherState.position;
					if (index >= length) {
						return new String(out);
					}
					// Output char i uses key slot i % 4 and state slot (i + 2) % 4, then
					// overwrites slot (i + 3) % 4 in both arrays, so each step feeds later ones;
					// for i = 0 that means key[0] and state[2] are read and slot 3 is rewritten.
					int nextSlot = (index + 2) % 4;
					int lastSlot = (index + 3) % 4;
					int product = keyCopy[index % 4] * 32718;
					char carry = stateCopy[nextSlot];
					// Stays within int range: at most 65535 * 32718 + 65535 = 2144239665, below
					// 2147483647.
					char value = (char) ((product + carry) % 65535);
					CharCipherState.value = value;
					stateCopy[lastSlot] = (char) ((keyCopy[lastSlot] * 32718 + carry) / 65535);
					keyCopy[lastSlot] = value;
					int position = CharCipherState.position;
					// Each output char mixes the stream value, the matching data char and the
					// three static keys by XOR, truncated to 16 bits.
					out[position] = (char) (int) (value ^ dataChars[position] ^ seedKey ^ saltKey ^ HookedExecutor.maskChar);
					CharCipherState.position = position + 1;
				}
			}
		}
	
	}
	
	
	// Map wrapper that reports each fetch manager stored in it.
	class FetchManagerMap extends HashMap implements Unwrappable {
		/**
		 * Enclosing bridge, used by putManager to report each stored entry.
		 */
		private ApsBridge outer;
		/**
		 * Call context passed to reportCall with every put.
		 */
		private CallContext listener;
		/**
		 * These counters shadow ApsBridge's fields of the same names, separate from
		 * HookedExecutor's pair as well.
		 */
		private static int flowCounter = 1;
		private static int flowToggle = 0;
		/**
		 * Four 16-bit key words used by decodeBlock: key0 and key1 update the second char of a
		 * pair, key2 and key3 update the first.
		 */
		private static char key1 = '\u240c';
		private static char key0 = '\ue9e5';
		private static char key2 = '\u271b';
		private static char key3 = '\ub70f';
		public FetchManagerMap(HashMap<String, DTBFetchManager> map, CallContext callContext) {
			// HashMap's copy constructor copies the given entries into this map; the source map
			// itself is not kept.
			super(map);
			this.outer = ApsBridge.this;
			this.listener = callContext;
		}
		@Override
		public final Object unwrap() {
			// Returns this map itself, typed as HashMap of fetch managers, rather than the map it
			// was copied from.
			flowToggle = (flowCounter + 11) % 128;
			HashMap<String, DTBFetchManager> out = asMap();
			flowCounter = (flowToggle + 23) % 128;
			
			return out;
		}
		private HashMap<String, DTBFetchManager> asMap() {
			// Steps flowToggle and then flowCounter by 41 each in a single expression.
			flowCounter = ((flowToggle = (flowCounter + 41) % 128) + 41) % 128;
			
			return this;
		}
		@Override
		public Object put(Object key, Object value) {
			// Single-entry puts on the map go through here. The casts mean a non-String key or a
			// non-DTBFetchManager value throws ClassCastException before anything is reported.
			int next = flowCounter + 105;
			flowToggle = next % 128;
			int parity = next % 2;
			DTBFetchManager manager = putManager((String) key, (DTBFetchManager) value);
			if (parity != 0) {
				int trap = 2 / 0;
			}
			
			return manager;
		}
		
		private DTBFetchManager putManager(String key, DTBFetchManager manager) {
			flowToggle = (flowCounter + 105) % 128;
			// Reports the key and manager before storing them, so the listener sees the pair even
			// though the map does not yet hold it.
			outer.reportCall(this, listener,
					decodeBlock("",
					27 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), key, manager);
			// super.put goes straight to HashMap.put, skipping this class's override, so the entry
			// is stored without a second report; the previous value, or null, is returned as
			// HashMap.put does.
			DTBFetchManager previous = (DTBFetchManager) super.put(key, manager);
			flowCounter = (flowToggle + 97) % 128;
			
			return previous;
		}

		// Decodes an obfuscated string with a 16-round block cipher on character pairs.
		private static String decodeBlock(String data, int length) {
			// Works on pairs, with chars 2k and 2k + 1 forming one block, so data must have an
			// even length; the output is then cut to its first length characters, which must not
			// exceed data's length.
			char[] chars = (char[]) (data != null ? data.toCharArray() : data);
			// The position counter lives in BlockCipherState, so the lock keeps concurrent decodes
			// from sharing it.
			synchronized (BlockCipherState.lock) {
				char[] out = new char[chars.length];
				BlockCipherState.position = 0;
				char[] block = new char[2];
				while (true) {
					int position = BlockCipherState.position;
					if (position >= chars.length) {
						return new String(out, 0, length);
					}
					block[0] = chars[position];
					position++;
					block[1] = chars[position];
					// Sixteen rounds start from sum 58224 and subtract 40503 after each round;
					// each round updates the second char from the first using key0 and key1, then
					// the first from the new second using key2 and key3.
					int sum = 58224;
					for (int round = 0; round < 16; round++) {
						char right = block[1];
						char left = block[0];
						// Mixing is done in int and cast back to char, so every step wraps modulo
						// 65536.
						char newRight = (char) (right - (left + sum ^ (left << 4) + key0 ^ (left >>> 5) + key1));
						block[1] = newRight;
						int mixed = newRight + sum ^ (newRight << 4) + key2;
						block[0] = (char) (left - ((newRight >>> 5) + key3 ^ mixed));
						sum -= 40503;
					}
					int index = BlockCipherState.position;
					out[index] = block[0];
					out[index + 1] = block[1];
					BlockCipherState.position = index + 2;
				}
			}
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
		// Generic erasure makes the cast to T unchecked, so any Throwable, checked or not, is
		// rethrown unchanged; the declared RuntimeException return type lets callers write throw
		// sneakyThrow(e).
		throw (T) e;
	}

	// Decodes a string from the packed character table.
	private static String decode(char key, int length, int offset) {
		// Output char i is encodedChars[offset + i] XOR (i * cipherKey) XOR key, truncated to 16
		// bits, so only the low 16 bits of the long product matter. A length of 0 gives an empty
		// string, and offset + length past 1191 throws ArrayIndexOutOfBoundsException. The
		// position lives in CharDecodeState, which is why the whole loop holds its lock.
		synchronized (CharDecodeState.lock) {
			char[] out = new char[length];
			CharDecodeState.position = 0;
			while (true) {
				int position = CharDecodeState.position;
				if (position >= length) {
					return new String(out);
				}
				out[position] = (char) (int) (encodedChars[offset + position] ^ position * cipherKey ^ key);
				position++;
				CharDecodeState.position = position;
			}
		}
	}
}
