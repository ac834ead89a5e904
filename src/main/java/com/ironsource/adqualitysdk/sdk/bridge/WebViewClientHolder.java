/*
 * Wraps a WebView's current web and chrome clients in forwarding wrappers that also carry a
 * supplied client. Only weak references to the view and the web-client wrapper are kept, so the
 * holder does not keep either alive. setWebViewClient records in attached whether its wrapper was
 * installed, and isAttached reports it. getCallback returns that wrapper while it is still
 * reachable. The static stateA/stateB counters are shared by all instances and updated modulo 128
 * by the accessors and setters. Error tags and messages come from decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.lang.ref.WeakReference;

public final class WebViewClientHolder {
 
   /**
    * Can become null once the view is collected, and then getWebView returns null.
    */
   private WeakReference<WebView> webViewRef;
   /**
    * Set only through setCallback by setWebViewClient; the chrome wrapper is not stored here.
    */
   private WeakReference<AdCache.Callback> callbackRef;
   /**
    * True only after a wrapper was installed by setWebViewClient; the chrome path never changes
    * it.
    */
   private boolean attached;
   private static int stateA = 0;
   private static int stateB = 1;
   private static int[] keyWords = {};
 
   public WebViewClientHolder(WebView webView) {
     webViewRef = new WeakReference<>(webView);
   }
 
   /**
    * Replaces any earlier reference, so only the most recent web-client wrapper is returned.
    */
   private void setCallback(AdCache.Callback cb) {
     callbackRef = new WeakReference<>(cb);
     stateB = (stateA + 109) % 128;
   }
 
   private static void trackCallback(AdCache.Callback callback) {
     new WeakReference<>(callback);
     stateA = (stateB + 87) % 128;
   }
 
   public AdCache.Callback getCallback() {
     int count = stateB;
     int step = count + 27;
     stateA = step % 128;
     if (step % 2 != 0) {
       throw null;
     }
     // Null until setWebViewClient has built a wrapper; get() may also yield null after
     // collection.
     if (callbackRef != null) {
       return callbackRef.get();
     }
     stateA = (count + 7) % 128;
     return null;
   }
 
   public WebView getWebView() {
     int step = stateB + 37;
     stateA = step % 128;
     WebView webView;
     if (step % 2 != 0) {
       webView = webViewRef.get();
       int fault = 67 / 0;
     } else {
       webView = webViewRef.get();
     }
     stateB = (stateA + 67) % 128;
     return webView;
   }
 
   public boolean isAttached() {
     int step = stateB + 93;
     stateA = step % 128;
     boolean attachedFlag;
     if (step % 2 != 0) {
       attachedFlag = attached;
       int fault = 68 / 0;
     } else {
       attachedFlag = attached;
     }
     return attachedFlag;
   }
 
   public void setChromeClient(WebChromeClient client) {
     stateB = (stateA + 111) % 128;
     WebView webView = getWebView();
     if (webView != null) {
       try {
         // Unlike setWebViewClient, nothing is installed when the view has no chrome client yet.
         WebChromeClient baseClient = WebViewUtils.getChromeClient(webView);
         if (baseClient == null) {
           return;
         }
         stateB = (stateA + 13) % 128;
         WrappedChromeClient wrapper = new WrappedChromeClient(baseClient, client);
         trackCallback(wrapper);
         webView.setWebChromeClient(wrapper);
         return;
       } catch (Exception ex) {
         // Failures are logged with the exception and not rethrown, so callers continue.
         ErrorLogger.logErrorFlagged(decodeString(new int[]{}, 16).intern(), decodeString(new int[]{}, 29).intern(), ex, false);
         return;
       }
     }
   }
 
   public void setWebViewClient(WebViewClient client) {
     stateA = (stateB + 111) % 128;
     WebView webView = getWebView();
     if (webView != null) {
       try {
         // The current client may be null and is still wrapped.
         WebViewClient baseClient = WebViewUtils.getWebViewClient(webView);
         WrappedWebViewClient wrapper = new WrappedWebViewClient(baseClient, client);
         // Stored before installation, so getCallback can return the wrapper even if installing it
         // throws.
         setCallback(wrapper);
         webView.setWebViewClient(wrapper);
         // Marked attached only after the view accepted the wrapper.
         attached = true;
       } catch (Exception ex) {
         ErrorLogger.logErrorFlagged(decodeString(new int[]{}, 16).intern(), decodeString(new int[]{}, 27).intern(), ex, false);
         attached = false;
         return;
       }
       stateB = (stateA + 97) % 128;
     } else {
       // A collected or absent view leaves the holder unattached.
       attached = false;
     }
   }
 
   // Block-decodes the packed words into a string of the given length.
   private static String decodeString(final int[] keys, final int length) {
     // Locked because the block state lives in static fields of BlockDecodeState shared by all
     // callers.
     synchronized (BlockDecodeState.lock) {
       // Each input int yields two chars, so the buffer holds two chars per word. The length
       // argument must not exceed twice keys.length.
       final char[] out = new char[keys.length << 1];
       // Cloned because reverseKeys changes the array in place. It is reversed before and after
       // each block, so every block starts from the same order.
       final int[] encodeKeys = keyWords.clone();
       BlockDecodeState.index = 0;
       final char[] temp = new char[4];
       // Words are read in pairs, so keys must have an even length. Each pair forms one 64-bit
       // block.
       while (BlockDecodeState.index < keys.length) {
         final int val = keys[BlockDecodeState.index];
         temp[0] = (char) (val >> 16);
         temp[1] = (char) val;
         final int val2 = keys[BlockDecodeState.index + 1];
         temp[2] = (char) (val2 >> 16);
         temp[3] = (char) val2;
         BlockDecodeState.left = (temp[0] << 16) + temp[1];
         BlockDecodeState.right = (temp[2] << 16) + temp[3];
         BlockDecodeState.reverseKeys(encodeKeys);
         // Sixteen Feistel-style rounds: left is mixed with a subkey, passed through the round
         // function into right, and the halves are swapped.
         for (int index = 0; index < 16; index++) {
           BlockDecodeState.right = BlockDecodeState.roundFunction(BlockDecodeState.left ^= encodeKeys[index]) ^ BlockDecodeState.right;
           int swap = BlockDecodeState.left;
           BlockDecodeState.left = BlockDecodeState.right;
           BlockDecodeState.right = swap;
         }
         // Undo the last round's swap, then apply the final subkeys 16 and 17 to the halves.
         int code = BlockDecodeState.left;
         BlockDecodeState.left = BlockDecodeState.right;
         BlockDecodeState.right = code;
         BlockDecodeState.right ^= encodeKeys[16];
         BlockDecodeState.left ^= encodeKeys[17];
         temp[0] = (char) (BlockDecodeState.left >>> 16);
         temp[1] = (char) BlockDecodeState.left;
         temp[2] = (char) (BlockDecodeState.right >>> 16);
         temp[3] = (char) BlockDecodeState.right;
         BlockDecodeState.reverseKeys(encodeKeys);
         out[BlockDecodeState.index << 1] = temp[0];
         out[(BlockDecodeState.index << 1) + 1] = temp[1];
         out[(BlockDecodeState.index << 1) + 2] = temp[2];
         out[(BlockDecodeState.index << 1)+ 3] = temp[3];
         // Advance one block: two input words, four output chars.
         BlockDecodeState.index += 2;
       }
       return new String(out, 0, length);
    }
  }
}
