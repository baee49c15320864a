/*
 * Runs ZjNewsFragmentActivity against the HTTP server returned by SdkTestSupport.startSdk. It
 * checks the tabs, the first news page and its feed ad, loading a second page by scrolling,
 * opening an item, and the case with no data. Each test gets a new server and stops it afterwards.
 */
package com.zj.zjnews;

import static com.zj.zjsdk.SdkTestSupport.awaitRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zj.zjsdk.SdkTestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZjNewsFragmentActivityTest {
    private HttpServer server;

    @Before
    public void initSdk() throws Exception {
        server = SdkTestSupport.startSdk();
    }

    @After
    public void stopServer() {
        // Stops at once, with no delay, before the next test starts its own server.
        server.stop(0);
    }

    /**
     * Every start uses the same feed ad id; only the app id and interstitial id vary.
     * awaitRequests runs before returning, so the page's requests are answered before any check.
     */
    private ZjNewsFragmentActivity start(String appId, String interstitialId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZjNewsFragmentActivity.class)
                .putExtra("app_id", appId)
                .putExtra("interstitialId", interstitialId)
                .putExtra("nativeExpressId", "zj-feed-1");
        ZjNewsFragmentActivity activity = Robolectric.buildActivity(ZjNewsFragmentActivity.class, intent).setup().get();
        awaitRequests();
        return activity;
    }

    @Test
    public void tabsListTheirNewsPageByPageAndOpenTheNewsPage() throws Exception {
        ZjNewsFragmentActivity activity = start("news-app-1", "zj-interstitial-1");
        // With an interstitial id passed, a dialog must be showing once start returns.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("推荐", activity.tabLayout.getTabAt(0).getText());
        assertEquals("科技", activity.tabLayout.getTabAt(1).getText());

        NewsFragmentFactory.NewsListFragment news = (NewsFragmentFactory.NewsListFragment) activity.fragments[0];
        // The first page holds 8 items, and the ad container holds one view.
        assertEquals(8, news.items.size());
        assertEquals(1, news.adContainer.getChildCount());

        // Two long scrolls reach the end and start the next page. awaitRequests then lets its
        // answer arrive, taking the list from 8 to 10 items and ending the load.
        for (int i = 0; i < 2; i++) {
            news.list.smoothScrollBy(0, 5000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        awaitRequests();
        assertEquals(10, news.items.size());
        assertFalse(news.list.isLoading);

        // Scrolls back to the top and idles for a second, so item 0 has a laid-out view holder to
        // click.
        news.list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        news.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZjNewsItemActivity.class.getName(), opened.getComponent().getClassName());
        // The clicked item's URL is passed on as the url extra.
        assertEquals("http://feed.example/news/1-1.html", opened.getStringExtra("url"));
    }

    @Test
    public void emptyDataLeavesThePagerWithoutAdapter() throws Exception {
        // An unknown app id and no interstitial id: the pager must be left without an adapter.
        assertNull(start("no-such-app", null).viewPager.getAdapter());
    }
}
