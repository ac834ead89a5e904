package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class ScriptLoadTask extends BaseTask {
   final WebView view;
   private WebViewScriptInjector config;
 
   ScriptLoadTask(WebViewScriptInjector injector, WebView target) {
     this.config = injector;
     this.view = target;
   }
 
   @Override
   public void execute() {
     WebView target = view;
     final String script = config.getScript();
     ThreadUtils.runOrPostToMain(new BaseTask() {

       @Override
       public void execute() {
         if (null != target) {
           target.evaluateJavascript(script, null);
         }
       }
     });
   }
}
