/*
 * Opens the page whose address comes in the "extra_url" intent extra inside a WebView with
 * JavaScript turned on, and closes itself when no address is given. The toolbar's up arrow also
 * closes it, and UsageTracker is started on resume and stopped on pause.
 */
package com.normevia.mathslit;

import app.study.UsageTracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class WebViewActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // --- Setup Toolbar ---
        Toolbar toolbar = findViewById(R.id.webViewToolbar);
        setSupportActionBar(toolbar);

        // Enable back arrow
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(""); // leave blank
        }

        // --- Setup WebView ---
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());

        // Get URL from Intent
        String url = getIntent().getStringExtra("extra_url");
        // Only null is rejected here; an empty string is passed on to loadUrl as it is.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            finish(); // Close if no URL passed
        }
    }

    @Override // icon action listener
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish(); // close activity
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UsageTracker.stopTracking(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UsageTracker.startTracking();
    }
}
