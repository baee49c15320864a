/*
 * Shows one news article in a WebView with a banner ad below it. onCreate configures the WebView
 * and hands it and the activity to a WebViewClients helper whose clients it installs. It then
 * loads the intent's url only when that url is http or https, and starts the banner when
 * AdIds.bannerId is set. The back key and the up arrow step back through the WebView history first
 * and leave the screen only when there is none; onDestroy tears the WebView down.
 */
package com.zj.zjnews;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zj.zjsdk.R;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAd;
import com.zj.zjsdk.ad.ZjBannerAdListener;

import java.util.HashMap;
import java.util.Map;

public class ZjNewsItemActivity extends AppCompatActivity {

    private static final String TAG = ZjNewsItemActivity.class.getSimpleName();
    private WebView webView;
    ViewGroup bannerContainer;
    ZjBannerAd bannerAd;
    boolean isGoingBack = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_news_item_page);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            setTitle("资讯");
        }
        this.webView = this.findViewById(R.id.zj_webView_news_item);
        WebViewClients webViewClients = new WebViewClients();
        webViewClients.activity = this;
        webViewClients.webView = this.webView;

        WebSettings ws = this.webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        // Caps the application cache at 8 MB (1024 * 1024 * 8 bytes).
        ws.setAppCacheMaxSize(1024 * 1024 * 8);

        String appCacheDir = getApplication().getCacheDir().getAbsolutePath();

        ws.setAllowFileAccess(true);
        // 开启 Application Cache
        ws.setAppCacheEnabled(true);
        // 设置应用缓存路径
        ws.setAppCachePath(appCacheDir);
        // 开启 database storage API 功能
        ws.setDatabaseEnabled(true);
        //自适应屏幕
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        //设置可以支持缩放
        ws.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        ws.setDisplayZoomControls(false);
        // Fixes text zoom at 100 percent, so text is drawn at the page's own size.
        ws.setTextZoom(100);

        // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setBlockNetworkImage(false);
        ws.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, WebView blocks http resources on https pages by default; this setting
            // allows them.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        this.webView.setWebChromeClient(webViewClients.webChromeClient);
        this.webView.setWebViewClient(webViewClients.webViewClient);

        //获取控件句柄
        bannerContainer = this.findViewById(R.id.zj_bannerContainer);
        Intent intent = this.getIntent();
        if(intent != null) {
            String url = intent.getStringExtra("url");
            // The url is also sent as its own Referer header. Anything else, including null or a
            // file: url, is not loaded.
            if (isWebUrl(url)) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", url);
                this.webView.loadUrl(url, extraHeaders);
            }
        }
        loadBanner();
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void loadBanner() {

        Log.d("test", "ZjUtilsId.bannerId=" + AdIds.bannerId);
        if(TextUtils.isEmpty(AdIds.bannerId)){
            return;
        }
        bannerAd = new ZjBannerAd(this, AdIds.bannerId, new ZjBannerAdListener() {

            @Override
            public void onZjAdLoaded() {
                Log.d("test", "onZjAdLoaded");
            }

            @Override
            public void onZjAdError(ZjAdError error) {
                Log.d("test", "onZjAdError.error"+error.getErrorMsg());
            }

            @Override
            public void onZjAdShow() {
                Log.d("test", "onZjAdShow");
            }

            @Override
            public void onZjAdClicked() {
                Log.d("test", "onZjAdClicked");
            }

            @Override
            public void onZjAdClosed() {
                Log.d("test", "onZjAdClosed");
            }
        });
        //设置Banner组件
        bannerAd.setBannerContainer(bannerContainer);
        // The container and the refresh setting are both applied before loadAD is called.
        bannerAd.setRefresh(0);
        bannerAd.loadAD();
    }

    @Override protected void onDestroy() {
        if(this.webView != null){
            // Loads an empty page first to clear the current content. The WebView is then removed
            // from its parent before destroy(), and the field is nulled so later calls see it
            // gone.
            this.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewGroup viewGroup = (ViewGroup) this.webView.getParent();
            viewGroup.removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }
    /**
     * 点击返回上一页面而不是退出浏览器
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // isGoingBack is raised before each goBack and is not cleared anywhere in this class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            isGoingBack = true;
            webView.goBack();
            return true;
        }
        // finishIfFalse(true) does nothing, so with no history the back key reaches super, whose
        // default finishes the activity.
        this.finishIfFalse(true);
        return super.onKeyDown(keyCode, event);
    }
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (webView.canGoBack()) {
                    isGoingBack = true;
                    webView.goBack();
                    return true;
                }
                // With no history, passing false makes finishIfFalse close the screen.
                this.finishIfFalse(false);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Finishes only when the argument is false; true leaves the activity running.
     */
    private void finishIfFalse(boolean finish) {
        if(!finish){
            this.finish();
        }
    }
}
