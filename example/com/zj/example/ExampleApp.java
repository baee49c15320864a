/*
 * The example: a host app's part, run in Robolectric (see the README). It starts the stand-in
 * server, initializes the SDK, opens the news and game screens and loads two ads, printing what it
 * sees.
 */
package com.zj.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zj.stub.StubServer;
import com.zj.zjnews.ZjNewsFragmentActivity;
import com.zj.zjsdk.R;
import com.zj.zjsdk.ZjGameActivity;
import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAd;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.ad.ZjInterstitialAd;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under Robolectric, so the activities, views and main looper below are simulated on the JVM.
 * The test prints what it sees and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    /** Lets the SDK's requests come back and runs what they posted to the main thread. */
    private static void settle() throws InterruptedException {
        // Sleeps 20 ms and then drains the main looper, 100 times, so about two seconds in all.
        // The sleeps give background requests time to answer, and each idle() runs the callbacks
        // they posted. An answer slower than that is not seen by the lines that follow.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        // Started before anything else and stopped with no delay at the end of run.
        HttpServer server = StubServer.start();
        ZjSdk.init(RuntimeEnvironment.getApplication(), "demo-token");
        // Lets whatever init started finish before any screen is opened.
        settle();

        Intent news = new Intent(RuntimeEnvironment.getApplication(), ZjNewsFragmentActivity.class)
                .putExtra("app_id", "news-app-1").putExtra("nativeExpressId", "zj-feed-1");
        // setup() drives the activity through create, start and resume; settle() then lets the
        // requests it started answer.
        Activity newsScreen = Robolectric.buildActivity(ZjNewsFragmentActivity.class, news).setup().get();
        settle();
        TabLayout tabs = newsScreen.findViewById(R.id.zj_tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        // findList returns null when the pager's subtree holds no RecyclerView.
        RecyclerView list = findList(newsScreen.findViewById(R.id.zj_tab_viewpager));
        // Prints at most the first three rows that are currently attached. getChildCount counts
        // attached views, not the adapter's items, and each row is cast to the TextView that
        // NewsAdapter builds.
        for (int i = 0; i < 3 && i < list.getChildCount(); i++) {
            System.out.println("news: " + ((TextView) list.getChildAt(i)).getText());
        }

        Intent game = new Intent(RuntimeEnvironment.getApplication(), ZjGameActivity.class)
                .putExtra("uId", "u-1").putExtra("uName", "Ann").putExtra("uAvatar", "a.png")
                .putExtra("uIntegral", 10).putExtra("url", "").putExtra("appId", "app-1");
        Activity gameScreen = Robolectric.buildActivity(ZjGameActivity.class, game).setup().get();
        // The URL is the one recorded by Robolectric's WebView shadow, not the result of a real
        // page load.
        System.out.println("game: " + shadowOf((WebView) gameScreen.findViewById(R.id.zj_gm_webView)).getLastLoadedUrl());

        // A bare activity hosts both ads, and the FrameLayout set as its content receives the
        // banner.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        // Each ad gets its own Heard, so their event lists stay apart.
        Heard bannerHeard = new Heard();
        ZjBannerAd banner = new ZjBannerAd(host, "zj-banner-1", bannerHeard);
        // The container must be set before loadAD, because loadAD passes it to the adapter it
        // creates at that moment.
        banner.setBannerContainer(container);
        banner.loadAD();
        Heard interstitialHeard = new Heard();
        // The interstitial is stored in its listener before loadAd, so that onZjAdLoaded can call
        // showAd on it.
        interstitialHeard.interstitial = new ZjInterstitialAd(host, "zj-interstitial-2", interstitialHeard);
        interstitialHeard.interstitial.loadAd();
        // One settle covers both loads and, for the interstitial, the show that its loaded
        // callback starts.
        settle();
        System.out.println("banner heard: " + bannerHeard.events);
        System.out.println("interstitial heard: " + interstitialHeard.events);
        server.stop(0);
    }

    /** What an ad's listener hears; an interstitial is shown once it has loaded. */
    static final class Heard implements ZjBannerAdListener, ZjInterstitialAdListener {
        /**
         * Records every callback in arrival order; an error is recorded as "error " followed by
         * its message.
         */
        final List<String> events = new ArrayList<>();
        ZjInterstitialAd interstitial;

        @Override
        public void onZjAdLoaded() {
            events.add("loaded");
            // Only the interstitial's Heard has this field set, so a loaded banner is only
            // recorded.
            if (interstitial != null) {
                interstitial.showAd();
            }
        }

        @Override
        public void onZjAdError(ZjAdError error) {
            events.add("error " + error.getErrorMsg());
        }

        @Override
        public void onZjAdShow() {
            events.add("shown");
        }

        @Override
        public void onZjAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onZjAdClosed() {
            events.add("closed");
        }
    }

    /**
     * Searches depth-first in child order. It returns the view itself if it is a RecyclerView,
     * otherwise the first one among a ViewGroup's descendants, otherwise null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
