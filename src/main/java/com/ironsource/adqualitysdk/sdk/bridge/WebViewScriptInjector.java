/*
 * Builds a JavaScript snippet from a template taken from a static ClientConfig. It substitutes
 * placeholders with a session token, configured values, an optional tag and this injector's
 * jsName, then Base64-encodes the result. inject passes a ScriptLoadTask to a background runner,
 * which calls getScript and evaluates the script on the main thread. setProvider must have set the
 * provider before any script is built, as fillTemplate uses it directly. Placeholder and log
 * strings come from decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

public final class WebViewScriptInjector {

   /**
    * Substituted last into the template.
    */
   private final String jsName;
   /**
    * Chooses whether the tag placeholder receives the tag value or is removed.
    */
   private final boolean enableLogs;
   /**
    * Static and shared by all injectors, so the last setProvider call applies to every one.
    */
   private static ClientConfig scriptProvider;
   private static int stateB = 1;
   private static long keySeed = 7279328027354518503L;
   private static int stateA = 0;
 
   public WebViewScriptInjector(String jsName, boolean enableLogs) {
     this.jsName = jsName;
     this.enableLogs = enableLogs;
   }
 
   public void inject(WebView webView) {
     try {
       // Template filling and the token lookup run off the caller's thread.
       ThreadRunner.runOrPostToBackground(new ScriptLoadTask(this, webView));
     } catch (Exception e) {
       // A failure to schedule is logged with the exception message and not rethrown.
       ErrorLogger.logError(decode((char) 0, 17, 0).intern(), new StringBuilder().append(decode((char) 0, 31, 17).intern()).append(e.getLocalizedMessage()).toString());
       return;
     }
     stateA = (stateB + 17) % 128;
   }
 
   public static void setProvider(ClientConfig config) {
     int step = stateA = (stateB + 69) % 128;
     scriptProvider = config;
     int next = step + 105;
     stateB = next % 128;
     if (next % 2 == 0) {
       throw null;
     }
   }
 
   // Fills the placeholders of the script template with the current values.
   private String fillTemplate() {
     stateA = (stateB + 41) % 128;
     String result = scriptProvider.getKeyValue();
     // A failure in any replacement is logged, and the template is returned with only the earlier
     // replacements applied.
     try {
       result = result.replace(decode((char) 0, 19, 48).intern(), loadToken());
       result = result.replace(decode((char) 0, 13, 67).intern(), scriptProvider.getValueText());
       // With logs disabled, the tag placeholder is replaced by an empty string.
       if (!enableLogs) {
         result = result.replace(decode((char) 44129, 12, 80).intern(), "");
       } else {
         int step = stateB + 3;
         stateA = step % 128;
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
     stateB = (stateA + 29) % 128;
     // getBytes uses the platform default charset, which is UTF-8 on Android. NO_WRAP keeps the
     // Base64 output on one line.
     String base64Script = Base64.encodeToString(fillTemplate().getBytes(), Base64.NO_WRAP);
     stateB = (stateA + 123) % 128;
     return base64Script;
   }
 
   private static String loadToken() {
     int step = stateA + 29;
     stateB = step % 128;
     if (step % 2 == 0) {
       ComponentRegistry.getInstance().getSession().getToken();
       throw null;
     }
     // The token is read from the registry's session on each build, so every script carries the
     // current one.
     String token = ComponentRegistry.getInstance().getSession().getToken();
     stateB = (stateA + 109) % 128;
     return token;
   }
 
   // Decodes a string of the given length from the packed table.
   private static String decode(char xorKey, int length, int offset) {
     // Locked because DecodeState.index is a shared static counter.
     synchronized (DecodeState.lock) {
       char[] out = new char[length];
       DecodeState.index = 0;
       while (DecodeState.index < out.length) {
         // Each char is xorKey XOR the table char at offset+i XOR the low 16 bits of i*keySeed;
         // the char cast drops the higher bits.
         out[DecodeState.index] = (char) (xorKey ^ packedData[DecodeState.index + offset] ^ (DecodeState.index * keySeed));
         DecodeState.index++;
       }
       return new String(out);
     }
   }

   private static char[] packedData = new char[] {};
}
