/*
 * Holds what a WebView screen needs for file uploads. The chrome client starts a picker from
 * activity with request code 12 and keeps the page's callback in filePathCallback or uploadMessage
 * until the activity passes the result back. webViewClient is a plain client.
 */
package com.zj.zjsdk.js;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewHelper {

    public Activity activity;
    public WebView webView;
    public ValueCallback<Uri[]> filePathCallback;
    public ValueCallback<Uri> uploadMessage;

    // The picked files come back to the activity's onActivityResult with request code 12
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // The page's chooser waits until this callback gets a value, even null, so the
            // activity's result handling must deliver one.
            filePathCallback = callback;
            activity.startActivityForResult(params.createIntent(), 12);
            // Returning true tells the WebView the chooser is handled here and the callback will
            // be called.
            return true;
        }

        // The single-file form of the WebViews before Android 5.0
        public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
            uploadMessage = callback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Any file type is offered; acceptType and capture are not applied.
            intent.setType("*/*");
            activity.startActivityForResult(intent, 12);
        }
    };

    public WebViewClient webViewClient = new WebViewClient();
}
