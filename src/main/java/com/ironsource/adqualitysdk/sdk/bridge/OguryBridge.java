/*
 * Connects the bridge layer to the Ogury ad SDK through the same three overrides. createHandlerMap
 * registers two handlers under decoded names: one attaches a listener to an interstitial ad, the
 * other to a rewarded ad. Each handler goes through a static dispatch method and then a private
 * setter that calls setListener on the ad instance. findClassByName resolves decoded names to
 * seven Ogury classes, and getSdkVersion reports the SDK version, or null if the SDK throws. Two
 * decoders produce the names: decodeChars XORs entries of a char table, and decodeBlocks runs a
 * 16-round Feistel network over int pairs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OguryBridge extends BridgeBase {
  // Control-flow counters; their values only decide the guard branches.
  private static int counter;
  private static int pairedCounter = 1;
  // Data used to decode the obfuscated string literals of this class.
  private static char[] charTable = {};
  private static long key = -8276372654301581155L;
  /**
   * subkeys is the master key schedule for decodeBlocks, which only ever works on a clone of it.
   */
  private static int[] subkeys = {};

  public OguryBridge(String source) {
    super(source);
  }

  /**
   * Static entry point for the interstitial handler; it brackets setInterstitialListener with
   * counter updates.
   */
  static void dispatchInterstitialListener(OguryInterstitialAd ad, OguryInterstitialAdListener listener) {
    pairedCounter = (counter + 95) % 128;
    setInterstitialListener(ad, listener);
    int next = pairedCounter + 103;
    counter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  /**
   * The listener is set on the given ad object only, so each rewarded ad needs its own call.
   */
  private static void setRewardedListener(final OguryRewardedAd ad, final OguryRewardedAdListener listener) {
    int next = counter + 7;
    pairedCounter = next % 128;
    int parity = next % 2;
    ad.setListener(listener);
    if (parity == 0) {
      throw null;
    }
    counter = (pairedCounter + 99) % 128;
  }

  @Override
  final Map<String, MethodHandler> createHandlerMap() {
    // Both handlers expect the ad as argument 0 and its listener as argument 1; a shorter list or
    // a wrong type fails at get or at the cast.
    Map<String, MethodHandler> handlers = new HashMap<>();
    handlers.put(decodeBlocks(new int[] {
      }, Color.alpha(0) + 25).intern(), new MethodHandler() {
      @Override
      public final Object handle(List<Object> args, CallContext context) {
        dispatchInterstitialListener((OguryInterstitialAd) (args.get(0)), (OguryInterstitialAdListener) (args.get(1)));
        return null;
      }
    });
    // The second argument of decodeBlocks is the output length, so this name is cut to 21 chars.
    handlers.put(decodeBlocks(new int[] {
      }, 21 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), new MethodHandler() {
      @Override
      public final Object handle(List<Object> args, CallContext context) {
        dispatchRewardedListener((OguryRewardedAd) (args.get(0)), (OguryRewardedAdListener) (args.get(1)));
        return null;
      }
    });
    pairedCounter = (counter + 95) % 128;
    return handlers;
  }

  @Override
  final Class findClassByName(String name) {
    counter = (pairedCounter + 47) % 128;
    int hashCode = name.hashCode();
    // The starting value 2 is kept only by the branch that matches without reassigning, and that
    // branch maps to Ogury.class.
    int match = 2;
    switch (hashCode) {
      case -1704786309:
        // As in every branch, the hash only preselects a candidate; equals against the decoded
        // name is what decides, so hash collisions fall through to -1.
        if (name.equals(decodeChars((char) (19026 - View.MeasureSpec.getSize(0)), (android.os.Process.myPid() >> 22) + 20,
            49 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
          match = 1;
          break;
        }
        match = -1;
        break;
      case -734879533:
        if (name.equals(decodeChars((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
            10 - TextUtils.lastIndexOf("", '0'), 102 - TextUtils.indexOf("", '0')).intern())) {
          counter = (pairedCounter + 67) % 128;
          match = 7;
          break;
        }
        match = -1;
        break;
      case 76142724: {
        int[] encoded = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        if (name.equals(decodeBlocks(encoded, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4).intern())) {
          break;
        }
        match = -1;
        break;
      }
      case 82913255:
        if (name.equals(decodeBlocks(new int[] {}, ExpandableListView.getPackedPositionChild(0L) + 28).intern())) {
          match = 4;
          break;
        }
        match = -1;
        break;
      case 186993737:
        if (name.equals(decodeBlocks(new int[] {}, 23 - View.resolveSizeAndState(0, 0, 0)).intern())) {
          match = 6;
          break;
        }
        match = -1;
        break;
      // Both parity outcomes set match 5, so the counter update here never changes which class is
      // returned.
      case 1169123445:
        if (name.equals(decodeChars((char) (768 - View.MeasureSpec.makeMeasureSpec(0, 0)),
            14 - TextUtils.indexOf("", '0', 0, 0), Color.alpha(0) + 88).intern())) {
          int next = counter + 39;
          pairedCounter = next % 128;
          if (next % 2 == 0) {
            match = 5;
            break;
          }
          match = 5;
          break;
        }
        match = -1;
        break;
      case 1789379091:
        if (name.equals(decodeChars((char) (17450 - AndroidCharacter.getMirror('0')),
            19 - TextUtils.getOffsetAfter("", 0),
            69 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
          match = 3;
          break;
        }
        match = -1;
        break;
      case 1866202823: {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        if (name.equals(decodeChars((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
            Gravity.getAbsoluteGravity(0, 0) + 49, TextUtils.getOffsetBefore("", 0)).intern())) {
          match = 0;
          break;
        }
        match = -1;
        break;
      }
      default:
        match = -1;
        break;
    }
    // Codes 0 and 1 both return InterstitialActivity, so two different names resolve to it; -1
    // returns null.
    switch (match) {
      case 0:
      case 1:
        return InterstitialActivity.class;
      case 2:
        return Ogury.class;
      case 3: {
        Class<OguryInterstitialAd> adClass = OguryInterstitialAd.class;
        counter = (pairedCounter + 5) % 128;
        return adClass;
      }
      case 4:
        return OguryInterstitialAdListener.class;
      case 5:
        return OguryRewardedAd.class;
      case 6:
        return OguryRewardedAdListener.class;
      case 7:
        return OguryReward.class;
      default:
        return null;
    }
  }

  /**
   * Static entry point for the rewarded handler, mirroring dispatchInterstitialListener with
   * different counter constants.
   */
  static void dispatchRewardedListener(OguryRewardedAd ad, OguryRewardedAdListener listener) {
    counter = (pairedCounter + 57) % 128;
    setRewardedListener(ad, listener);
    pairedCounter = (counter + 71) % 128;
  }

  // Decodes an obfuscated string literal from the character table.
  private static String decodeChars(char seed, int length, int offset) {
    // The loop position lives in a static field of ArrayXorCipher, so the lock keeps concurrent
    // decodes from sharing one index.
    synchronized (ArrayXorCipher.LOCK) {
      char[] chars = new char[length];
      ArrayXorCipher.index = 0;
      while (true) {
        int position = ArrayXorCipher.index;
        if (position >= length) {
          return new String(chars);
        }
        // Output char i is table entry offset+i XOR i*key XOR seed, cut to 16 bits, so the
        // caller's offset and length must stay inside charTable.
        chars[position] = (char) (charTable[offset + position] ^ position * key ^ seed);
        position++;
        ArrayXorCipher.index = position;
      }
    }
  }

  // Decodes an obfuscated string literal stored as pairs of 32-bit blocks.
  private static String decodeBlocks(int[] encoded, int length) {
    // FeistelCipher's index, left and right are static, so the whole decode holds the lock to keep
    // them consistent.
    synchronized (FeistelCipher.LOCK) {
      char[] block = new char[4];
      // Each pair of ints yields four chars, so the buffer holds twice as many chars as there are
      // ints; for example, four ints give two blocks and eight chars.
      char[] output = new char[encoded.length << 1];
      // The clone lets permuteKeys rearrange the keys for this call while the shared subkeys array
      // stays unchanged for later calls.
      int[] roundKeys = subkeys.clone();
      FeistelCipher.index = 0;
      while (true) {
        int position = FeistelCipher.index;
        if (position >= encoded.length) {
          // The result is cut to the requested length, so padding chars in the last block are
          // dropped; encoded must have an even length, because each step reads two ints.
          return new String(output, 0, length);
        }
        int word = encoded[position];
        char c0 = block[0] = (char) (word >> 16);
        char c1 = block[1] = (char) word;
        char c2 = block[2] = (char) (encoded[position + 1] >> 16);
        char c3 = block[3] = (char) encoded[position + 1];
        // Rebuilds the two 32-bit halves from the four 16-bit chars split off the input pair.
        FeistelCipher.left = (c0 << 16) + c1;
        FeistelCipher.right = (c2 << 16) + c3;
        // The schedule is permuted before and after each block, so the key order each block sees
        // depends on how many blocks came before it.
        FeistelCipher.permuteKeys(roundKeys);
        for (int round = 0; round < 16; round++) {
          // Each round XORs the left half with the next round key, feeds it through the round
          // function into the right half, and then swaps the halves.
          FeistelCipher.right = FeistelCipher.roundFunction(FeistelCipher.left ^= roundKeys[round]) ^ FeistelCipher.right;
          int swap = FeistelCipher.left;
          FeistelCipher.left = FeistelCipher.right;
          FeistelCipher.right = swap;
        }
        // This swap undoes the final round's swap; the halves are then XORed with keys 16 and 17,
        // which finishes the 18-key schedule.
        int swap = FeistelCipher.left;
        FeistelCipher.left = FeistelCipher.right;
        FeistelCipher.right = swap;
        FeistelCipher.right = swap ^ roundKeys[16];
        FeistelCipher.left ^= roundKeys[17];
        int leftValue = FeistelCipher.left;
        block[0] = (char) (leftValue >>> 16);
        block[1] = (char) leftValue;
        int rightValue = FeistelCipher.right;
        block[2] = (char) (rightValue >>> 16);
        block[3] = (char) rightValue;
        FeistelCipher.permuteKeys(roundKeys);
        int current = FeistelCipher.index;
        // Block n, read from ints 2n and 2n+1, writes chars 4n..4n+3, because the index advances
        // by 2 and is doubled here.
        output[current << 1] = block[0];
        output[(current << 1) + 1] = block[1];
        output[(current << 1) + 2] = block[2];
        output[(current << 1) + 3] = block[3];
        FeistelCipher.index = current + 2;
      }
    }
  }

  @Override
  public final String getSdkVersion() {
    pairedCounter = (counter + 95) % 128;
    String sdkVersion;
    // Any Throwable from the SDK call, including linkage errors when the Ogury classes are absent
    // at runtime, makes the method return null instead of failing.
    try {
      sdkVersion = Ogury.getSdkVersion();
    } catch (final Throwable t) {
      return null;
    }
    int next = counter + 123;
    pairedCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return sdkVersion;
  }

  /**
   * Binds the listener to this interstitial instance through the SDK; the counters around the call
   * do not affect the ad.
   */
  private static void setInterstitialListener(final OguryInterstitialAd ad, final OguryInterstitialAdListener listener) {
    counter = (pairedCounter + 55) % 128;
    ad.setListener(listener);
    pairedCounter = (counter + 71) % 128;
  }
}
