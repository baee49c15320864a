/*
 * Hosts a web game inside a WebView and bridges it to the app. onCreate reads user and launch
 * values from the Intent extras, configures the WebView, attaches the callbacks of one shared
 * WebViewHelper, exposes three JavaScript bridge objects and loads the game URL with the user
 * fields appended as a query string. onActivityResult hands file-chooser picks back through the
 * callbacks that helper holds. Back and up navigation walk the page history first and only then
 * announce exit through a "ZJSDK_Message" broadcast, and onDestroy tears the WebView down.
 */
package com.zj.zjsdk;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.zj.zjsdk.js.LollipopFixedWebView;
import com.zj.zjsdk.js.ZjJSAdSdk;
import com.zj.zjsdk.js.ZjJSAppSdk;
import com.zj.zjsdk.js.ZjJSSdk;
import com.zj.zjsdk.js.WebViewHelper;
import com.zj.zjsdk.js.WebViewDownloadListener;

import java.util.HashMap;

public class ZjGameActivity extends AppCompatActivity {
    private static final String TAG = ZjSdkManager.class.getSimpleName();
    private ActionBar actionBar;
    private LollipopFixedWebView webView;
    /**
     * Shared with the WebView callbacks; it holds this activity, the WebView and the pending
     * file-chooser callbacks that onActivityResult completes.
     */
    WebViewHelper webViewSetting;
    /**
     * isGoBack is set whenever back or up navigation steps into page history; resumeTime records
     * wall-clock millis only for the hardware back key.
     */
    boolean isGoBack = false;
    private long resumeTime = 0;

    /**
     * Notifies receivers of the "ZJSDK_Message" action with event "gameExit". outTap true leaves
     * closing to the caller, as onKeyDown does by passing the key on to default back handling;
     * false finishes here.
     */
    private void gameExit(boolean outTap) {

        Intent intent = new Intent();
        intent.setAction("ZJSDK_Message");
        intent.putExtra("event", "gameExit");

        sendBroadcast(intent);

        if (!outTap) {

            finish();
        }
    }


    /**
     * A cancelled pick or a missing Intent delivers null. A multiple selection fills one slot per
     * clip item, but a non-null data string then replaces that array with a single Uri, so an
     * Intent carrying both yields just the data Uri.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 12 || webViewSetting.filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Clearing the callback after answering it keeps this result from being delivered twice
        // and lets the next chooser request start fresh.
        webViewSetting.filePathCallback.onReceiveValue(results);
        webViewSetting.filePathCallback = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 is the request code that both this method and onActivityResultAboveL treat as the
        // file chooser's.
        if (requestCode == 12) {
            if (null == webViewSetting.uploadMessage && null == webViewSetting.filePathCallback)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback takes precedence; uploadMessage is answered only when no array
            // callback is pending, with null if the pick was cancelled or returned no data.
            if (null != webViewSetting.filePathCallback) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (null != webViewSetting.uploadMessage) {
                webViewSetting.uploadMessage.onReceiveValue(result);
                webViewSetting.uploadMessage = null;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zj_activity_game);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle("");

        webView = findViewById(R.id.zj_gm_webView);



        webViewSetting = new WebViewHelper();

        webViewSetting.activity = this;
        webViewSetting.webView = webView;

        WebSettings webSettings = webView.getSettings();

        // 支持 javascript 调用
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 caps the application cache at 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);

        webSettings.setAllowFileAccess(true);    //设置可以访问文件
        webSettings.setAppCacheEnabled(true);    //设置应用可以使用APP缓存
        //设置APP缓存的路径
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        //设置显示页面的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        //设置缩放工具是否可用
        webSettings.setBuiltInZoomControls(true);
        //设置不显示原生缩放工具
        webSettings.setDisplayZoomControls(false);

        // 100 keeps page text at its designed size regardless of the system font scale.
        webSettings.setTextZoom(100);


        //用于设置网页缓存的模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置在WebView内部是否允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置JavaScript是否可以打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebView是否加载图片资源
        webSettings.setLoadsImagesAutomatically(true);
        //将网页的编码设置为utf-8
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置是否显示（加载）网络图片
        webSettings.setBlockNetworkImage(false);

        webSettings.setUseWideViewPort(true);


        webView.setWebChromeClient(webViewSetting.chromeClient);
        webView.setWebViewClient(webViewSetting.webViewClient);
        webView.setDownloadListener(new WebViewDownloadListener(webViewSetting));
        Bundle extras = getIntent().getExtras();


        String uid = extras.getString("uId");
        String nickname = extras.getString("uName");
        String avatar = extras.getString("uAvatar");
        // A missing uIntegral comes back as 0.
        int integral = extras.getInt("uIntegral");
        String ext = extras.getString("ext");

        String url = extras.getString("url");

        String adId = extras.getString("adId");

        String appId = extras.getString("appId");

        String ptype = extras.getString("ptype");

        String deviceId = extras.getString("deviceid");


        ZjUser user = new ZjUser(uid, nickname, avatar, integral, deviceId);

        // The user's ext field carries the ad id; the ext extra travels only in the query string.
        user.ext = adId;

        // All three bridges share the same activity, WebView and user, and page scripts reach each
        // one as a global object under the name given here.
        ZjJSSdk jsSdk = new ZjJSSdk().setJSSDKCallBack(this, webView, user);

        webView.addJavascriptInterface(jsSdk, "ZjJSSdk");

        ZjJSAdSdk jsAdSdk = new ZjJSAdSdk().setJSSDKCallBack(this, webView, user);

        webView.addJavascriptInterface(jsAdSdk, "ZjJSAdSdk");


        ZjJSAppSdk jsAppSdk = new ZjJSAppSdk().setJSSDKCallBack(this, webView, user);

        webView.addJavascriptInterface(jsAppSdk, "ZjJSAppSdk");


        // Each string value is percent-encoded so spaces, ampersands or equals signs in a nickname
        // or avatar URL cannot break the query; integral is formatted as plain decimal.
        String params = String.format("uid=%s&nickname=%s&avatar=%s&integral=%d&ext=%s&deviceid=%s&ptype=%s",
                Uri.encode(uid), Uri.encode(nickname), Uri.encode(avatar), integral, Uri.encode(ext),
                Uri.encode(deviceId), Uri.encode(ptype));

        params += String.format("&appId=%s&adId=%s", Uri.encode(appId), Uri.encode(adId));

        String gameUrl = "https://static.game-portal.example/game/bpbtz-default/home.html?" + params;


        // An empty url keeps the built-in page; otherwise params join with "?" or "&" depending on
        // whether the url already has a query, so "a/b" becomes "a/b?uid=…" and "a/b?x=1" becomes
        // "a/b?x=1&uid=…".
        if (!url.equals("")) {
            if (!url.contains("?")) {
                gameUrl = url + "?" + params;
            } else {
                gameUrl = url + "&" + params;
            }
        }
        Log.i(TAG, gameUrl);

        HashMap<String, String> extraHeaders = new HashMap<>();
        // The Referer sent with the first request is the full game URL, user parameters included.
        extraHeaders.put("Referer", gameUrl);

        webView.loadUrl(gameUrl, extraHeaders);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading empty content first stops the current page before the view is detached and
            // destroyed; nulling the field makes a repeated call skip this block.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ((ViewGroup) webView.getParent()).removeView(webView);

            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back with page history is consumed here. Without history the exit broadcast goes out and
        // the key falls through to super, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            isGoBack = true;
            resumeTime = System.currentTimeMillis();
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            gameExit(true);
        }
        return super.onKeyDown(keyCode, event);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Mirrors the back key, except that resumeTime is not updated and, with no
                // history, gameExit(false) finishes the activity itself; the item is consumed
                // either way.
                if (webView.canGoBack()) {
                    isGoBack = true;
                    webView.goBack();
                    return true;
                } else {
                    gameExit(false);
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
