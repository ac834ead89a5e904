/*
 * Connects the bridge layer to the Maio ad SDK, and exposes three things through the BridgeBase
 * overrides. createHandlerMap registers one handler under a decoded name; the handler takes a Maio
 * listener from its first argument and installs it through MaioAds. findClassByName turns a
 * decoded class name into one of six Maio classes. getSdkVersion passes the SDK's own version
 * string through. The static counters are read and written by nearly every method, so they are
 * shared across all instances and calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioBridge extends BridgeBase {
  // Key used to decode the obfuscated string literals of this class.
  private static long key = 2781480210412061151L;
  // Control-flow counters; their values only decide the guard branches.
  private static int counter;
  /**
   * Each update adds a constant to the other counter and reduces it mod 128, so a counter that
   * starts non-negative stays in 0..127.
   */
  private static int pairedCounter = 1;

  public MaioBridge(String source) {
    super(source);
  }

  /**
   * Static entry point used by the handler; it forwards to setListener and advances both counters
   * around the call.
   */
  static void dispatchSetListener(MaioAdsListenerInterface listener) {
    pairedCounter = (counter + 119) % 128;
    setListener(listener);
    counter = (pairedCounter + 19) % 128;
  }

  /**
   * MaioAds.setMaioAdsListener is a static SDK call, so this replaces the listener for the whole
   * process, not for one bridge instance.
   */
  private static void setListener(final MaioAdsListenerInterface listener) {
    pairedCounter = (counter + 89) % 128;
    MaioAds.setMaioAdsListener(listener);
    int next = counter + 41;
    pairedCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  @Override
  final Map<String, MethodHandler> createHandlerMap() {
    // A fresh map is built on each call, so callers never share handler state through it.
    Map<String, MethodHandler> handlers = new HashMap<>();
    handlers.put(decode("", 1 - KeyEvent.getDeadChar(0, 0)).intern(), new MethodHandler() {
      @Override
      public final Object handle(List<Object> args, CallContext context) {
        // The listener must be the first argument; an empty list or an object of another type
        // fails at get or at the cast before the SDK is touched.
        dispatchSetListener((MaioAdsListenerInterface) (args.get(0)));
        return null;
      }
    });
    int next = pairedCounter + 81;
    counter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return handlers;
  }

  @Override
  public final String getSdkVersion() {
    pairedCounter = (counter + 55) % 128;
    // The string comes straight from the SDK with no fallback, so any exception it throws reaches
    // the caller.
    String sdkVersion = MaioAds.getSdkVersion();
    counter = (pairedCounter + 29) % 128;
    return sdkVersion;
  }

  // Decodes an obfuscated string literal.
  private static String decode(String encoded, int variant) {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    // KeyStreamCipher keeps its loop position in static fields, so the lock stops two threads from
    // corrupting each other's index mid-decode.
    synchronized (KeyStreamCipher.LOCK) {
      char[] decoded = KeyStreamCipher.expand(key, chars, variant);
      // The first four expanded chars act as a per-string seed and are never output; decoding
      // starts at position 4.
      KeyStreamCipher.index = 4;
      while (true) {
        int position = KeyStreamCipher.index;
        if (position >= decoded.length) {
          // Only chars from position 4 on form the result, so the returned length is the expanded
          // length minus 4.
          return new String(decoded, 4, decoded.length - 4);
        }
        position -= 4;
        KeyStreamCipher.offset = position;
        int current = KeyStreamCipher.index;
        // Each char is XORed with the seed char at position mod 4 and with its distance past the
        // seed times the key; for example, position 6 uses seed char 2 and offset 2 times key.
        decoded[current] = (char) (decoded[current] ^ decoded[current % 4] ^ KeyStreamCipher.offset * key);
        KeyStreamCipher.index++;
      }
    }
  }

  @Override
  final Class findClassByName(String name) {
    // Two-step lookup: the hash picks at most one candidate branch, then equals against the
    // decoded name confirms it, so an unrelated string with a colliding hash still yields -1.
    int hashCode = name.hashCode();
    // The starting value 1 is kept only by the branch that matches without assigning, so that
    // branch selects AdFullscreenActivity.
    int match = 1;
    switch (hashCode) {
      case -1799290762:
        if (name.equals(decode("", -android.os.Process.getGidForName("")).intern())) {
          match = 0;
          break;
        }
        match = -1;
        break;
      case -1455130644:
        if (name.equals(decode("", (android.os.Process.myPid() >> 22) + 1).intern())) {
          match = 2;
          break;
        }
        match = -1;
        break;
      case -1303622385:
        if (!name.equals(decode("", Drawable.resolveOpacity(0, 0) + 1).intern())) {
          match = -1;
          break;
        }
        match = 7;
        break;
      case -1069735125:
        if (name.equals(decode("", View.getDefaultSize(0, 0) + 1).intern())) {
          pairedCounter = (counter + 63) % 128;
          match = 5;
          break;
        }
        match = -1;
        break;
      case -278703286:
        if (name.equals(decode("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern())) {
          counter = (pairedCounter + 51) % 128;
          match = 6;
          break;
        }
        match = -1;
        break;
      case 357386522:
        if (name.equals(decode("", Color.argb(0, 0, 0, 0) + 1).intern())) {
          match = 3;
          break;
        }
        match = -1;
        break;
      case 1819361677:
        if (name.equals(decode("", -TextUtils.indexOf("", '0', 0)).intern())) {
          break;
        }
        match = -1;
        break;
      case 1914325723:
        if (name.equals(decode("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
          counter = (pairedCounter + 107) % 128;
          match = 4;
          break;
        }
        match = -1;
        break;
      default:
        match = -1;
        break;
    }
    // Several codes share a result: 1 and 2 both give AdFullscreenActivity, and 3 and 4 both give
    // HtmlBasedAdActivity, so two distinct names resolve to each of those classes.
    switch (match) {
      case 0:
        return MaioAds.class;
      case 1:
      case 2:
        return AdFullscreenActivity.class;
      case 3:
      case 4:
        return HtmlBasedAdActivity.class;
      case 5:
        return MaioAdsInstance.class;
      case 6:
        return MaioAdsListener.class;
      case 7: {
        Class<MaioAdsListenerInterface> listenerClass = MaioAdsListenerInterface.class;
        counter = (pairedCounter + 107) % 128;
        return listenerClass;
      }
      default:
        // Reached for -1, meaning the name is unknown or failed the equals check.
        return null;
    }
  }
}
