/*
 * Runs ZjNewsItemActivity against the server returned by SdkTestSupport.startSdk. An https page is
 * loaded with its own URL as the Referer and gets a banner, and back finishes the screen. With no
 * banner id, a file URL is not loaded and the banner container stays empty.
 */
package com.zj.zjnews;

import static com.zj.zjsdk.SdkTestSupport.await;
import static com.zj.zjsdk.SdkTestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zj.zjsdk.R;
import com.zj.zjsdk.SdkTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZjNewsItemActivityTest {
    private HttpServer server;

    @Before
    public void initSdk() throws Exception {
        server = SdkTestSupport.startSdk();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Builds the activity through its full setup, with only the url extra.
     */
    private ZjNewsItemActivity start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZjNewsItemActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(ZjNewsItemActivity.class, intent).setup().get();
    }

    @Test
    public void loadsAWebPageWithItsBannerAndBackClosesIt() throws Exception {
        // AdIds.bannerId is static, so each test sets it before start; otherwise one test's value
        // would carry over into the next.
        AdIds.bannerId = "zj-banner-1";
        final ZjNewsItemActivity activity = start("https://feed.example/news/1-1.html");
        WebView webView = activity.findViewById(R.id.zj_webView_news_item);
        assertEquals("https://feed.example/news/1-1.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://feed.example/news/1-1.html", shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));
        // Waits until onZjAdLoaded is logged under the test tag before counting the banner
        // container's views.
        await(() -> logged("test", "onZjAdLoaded"));
        assertEquals(1, activity.bannerContainer.getChildCount());

        // Sends a full key press, down then up, as the hardware back key does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadsNoOtherScheme() {
        AdIds.bannerId = null;
        // A file URL: getLastLoadedUrl stays null, showing nothing was loaded.
        ZjNewsItemActivity activity = start("file:///etc/hosts");
        WebView webView = activity.findViewById(R.id.zj_webView_news_item);
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertEquals(0, activity.bannerContainer.getChildCount());
    }
}
