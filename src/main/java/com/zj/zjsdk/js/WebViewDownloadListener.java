/*
 * Passes each download a page starts to the system as a VIEW intent for its URL, launched from the
 * helper's activity. The other download details are not used.
 */
package com.zj.zjsdk.js;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class WebViewDownloadListener implements DownloadListener {

    private final WebViewHelper helper;

    public WebViewDownloadListener(WebViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // helper.activity is read at each download, so it must be set by then.
        helper.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
