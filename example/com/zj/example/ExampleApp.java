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
import com.zj.zjsdk.ad.ZjInterstitialAd;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    /** Lets the SDK's requests come back and runs what they posted to the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        HttpServer server = StubServer.start();
        ZjSdk.init(RuntimeEnvironment.getApplication(), "demo-token");
        settle();

        Intent news = new Intent(RuntimeEnvironment.getApplication(), ZjNewsFragmentActivity.class)
                .putExtra("app_id", "news-app-1").putExtra("nativeExpressId", "zj-feed-1");
        Activity newsScreen = Robolectric.buildActivity(ZjNewsFragmentActivity.class, news).setup().get();
        settle();
        TabLayout tabs = newsScreen.findViewById(R.id.zj_tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        RecyclerView list = findList(newsScreen.findViewById(R.id.zj_tab_viewpager));
        for (int i = 0; i < 3 && i < list.getChildCount(); i++) {
            System.out.println("news: " + ((TextView) list.getChildAt(i)).getText());
        }

        Intent game = new Intent(RuntimeEnvironment.getApplication(), ZjGameActivity.class)
                .putExtra("uId", "u-1").putExtra("uName", "Ann").putExtra("uAvatar", "a.png")
                .putExtra("uIntegral", 10).putExtra("url", "").putExtra("appId", "app-1");
        Activity gameScreen = Robolectric.buildActivity(ZjGameActivity.class, game).setup().get();
        System.out.println("game: " + shadowOf((android.webkit.WebView) gameScreen.findViewById(R.id.zj_gm_webView)).getLastLoadedUrl());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        final List<String> heard = new ArrayList<>();
        final ZjInterstitialAd[] interstitial = new ZjInterstitialAd[1];
        ZjInterstitialAdListener listener = new ZjInterstitialAdListener() {
            @Override
            public void onZjAdLoaded() {
                heard.add("loaded");
                if (interstitial[0] != null) {
                    interstitial[0].showAd();
                }
            }

            @Override
            public void onZjAdError(ZjAdError error) {
                heard.add("error " + error.getErrorCode() + " " + error.getErrorMsg());
            }

            @Override
            public void onZjAdShow() {
                heard.add("show");
            }

            @Override
            public void onZjAdClicked() {
                heard.add("clicked");
            }

            @Override
            public void onZjAdClosed() {
                heard.add("closed");
            }
        };
        ZjBannerAd banner = new ZjBannerAd(host, "zj-banner-1", new com.zj.zjsdk.ad.ZjBannerAdListener() {
            @Override
            public void onZjAdLoaded() {
                heard.add("banner loaded");
            }

            @Override
            public void onZjAdError(ZjAdError error) {
                heard.add("banner error " + error.getErrorMsg());
            }

            @Override
            public void onZjAdShow() {
                heard.add("banner show");
            }

            @Override
            public void onZjAdClicked() {
            }

            @Override
            public void onZjAdClosed() {
            }
        });
        banner.setBannerContainer(container);
        banner.loadAD();
        settle();
        System.out.println("banner heard: " + heard);
        heard.clear();
        interstitial[0] = new ZjInterstitialAd(host, "zj-interstitial-2", listener);
        interstitial[0].loadAd();
        settle();
        System.out.println("interstitial heard: " + heard);
        server.stop(0);
    }

    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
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
