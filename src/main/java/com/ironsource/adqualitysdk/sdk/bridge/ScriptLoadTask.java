/*
 * Builds the script on the thread that runs this task, which WebViewScriptInjector.inject sends to
 * the background. It then hands evaluateJavascript to the main thread, where the WebView is
 * called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class ScriptLoadTask extends MainThreadTask {
   final WebView view;
   private WebViewScriptInjector injector;
 
   ScriptLoadTask(WebViewScriptInjector injector, WebView target) {
     this.injector = injector;
     this.view = target;
   }
 
   @Override
   public void execute() {
     WebView target = view;
     // getScript fills the template and Base64-encodes it here, off the main thread.
     final String script = injector.getScript();
     ThreadRunner.runOrPostToMain(new MainThreadTask() {

       @Override
       public void execute() {
         // If the view is null, the script is built but never evaluated.
         if (null != target) {
           target.evaluateJavascript(script, null);
         }
       }
     });
   }
}
