package com.normevia.mathslit;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity2 extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview2);

        // WebView Initialization
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // Enable JavaScript if the page requires it

        // Setting WebViewClient to handle page navigation
        webView.setWebViewClient(new WebViewClient());

        // Getting the URL from the Intent and load it in WebView
        String url = getIntent().getStringExtra("url");
        // A null or empty "url" extra leaves the WebView blank; unlike WebViewActivity, this one
        // stays open.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

}
