/*
 * Exposes a fixed set of Yandex mobile ads library calls to the BridgeBase machinery by name,
 * rather than by direct reference. createHandlerMap binds string keys to handlers that unpack a
 * positional argument list and forward it to a static read or apply wrapper, which calls a private
 * get or set method that touches the SDK object. findClassByName turns a class name string into
 * one of the imported SDK classes with a hash-then-equals switch. The keys and names compared are
 * built at run time by two string decoders, decodeXor and decodeTable, each of which holds a lock
 * while it uses shared static scratch fields. Every wrapper and getter also rewrites the static
 * counters branchStep and branchState, so all these methods share mutable static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances hold only what BridgeBase keeps from the constructor; every other field here is
 * static, so the counters and decoder settings are shared by all instances and threads.
 */
public final class YandexBridge extends BridgeBase {

    // Counters driving the parity checks spread through the methods.
    private static int branchStep;
    /**
     * Every update to branchStep or branchState takes a sum modulo 128, so both stay within
     * 0..127; branchState starts at 1 and branchStep at 0.
     */
    private static int branchState = 1;
    /**
     * Read by decodeTable only when useBytes is false; it then chooses between decoding the text
     * characters (true) and the int offsets array (false).
     */
    private static boolean useChars = true;
    /**
     * Subtracted from every table entry that decodeTable looks up, so each decoded character is
     * the table value minus this offset.
     */
    private static int charOffset = 188;
    /**
     * Passed to StringCipher.prepare and multiplied by each character position in decodeXor; only
     * the low 16 bits of that product survive the char cast.
     */
    private static long cipherKey = 2315613630486906233L;
    /**
     * Checked first by decodeTable: when true, the bytes of str are decoded and the text and
     * offsets arguments are not read.
     */
    private static boolean useBytes = true;
    /**
     * Lookup table indexed by decodeTable; every computed index must fall inside it, otherwise the
     * array access throws and the exception is rethrown from decodeTable's catch.
     */
    private static char[] charTable = { };

    /**
     * The key is handed to BridgeBase unchanged; nothing else is set per instance.
     */
    public YandexBridge(final String sdkKey) {
        super(sdkKey);
    }

    /**
     * Called by the handler registered for RewardedAd; the AdInfo comes from getRewardedAdInfo,
     * which reads it from the ad itself.
     */
    static AdInfo readRewardedAdInfo(final RewardedAd rewardedAd) {
        // Each wrapper writes one counter from the other, and the private getter it calls rewrites
        // them again, so the counter values after a call depend on the whole chain, not on this
        // method alone.
        branchStep = ((branchState + 51) % 128);
        final AdInfo info = getRewardedAdInfo(rewardedAd);
        branchStep = ((branchState + 49) % 128);
        return info;
    }

    /**
     * Called by the two-argument interstitial handler; setInterstitialAdListener passes the
     * listener to InterstitialAd.setAdEventListener, and nothing is returned.
     */
    static void applyInterstitialAdListener(final InterstitialAd interstitialAd, final InterstitialAdEventListener interstitialAdEventListener) {
        branchStep = ((branchState + 13) % 128);
        setInterstitialAdListener(interstitialAd, interstitialAdEventListener);
        int step = (branchState + 65);
        branchStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the AdInfo of an interstitial ad, obtained through getInterstitialAdInfo; used by
     * the handler that receives an InterstitialAd as its first argument.
     */
    static AdInfo readInterstitialAdInfo(final InterstitialAd interstitialAd) {
        branchState = ((branchStep + 111) % 128);
        final AdInfo info = getInterstitialAdInfo(interstitialAd);
        branchStep = ((branchState + 109) % 128);
        return info;
    }

    /**
     * Returns the impression's raw data string exactly as ImpressionData.getRawData yields it; no
     * parsing is done here.
     */
    static String readRawData(final ImpressionData impressionData) {
        int step = (branchStep + 91);
        branchState = step % 128;
        if (step % 2 == 0) {
            getRawData(impressionData);
            throw null;
        }
        return getRawData(impressionData);
    }

    /**
     * The int result is boxed to an Integer by the handler, because MethodHandler.handle returns
     * Object.
     */
    static int readRewardAmount(final Reward reward) {
        branchState = ((branchStep + 21) % 128);
        final int amount = getRewardAmount(reward);
        branchStep = ((branchState + 83) % 128);
        return amount;
    }

    /**
     * Called by the banner handler; setBannerAdListener passes the listener to
     * BannerAdView.setBannerAdEventListener.
     */
    static void applyBannerAdListener(final BannerAdView bannerAdView, final BannerAdEventListener bannerAdEventListener) {
        int step = (branchStep + 103);
        branchState = step % 128;
        int parity = step % 2;
        setBannerAdListener(bannerAdView, bannerAdEventListener);
        if (parity == 0) {
            final int fault = 40 / 0;
        }
        int nextStep = (branchState + 45);
        branchStep = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the reward's type string as given by Reward.getType through getRewardType.
     */
    static String readRewardType(final Reward reward) {
        branchState = ((branchStep + 39) % 128);
        final String type = getRewardType(reward);
        branchState = ((branchStep + 103) % 128);
        return type;
    }

    /**
     * Returns the MediaFile of a video ad through getMediaFile; readMediaFileUrl can then take its
     * URL.
     */
    static MediaFile readMediaFile(final VideoAd videoAd) {
        int step = (branchState + 13);
        branchStep = step % 128;
        int parity = step % 2;
        final MediaFile mediaFile = getMediaFile(videoAd);
        if (parity != 0) {
            final int fault = 45 / 0;
        }
        branchState = ((branchStep + 89) % 128);
        return mediaFile;
    }

    /**
     * Called by the video listener handler; the listener reaches
     * VideoController.setVideoEventListener through setVideoControllerListener.
     */
    static void applyVideoControllerListener(final VideoController videoController, final VideoEventListener videoEventListener) {
        int step = (branchState + 93);
        branchStep = step % 128;
        int parity = step % 2;
        setVideoControllerListener(videoController, videoEventListener);
        if (parity != 0) {
            final int fault = 51 / 0;
        }
        int nextStep = (branchStep + 61);
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {
            final int fault = 49 / 0;
        }
    }

    /**
     * Returns the string produced by VideoAd.getInfo; it is distinct from the AdInfo objects
     * returned for interstitial and rewarded ads.
     */
    static String readVideoAdInfo(final VideoAd videoAd) {
        int step = (branchState + 15);
        branchStep = step % 128;
        int parity = step % 2;
        final String info = getVideoAdInfo(videoAd);
        if (parity != 0) {
            final int fault = 11 / 0;
        }
        return info;
    }

    /**
     * Returns the ad unit id held in an AdInfo, such as one obtained from readInterstitialAdInfo
     * or readRewardedAdInfo.
     */
    static String readAdUnitId(final AdInfo info) {
        branchState = ((branchStep + 15) % 128);
        final String adUnitId = getAdUnitId(info);
        int step = (branchState + 97);
        branchStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return adUnitId;
    }

    /**
     * Called by the rewarded listener handler; setRewardedAdListener passes the listener to
     * RewardedAd.setAdEventListener.
     */
    static void applyRewardedAdListener(final RewardedAd rewardedAd, final RewardedAdEventListener rewardedAdEventListener) {
        int step = (branchStep + 17);
        branchState = step % 128;
        int parity = step % 2;
        setRewardedAdListener(rewardedAd, rewardedAdEventListener);
        if (parity == 0) {
            final int fault = 79 / 0;
        }
        int nextStep = (branchState + 107);
        branchStep = nextStep % 128;
        if (nextStep % 2 != 0) {
            final int fault = 88 / 0;
        }
    }

    /**
     * Returns MediaFile.getUrl through getMediaFileUrl; the MediaFile usually comes from
     * readMediaFile.
     */
    static String readMediaFileUrl(final MediaFile mediaFile) {
        branchStep = ((branchState + 43) % 128);
        final String url = getMediaFileUrl(mediaFile);
        branchState = ((branchStep + 27) % 128);
        return url;
    }

    // Decodes an XOR-encoded string; the first four characters are the seed.
    private static String decodeXor(String text, int number) {
        // A null text becomes a null array here, and StringCipher.prepare receives it as is.
        char[] chars = text != null ? text.toCharArray() : null;
        // StringCipher.index and StringCipher.position are static fields shared by every caller,
        // so without this lock two threads decoding at once would overwrite each other's loop
        // position.
        synchronized (StringCipher.LOCK) {
            chars = StringCipher.prepare(cipherKey, chars, number);
            // Starting at 4 leaves the four seed characters unchanged, so chars[index % 4] always
            // reads an original seed value and never one already decoded.
            StringCipher.index = 4;
            while (StringCipher.index < chars.length) {
                // Position counts payload characters from 0: at index 4 the position is 0, so the
                // long term is 0 and only seed chars[0] is mixed in; at index 9 the position is 5
                // and the seed used is chars[1].
                StringCipher.position = StringCipher.index - 4;
                // char XOR char widens to int, and XOR with the long product widens to long; the
                // cast back to char keeps only the low 16 bits.
                chars[StringCipher.index] = (char) (chars[StringCipher.index] ^ chars[StringCipher.index % 4] ^ (StringCipher.position * cipherKey));
                StringCipher.index++;
            }
            // Drops the four seed characters; an array shorter than four would give a negative
            // count, and the String constructor would throw.
            return new String(chars, 4, chars.length - 4);
        }
    }

    @Override
    public final String getSdkVersion() {
        int step = (branchState + 89);
        branchStep = step % 128;
        if (step % 2 != 0) {
            MobileAds.getLibraryVersion();
            throw null;
        }
        String libraryVersion = MobileAds.getLibraryVersion();
        branchState = ((branchStep + 61) % 128);
        return libraryVersion;
    }

    /**
     * Passes the listener straight to VideoController.setVideoEventListener; a null listener is
     * passed through as is.
     */
    private static void setVideoControllerListener(VideoController videoController, VideoEventListener videoEventListener) {
        branchStep = ((branchState + 67) % 128);
        videoController.setVideoEventListener(videoEventListener);
        int step = (branchStep + 73);
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        // Since HashMap.put overwrites, if two decoded keys came out equal, the later handler
        // would replace the earlier one.
        Map<String, MethodHandler> handlerMap = new HashMap<>();
        final MethodHandler adUnitIdHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                // Handlers read their arguments by position: element 0 is the SDK object; a
                // shorter list raises IndexOutOfBoundsException, and a wrong element type raises
                // ClassCastException.
                return YandexBridge.readAdUnitId((AdInfo) list.get(0));
            }
        };
        // The key is decoded with a number computed from a ViewConfiguration value at run time;
        // intern lets equal keys share one String instance, while the HashMap still matches keys
        // by equals.
        handlerMap.put(decodeTable(null, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, "").intern(), adUnitIdHandler);
        final MethodHandler rawDataHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                return YandexBridge.readRawData((ImpressionData) list.get(0));
            }
        };
        handlerMap.put(decodeTable(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "").intern(), rawDataHandler);
        final MethodHandler videoListenerHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                // Listener handlers expect the SDK object at position 0 and the listener at
                // position 1.
                YandexBridge.applyVideoControllerListener((VideoController) list.get(0), (VideoEventListener) list.get(1));
                // Setting a listener produces no value, so every listener handler returns null.
                return null;
            }
        };
        handlerMap.put(decodeTable(null, null, 126 - TextUtils.lastIndexOf("", '0'), "").intern(), videoListenerHandler);
        final MethodHandler interstitialInfoHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                return YandexBridge.readInterstitialAdInfo((InterstitialAd) list.get(0));
            }
        };
        // Some keys come from decodeXor and others from decodeTable; both yield plain strings, and
        // the map treats them the same way.
        handlerMap.put(decodeXor("", (1 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern(), interstitialInfoHandler);
        final MethodHandler rewardAmountHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                // The int amount is boxed to an Integer when returned as Object.
                return YandexBridge.readRewardAmount((Reward) list.get(0));
            }
        };
        handlerMap.put(decodeTable(null, null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, "").intern(), rewardAmountHandler);
        final MethodHandler rewardTypeHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                return YandexBridge.readRewardType((Reward) list.get(0));
            }
        };
        handlerMap.put(decodeXor("", ((ViewConfiguration.getTapTimeout() >> 16) + 1)).intern(), rewardTypeHandler);
        final MethodHandler rewardedInfoHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                // The rewarded info handler returns an AdInfo, which a caller can pass back into
                // the ad unit id handler.
                return YandexBridge.readRewardedAdInfo((RewardedAd) list.get(0));
            }
        };
        handlerMap.put(decodeTable(null, null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern(), rewardedInfoHandler);
        final MethodHandler rewardedListenerHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                YandexBridge.applyRewardedAdListener((RewardedAd) list.get(0), (RewardedAdEventListener) list.get(1));
                return null;
            }
        };
        handlerMap.put(decodeTable(null, null, 127 - (ViewConfiguration.getScrollBarSize() >> 8), "").intern(), rewardedListenerHandler);
        final MethodHandler interstitialListenerHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                YandexBridge.applyInterstitialAdListener((InterstitialAd) list.get(0), (InterstitialAdEventListener) list.get(1));
                return null;
            }
        };
        handlerMap.put(decodeTable(null, null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, "").intern(), interstitialListenerHandler);
        final MethodHandler mediaFileUrlHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                // Returns the URL string of a MediaFile, which a caller may first obtain through
                // the media file handler.
                return YandexBridge.readMediaFileUrl((MediaFile) list.get(0));
            }
        };
        handlerMap.put(decodeXor("", (49 - AndroidCharacter.getMirror('0'))).intern(), mediaFileUrlHandler);
        final MethodHandler mediaFileHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                return YandexBridge.readMediaFile((VideoAd) list.get(0));
            }
        };
        handlerMap.put(decodeTable(null, null, 126 - ImageFormat.getBitsPerPixel(0), "").intern(), mediaFileHandler);
        final MethodHandler videoAdInfoHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                return YandexBridge.readVideoAdInfo((VideoAd) list.get(0));
            }
        };
        handlerMap.put(decodeTable(null, null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(), videoAdInfoHandler);
        final MethodHandler bannerListenerHandler = new MethodHandler() {
            @Override
            public final Object handle(final List<Object> list, final CallContext context) {
                // The banner handler needs a BannerAdView and a BannerAdEventListener, in that
                // order.
                YandexBridge.applyBannerAdListener((BannerAdView) list.get(0), (BannerAdEventListener) list.get(1));
                return null;
            }
        };
        handlerMap.put(decodeTable(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern(), bannerListenerHandler);
        int step = (branchState + 79);
        branchStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Returns the mutable map itself, with no copy or read-only wrapper.
        return handlerMap;
    }

    @Override
    final Class findClassByName(final String name) {
        int hashCode = name.hashCode();
        // Starting at 8 matters: the -1338246468 case overwrites index only on a mismatch, so a
        // match there keeps 8 and returns BannerAdView.
        int index = 8;
        switch (hashCode) {
            case -1850459313: {
                if (name.equals(decodeTable(null, null, 127 - View.resolveSizeAndState(0, 0, 0), "").intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            }
            case -1836618638: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The number passed to decodeXor is the sign of SystemClock.elapsedRealtime,
                // written as -1, 0 or 1.
                if (name.equals(decodeXor("", elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case -1666698098: {
                if (name.equals(decodeXor("", Color.argb(0, 0, 0, 0) + 1).intern())) {
                    // On a match, the index chosen depends on the parity of branchState + 89 and
                    // this branch also writes branchStep, so the result for this name depends on
                    // earlier calls.
                    int step = (branchState + 89);
                    branchStep = step % 128;
                    index = step % 2 != 0 ? 87 : 6;
                    break;
                }
                index = -1;
                break;
            }
            case -1401317165: {
                if (name.equals(decodeTable(null, null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, "").intern())) {
                    branchStep = ((branchState + 91) % 128);
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -1338246468: {
                // Unlike the other cases, this one assigns only on a mismatch; a match falls
                // through with the initial index 8.
                if (!name.equals(decodeTable(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern())) {
                    index = -1;
                }
                break;
            }
            case -1139615429: {
                if (!name.equals(decodeTable(null, null, 127 - KeyEvent.keyCodeFromString(""), "").intern())) {
                    index = -1;
                    break;
                }
                // Index 1 shares its class with index 0, so two different names both resolve to
                // AdActivity.
                index = 1;
                break;
            }
            case -1115843213: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeTable(null, null, 127 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)), "").intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case -650052115: {
                if (name.equals(decodeTable(null, null, 127 - TextUtils.indexOf("", "", 0), "").intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case -610771047: {
                if (name.equals(decodeXor("", -android.os.Process.getGidForName("")).intern())) {
                    int step = (branchStep + 81);
                    branchState = step % 128;
                    // On a match, the index depends on the parity of branchStep + 81; index 20
                    // maps to RewardData from the monetization package, not from the ads classes.
                    index = step % 2 == 0 ? 49 : 20;
                    break;
                }
                index = -1;
                break;
            }
            case -609786639: {
                if (name.equals(decodeTable(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern())) {
                    int step = (branchState + 117);
                    branchStep = step % 128;
                    index = step % 2 != 0 ? 78 : 15;
                    break;
                }
                index = -1;
                break;
            }
            case -572702516: {
                if (name.equals(decodeTable(null, null, 127 - View.getDefaultSize(0, 0), "").intern())) {
                    branchState = ((branchStep + 13) % 128);
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case -564429827: {
                if (name.equals(decodeXor("", Color.rgb(0, 0, 0) + 16777217).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            }
            case -150968480: {
                if (name.equals(decodeTable(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "").intern())) {
                    int step = (branchState + 55);
                    branchStep = step % 128;
                    index = step % 2 != 0 ? 95 : 18;
                    break;
                }
                index = -1;
                break;
            }
            case 308060116: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (!name.equals(decodeXor("", (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)) + 1).intern())) {
                    index = -1;
                    break;
                }
                branchStep = ((branchState + 27) % 128);
                index = 7;
                break;
            }
            case 320151695: {
                if (name.equals(decodeTable(null, null, 127 - KeyEvent.getDeadChar(0, 0), "").intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            }
            case 871099991: {
                if (name.equals(decodeXor("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case 957243679: {
                if (name.equals(decodeXor("", TextUtils.indexOf("", "", 0) + 1).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            case 1228411167: {
                if (name.equals(decodeTable(null, null, 127 - Drawable.resolveOpacity(0, 0), "").intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case 1955530641: {
                if (name.equals(decodeXor("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern())) {
                    branchStep = ((branchState + 37) % 128);
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 1955869213: {
                if (name.equals(decodeXor("", 1 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    int step = (branchState + 121);
                    branchStep = step % 128;
                    // Parity picks between two classes here: an odd step gives index 3
                    // (AdRequest), an even one index 4 (AdType).
                    if (step % 2 != 0) {
                        index = 3;
                        break;
                    }
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 2117435870: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeXor("", zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            }
            default: {
                // A hash that matches no case cannot be a known name, so it goes straight to -1
                // and then null.
                index = -1;
                break;
            }
        }
        // Maps the index to a class: 0 and 1 both give AdActivity, 7 and 8 both give BannerAdView,
        // and every other value, including -1, falls to the default.
        switch (index) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                // Null tells the caller that the name is not one of the classes this bridge
                // resolves.
                return null;
        }
    }

    /**
     * Calls InterstitialAd.getInfo on the given ad; the only wrapper that calls it is
     * readInterstitialAdInfo.
     */
    private static AdInfo getInterstitialAdInfo(final InterstitialAd interstitialAd) {
        int step = (branchStep + 119);
        branchState = step % 128;
        if (step % 2 == 0) {
            interstitialAd.getInfo();
            throw null;
        }
        final AdInfo info = interstitialAd.getInfo();
        branchState = ((branchStep + 49) % 128);
        return info;
    }

    /**
     * Calls RewardedAd.getInfo; this counter update reads branchState, even though
     * readRewardedAdInfo wrote branchStep just before.
     */
    private static AdInfo getRewardedAdInfo(final RewardedAd rewardedAd) {
        branchStep = ((branchState + 27) % 128);
        final AdInfo info = rewardedAd.getInfo();
        int step = (branchState + 25);
        branchStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return info;
    }

    /**
     * The parity is taken before the listener is set, so the listener is already installed
     * whatever the later branch does.
     */
    private static void setRewardedAdListener(final RewardedAd rewardedAd, final RewardedAdEventListener rewardedAdEventListener) {
        int step = (branchStep + 113);
        branchState = step % 128;
        step %= 2;
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        if (step == 0) {
            final int fault = 80 / 0;
        }
    }

    /**
     * As in setRewardedAdListener, the parity is computed first and the SDK setter runs before it
     * is checked.
     */
    private static void setInterstitialAdListener(final InterstitialAd interstitialAd, final InterstitialAdEventListener interstitialAdEventListener) {
        int step = (branchStep + 93);
        branchState = step % 128;
        step %= 2;
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        if (step == 0) {
            throw null;
        }
    }

    // Decodes a string by reverse lookup in the character table.
    private static String decodeTable(String text, final int[] offsets, final int number, String str) {
        // The whole decode sits in this try, so any failure, such as an encoding or index error,
        // reaches the caller through sneakyThrow as the original exception.
        try {
            // The bytes of str are computed up front even in the modes that do not read them; a
            // null str gives a null array.
            byte[] encoding = str != null ? str.getBytes("") : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            // CharTableState.index and CharTableState.length are static scratch fields shared
            // across calls, so the loop runs under this lock.
            synchronized (CharTableState.LOCK) {
                // The table and offset are read into locals once, under the lock, so the whole
                // string is decoded with one consistent pair.
                char[] table = charTable;
                int offset = charOffset;
                char[] decoded;
                if (useBytes) {
                    // In bytes mode the encoding must be non-null, or this length access throws.
                    int length = encoding.length;
                    CharTableState.length = length;
                    decoded = new char[length];
                    CharTableState.index = 0;
                    while (CharTableState.index < CharTableState.length) {
                        int target = CharTableState.index;
                        int last = CharTableState.length - 1;
                        int current = CharTableState.index;
                        // The input is read from the end: for length 3, decoded[0] uses
                        // encoding[2] and decoded[2] uses encoding[0]. Bytes are signed, from -128
                        // to 127, so number shifts them into table range; for example, byte -5
                        // reads table[number - 5].
                        decoded[target] = (char) (table[encoding[last - current] + number] - offset);
                        CharTableState.index = current + 1;
                    }
                    str = new String(decoded);
                } else {
                    if (useChars) {
                        int length = textChars.length;
                        CharTableState.length = length;
                        decoded = new char[length];
                        CharTableState.index = 0;
                        while (CharTableState.index < CharTableState.length) {
                            int target = CharTableState.index;
                            int last = CharTableState.length - 1;
                            int current = CharTableState.index;
                            // Character mode subtracts number instead of adding it, and it keeps
                            // the same reversed order as bytes mode.
                            decoded[target] = (char) (table[textChars[last - current] - number] -
                                    offset);
                            CharTableState.index = current + 1;
                        }
                        str = new String(decoded);
                    } else {
                        // Offsets mode reads the int array; it must be non-null when both flags
                        // are false.
                        int length = offsets.length;
                        CharTableState.length = length;
                        decoded = new char[length];
                        CharTableState.index = 0;
                        while (CharTableState.index < CharTableState.length) {
                            int target = CharTableState.index;
                            int last = CharTableState.length - 1;
                            int current = CharTableState.index;
                            decoded[target] = (char) (table[offsets[last - current] - number] -
                                    offset);
                            CharTableState.index = current + 1;
                        }
                        str = new String(decoded);
                    }
                }
            }
            return str;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword is there so the compiler sees the
            // method end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    private static String getAdUnitId(final AdInfo info) {
        // The parity is taken before getAdUnitId is called on the AdInfo, so the id has already
        // been read when it is checked.
        int step = (branchState + 95);
        branchStep = step % 128;
        final String adUnitId = info.getAdUnitId();
        if (step % 2 != 0) {
            final int fault = 32 / 0;
        }
        return adUnitId;
    }

    /**
     * Both branches call ImpressionData.getRawData; only the odd-step branch returns its value.
     */
    private static String getRawData(final ImpressionData impressionData) {
        int step = (branchStep + 57);
        branchState = step % 128;
        if (step % 2 == 0) {
            impressionData.getRawData();
            throw null;
        }
        return impressionData.getRawData();
    }

    /**
     * branchState is written twice in a row; only the second value, taken from branchStep + 23,
     * remains after the call.
     */
    private static String getMediaFileUrl(final MediaFile mediaFile) {
        branchState = ((branchStep + 85) % 128);
        final String url = mediaFile.getUrl();
        int step = (branchStep + 23);
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return url;
    }

    /**
     * Plain pass-through to VideoAd.getInfo, with one counter update before and one after the
     * call.
     */
    private static String getVideoAdInfo(final VideoAd videoAd) {
        branchState = ((branchStep + 33) % 128);
        final String info = videoAd.getInfo();
        branchStep = ((branchState + 55) % 128);
        return info;
    }

    /**
     * VideoAd.getMediaFile is called before the parity check, as in the other getters that compute
     * the parity first.
     */
    private static MediaFile getMediaFile(final VideoAd videoAd) {
        int step = (branchStep + 39);
        branchState = step % 128;
        final MediaFile mediaFile = videoAd.getMediaFile();
        if (step % 2 == 0) {
            final int fault = 9 / 0;
        }
        return mediaFile;
    }

    /**
     * Reward.getAmount is read first, and branchState is updated only after the parity check.
     */
    private static int getRewardAmount(final Reward reward) {
        int step = (branchState + 9);
        branchStep = step % 128;
        final int amount = reward.getAmount();
        if (step % 2 != 0) {
            final int fault = 11 / 0;
        }
        branchState = ((branchStep + 7) % 128);
        return amount;
    }

    /**
     * Reward.getType is called in both branches; only the even-step branch returns the value.
     */
    private static String getRewardType(final Reward reward) {
        int step = (branchState + 67);
        branchStep = step % 128;
        if (step % 2 != 0) {
            reward.getType();
            throw null;
        }
        return reward.getType();
    }

    /**
     * The listener reaches BannerAdView.setBannerAdEventListener before the parity result is
     * checked.
     */
    private static void setBannerAdListener(final BannerAdView bannerAdView, final BannerAdEventListener bannerAdEventListener) {
        int step = (branchStep + 43);
        branchState = step % 128;
        step %= 2;
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        if (step == 0) {
            throw null;
        }
    }

    /**
     * Casting to the type parameter T is unchecked and erased at run time, so checked exceptions
     * leave without a throws clause on the caller; the RuntimeException return type lets callers
     * write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
