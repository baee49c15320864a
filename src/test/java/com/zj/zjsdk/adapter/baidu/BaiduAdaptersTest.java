package com.zj.zjsdk.adapter.baidu;

import static com.zj.zjsdk.SdkTestSupport.await;
import static com.zj.zjsdk.ad.AdEvents.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.FeedNativeView;
import com.zj.zjsdk.R;
import com.zj.zjsdk.ad.AdEvents;
import com.zj.zjsdk.widget.PopupAdDialog;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdaptersTest {
    private final AdEvents events = new AdEvents();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void startSdk() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        x.Ext.init(activity.getApplication());
        assertTrue(new BaiduSdkInitAdapter(activity, new JSONObject("{\"appId\":\"bd-app\"}")).init());
    }

    @Test
    public void bannerShowsInItsContainerAndAnEmptyPositionFails() {
        new BaiduBannerAd(activity, "", events, container).loadAD();
        idle();
        new BaiduBannerAd(activity, "bd-banner", events, container).loadAD();
        idle();
        // The loaded banner is read at index 1, because index 0 already holds a view added earlier
        // in this test.
        AdEvents.tapAndClose(container.getChildAt(1));
        assertEquals("error:10000 loaded show clicked closed", events.toString());
    }

    @Test
    public void interstitialShowsOncePerLoad() {
        BaiduInterstitialAd ad = new BaiduInterstitialAd(activity, "bd-inter", events);
        ad.showAd();
        ad.loadAd();
        idle();
        ad.showAd();
        ad.showAd();
        AdEvents.tapAndCloseDialog();
        assertEquals("error:999001 loaded show error:999002 clicked closed", events.toString());
    }

    @Test
    public void nativeInterstitialShowsItsPopupWithTheImage() throws Exception {
        BaiduNativeInterstitialAd ad = new BaiduNativeInterstitialAd(activity, "bd-native", events);
        ad.showAd();
        ad.loadAd();
        idle();
        ad.showAd();
        // The show word is awaited rather than idled, since it can come later than the tasks that
        // idle runs.
        await(() -> events.events.contains("show"));
        PopupAdDialog popup = (PopupAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNotNull(((ImageView) popup.findViewById(R.id.zj_native_main_image)).getDrawable());
        popup.findViewById(R.id.zj_bd_fl).performClick();
        popup.findViewById(R.id.zj_button_close).performClick();
        assertFalse(popup.isShowing());
        assertEquals("error:999001 loaded show clicked closed", events.toString());
    }

    @Test
    public void nativeExpressRendersIntoItsContainer() {
        BaiduNativeExpressAd ad = new BaiduNativeExpressAd(activity, "bd-feed", events, container);
        // An empty list reported before any load counts as a failure, error 10500.
        ad.onNativeLoad(Collections.emptyList());
        ad.loadAd();
        idle();
        assertTrue(container.getChildAt(0) instanceof FeedNativeView);
        container.performClick();
        idle();
        assertEquals("error:10500 loaded show clicked closed", events.toString());
    }

    @Test
    public void rewardVideoPlaysAfterItLoaded() {
        BaiduRewardVideoAd ad = new BaiduRewardVideoAd(activity, "bd-reward", events, false);
        ad.showAD();
        ad.loadAd();
        idle();
        ad.showAD();
        AdEvents.tapAndCloseDialog();
        ad.onRewardVerify(false);
        assertEquals("error:999001 loaded cached show complete reward clicked closed", events.toString());
    }
}
