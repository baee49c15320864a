package com.zj.zjnews;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The clients of the news page's WebView; with a WebViewClient set, links open in the page itself.
 */
class WebViewClients {
    Activity activity;
    WebView webView;
    WebChromeClient webChromeClient = new WebChromeClient();
    WebViewClient webViewClient = new WebViewClient();
}
