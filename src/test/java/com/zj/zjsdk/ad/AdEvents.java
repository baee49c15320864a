/*
 * Serves the ad tests as one listener for every ad type. Each callback appends a single word to
 * events, and callbacks from different interfaces that mean the same thing share a word, so a
 * whole run can be compared as one space-joined string. Its static helpers run Robolectric's main
 * looper and tap the views the stub ads build.
 */
package com.zj.zjsdk.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoAd;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Records what reaches an ad's listeners, one word per call. */
public class AdEvents implements ZjBannerAdListener, ZjInterstitialAdListener, ZjNativeExpressAdListener,
        ZjRewardVideoAdListener, ZjFullScreenVideoAdListener, ZjSplashAdListener, ZjExpressFeedFullVideoListener,
        ZjExpressFeedFullVideoAd.FeedFullVideoAdInteractionListener {
    public final List<String> events = new ArrayList<>();
    /**
     * Set by onZjFeedFullVideoLoad; it stays null until a feed full-video load arrives.
     */
    public List<ZjExpressFeedFullVideoAd> feedAds;

    @Override
    public String toString() {
        return String.join(" ", events);
    }

    /**
     * Runs the tasks posted to the main looper so far, so posted callbacks reach the listener
     * before the test checks events.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the latest dialog's ad, then closes it. */
    public static void tapAndCloseDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Dismissing and then idling lets any close callback posted by the dismissal reach the
        // listener.
        dialog.dismiss();
        idle();
    }

    /** Taps a view ad (a text and a close mark), then closes it. */
    public static void tapAndClose(View ad) {
        ((ViewGroup) ad).getChildAt(0).performClick();
        ((ViewGroup) ad).getChildAt(1).performClick();
    }

    public void onZjAdLoaded() { events.add("loaded"); }
    public void onZjAdLoaded(String id) { events.add("loaded"); }
    public void onZjAdVideoCached() { events.add("cached"); }
    public void onZjAdShow() { events.add("show"); }
    public void onZjAdClicked() { events.add("clicked"); }
    public void onZjAdClick() { events.add("clicked"); }
    public void onZjAdVideoComplete() { events.add("complete"); }
    public void onZjAdReward(String id) { events.add("reward"); }
    public void onZjAdClosed() { events.add("closed"); }
    public void onZjAdClose() { events.add("closed"); }
    public void onZjAdDismissed() { events.add("closed"); }
    /**
     * For example, a ZjAdError with code 999001 is recorded as error:999001.
     */
    public void onZjAdError(ZjAdError error) { events.add("error:" + error.getErrorCode()); }

    public void onZjFeedFullVideoLoad(List<ZjExpressFeedFullVideoAd> ads) {
        feedAds = ads;
        // Records the number of ads, as in load:1 for one ad.
        events.add("load:" + ads.size());
    }

    public void onAdClicked(View view, int type) { events.add("clicked"); }
    public void onAdShow(View view, int type) { events.add("show"); }
    public void onRenderFail(View view, ZjAdError error) { events.add("renderFail"); }
    public void onRenderSuccess(View view, float width, float height) { events.add("rendered"); }
}
