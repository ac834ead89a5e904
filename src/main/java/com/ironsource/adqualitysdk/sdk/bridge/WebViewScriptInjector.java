package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

public final class WebViewScriptInjector {

   private final String jsName;
   private final boolean stripMarkers;
   private static ClientConfig scriptProvider;
   private static int packedDataCount = 1;
   private static long keySeed = 7279328027354518503L;
   private static int cursor = 0;
 
   public WebViewScriptInjector(String jsName, boolean stripMarkers) {
     this.jsName = jsName;
     this.stripMarkers = stripMarkers;
   }
 
   public void inject(WebView webView) {
     try {
       ThreadRunner.runOrPostToBackground(new ScriptLoadTask(this, webView));
     } catch (Exception e) {
       ErrorLogger.logError(decode((char) 0, 17, 0).intern(), new StringBuilder().append(decode((char) 0, 31, 17).intern()).append(e.getLocalizedMessage()).toString());
       return;
     }
     cursor = (packedDataCount + 17) % 128;
   }
 
   public static void setProvider(ClientConfig server) {
     int step = cursor = (packedDataCount + 69) % 128;
     scriptProvider = server;
     int next = step + 105;
     packedDataCount = next % 128;
     if (next % 2 == 0) {
       throw null;
     }
   }
 
   // Fills the placeholders of the script template with the current values.
   private String stripMarkers() {
     cursor = (packedDataCount + 41) % 128;
     String result = scriptProvider.getKeyValue();
     try {
       result = result.replace(decode((char) 0, 19, 48).intern(), loadToken());
       result = result.replace(decode((char) 0, 13, 67).intern(), scriptProvider.getValueText());
       if (!stripMarkers) {
         result = result.replace(decode((char) 44129, 12, 80).intern(), "");
       } else {
         int step = packedDataCount + 3;
         cursor = step % 128;
         if (step % 2 != 0) {
           result = result.replace(decode((char) 44129, 93, -27).intern(), scriptProvider.getTagValue());
         } else {
           result = result.replace(decode((char) 44129, 12, 80).intern(), scriptProvider.getTagValue());
         }
       }
       result = result.replace(decode((char) 0, 16, 92).intern(), jsName);
     } catch (Throwable t) {
       ErrorLogger.logError(decode((char) 0, 17, 0).intern(), new StringBuilder().append(decode((char) 21227, 24, 108).intern()).append(t.getLocalizedMessage()).toString());
     }
     return result;
   }
 
   final String getScript() {
     packedDataCount = (cursor + 29) % 128;
     String base64Script = Base64.encodeToString(stripMarkers().getBytes(), Base64.NO_WRAP);
     packedDataCount = (cursor + 123) % 128;
     return base64Script;
   }
 
   private static String loadToken() {
     int step = cursor + 29;
     packedDataCount = step % 128;
     if (step % 2 == 0) {
       ComponentRegistry.getInstance().getSession().getToken();
       throw null;
     }
     String token = ComponentRegistry.getInstance().getSession().getToken();
     packedDataCount = (cursor + 109) % 128;
     return token;
   }
 
   // Decodes a string of the given length from the packed table.
   private static String decode(char xorKey, int length, int offset) {
     synchronized (DecodeState.lock) {
       char[] out = new char[length];
       DecodeState.index = 0;
       while (DecodeState.index < out.length) {
         out[DecodeState.index] = (char) (xorKey ^ packedData[DecodeState.index + offset] ^ (DecodeState.index * keySeed));
         DecodeState.index++;
       }
       return new String(out);
     }
   }

   private static char[] packedData = new char[] {};
}
