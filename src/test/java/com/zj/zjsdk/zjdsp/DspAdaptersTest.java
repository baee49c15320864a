/*
 * Checks the Dsp banner, interstitial, feed and feed full-video adapters without any SDK setup.
 * The outcome is read as the word sequence in AdEvents.
 */
package com.zj.zjsdk.zjdsp;

import static com.zj.zjsdk.ad.AdEvents.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zj.zjsdk.ad.AdEvents;
import com.zj.zjsdk.ad.ZjSize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DspAdaptersTest {
    private final AdEvents events = new AdEvents();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @Test
    public void bannerShowsInItsContainer() {
        DspBannerAdapter ad = new DspBannerAdapter(activity, "dsp-banner", events, container);
        ad.zjPosId = "zj-banner";
        ad.loadAD();
        idle();
        AdEvents.tapAndClose(container.getChildAt(0));
        // No idle follows the taps, so the click and close words must be recorded synchronously.
        assertEquals("loaded show clicked closed", events.toString());
    }

    @Test
    public void interstitialShowsAfterItLoadedAndCloses() {
        DspInterstitialAdapter ad = new DspInterstitialAdapter(activity, "dsp-inter", events);
        ad.showAd();
        ad.loadAd();
        idle();
        // showAsPopup counts as the one show for this load, so the following showAd gives 999002.
        // close reports closed once the looper idles.
        ad.showAsPopup();
        ad.showAd();
        ad.close();
        idle();
        assertEquals("error:999001 loaded show error:999002 closed", events.toString());
    }

    @Test
    public void feedRendersIntoItsContainerAndAnEmptyPositionFails() {
        // An empty position fails with error 1000 before the real feed loads.
        new DspFeedAdapter(activity, "", events, container).loadAd();
        DspFeedAdapter ad = new DspFeedAdapter(activity, "dsp-feed", events, container);
        ad.setSize(new ZjSize(300, 200));
        ad.loadAd();
        idle();
        AdEvents.tapAndClose(container.getChildAt(0));
        assertEquals("error:1000 loaded show clicked closed", events.toString());
    }

    @Test
    public void feedFullVideoHandsOutAdsThatRenderIntoAContainer() {
        new DspFeedFullVideoAdapter(activity, "dsp-full", new ZjSize(300, 400), events).loadAd();
        idle();
        // The listener is set before render so the rendered and show words are caught; the click
        // on the rendered view is recorded without idling.
        events.feedAds.get(0).setExpressInteractionListener(events);
        events.feedAds.get(0).render(container);
        container.getChildAt(0).performClick();
        assertEquals("load:1 rendered show clicked", events.toString());
    }
}
