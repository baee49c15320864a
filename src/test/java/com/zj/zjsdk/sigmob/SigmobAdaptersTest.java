/*
 * Checks the Sigmob reward-video, full-screen-video and splash adapters after initializing the SDK
 * with an app id and key. The outcome is read as the word sequence in AdEvents.
 */
package com.zj.zjsdk.sigmob;

import static com.zj.zjsdk.ad.AdEvents.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zj.zjsdk.ad.AdEvents;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SigmobAdaptersTest {
    private final AdEvents events = new AdEvents();
    private Activity activity;

    @Before
    public void startSdk() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(new SigmobSdkInitAdapter(activity, new JSONObject("{\"appId\":\"sig-app\",\"appKey\":\"k\"}")).init());
    }

    @Test
    public void rewardVideoPlaysAfterItLoadedAndAnEmptyPositionFails() {
        new SigmobRewardVideoAdapter(activity, "", events, false).loadAd();
        SigmobRewardVideoAdapter ad = new SigmobRewardVideoAdapter(activity, "sig-reward", events, false);
        // The empty-position error, 1000, comes first in the record, ahead of the 999001 for
        // showing before load.
        idle();
        ad.showAD();
        ad.loadAd();
        idle();
        ad.showAD();
        AdEvents.tapAndCloseDialog();
        // Here reward is recorded after the click, at close time, not right after completion as in
        // the Baidu reward test.
        assertEquals("error:1000 error:999001 loaded cached show complete clicked reward closed", events.toString());
    }

    @Test
    public void fullScreenVideoPlaysAgainAfterAReload() {
        SigmobFullScreenVideoAdapter ad = new SigmobFullScreenVideoAdapter(activity, "sig-full", events);
        // Two identical rounds show that a closed ad can be loaded and shown again.
        for (int i = 0; i < 2; i++) {
            ad.loadAd();
            idle();
            ad.showAd();
            AdEvents.tapAndCloseDialog();
        }
        assertEquals("loaded cached show complete clicked closed loaded cached show complete clicked closed",
                events.toString());
    }

    @Test
    public void fetchedSplashShowsInTheContainerGivenUntilSkipped() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SigmobSplashAdapter ad = new SigmobSplashAdapter(activity, events, "sig-splash", 3000);
        ad.fetchAdOnly();
        idle();
        // fetchAdOnly loads without adding anything to the container; showAd then places the
        // splash in the container it is given.
        assertEquals(0, container.getChildCount());
        ad.showAd(container);
        idle();
        AdEvents.tapAndClose(container.getChildAt(0));
        assertEquals("loaded show clicked closed", events.toString());
        // Closing removes the splash view from the container again.
        assertEquals(0, container.getChildCount());
    }
}
