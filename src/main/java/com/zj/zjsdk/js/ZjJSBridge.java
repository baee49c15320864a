package com.zj.zjsdk.js;

import android.app.Activity;
import android.webkit.WebView;

import com.zj.zjsdk.ZjUser;

// What the three JS bridges share: the screen, its WebView and the user they serve
public class ZjJSBridge<T extends ZjJSBridge<T>> {

    protected Activity activity;
    protected WebView webView;
    protected ZjUser user;

    @SuppressWarnings("unchecked")
    public T setJSSDKCallBack(Activity activity, WebView webView, ZjUser user) {
        this.activity = activity;
        this.webView = webView;
        this.user = user;
        return (T) this;
    }
}
