/*
 * Runs ZjSdk initialization, the draw-count call and ad loading against a local stub HTTP server.
 * Results are judged by what the SDK writes to the log, by the server's counters and by the words
 * the ad listener records. A fresh server is started and the log cleared before each test, and the
 * server is stopped after it, so counts and log matches start from nothing.
 */
package com.zj.zjsdk;

import static com.zj.zjsdk.SdkTestSupport.await;
import static com.zj.zjsdk.SdkTestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.zj.stub.StubServer;
import com.zj.zjsdk.ad.AdEvents;
import com.zj.zjsdk.ad.ZjBannerAd;
import com.zj.zjsdk.ad.ZjInterstitialAd;
import com.zj.zjsdk.ad.platform.PlatformInitializer;

import java.util.Arrays;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZjSdkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        ShadowLog.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void initStartsTheConfiguredPlatformsForAKnownTokenOnly() throws Exception {
        // An unknown token yields no config, and then no platform is initialized: no
        // PlatformInitializer message may contain the word init at all.
        ZjSdk.init(app, "no-such-token");
        await(() -> logged("SdkCore", "config not fetched"));
        assertFalse(logged("PlatformInitializer", "init"));

        ZjSdk.setIsDebug(true);
        ZjSdk.init(app, "demo-token", new String[]{"com.example.app"});
        await(() -> logged("PlatformInitializer", "sig init true"));
        assertTrue(logged("PlatformInitializer", "BD init true"));
        assertTrue(logged("SdkCore", "config: {"));
        assertSame(ZjSdkManager.instance(), ZjSdk.sdkManager());

        ShadowLog.clear();
        ZjSdk.initKs(app);
        assertTrue(logged("KsAdSDK", "started with app id ks-app-4004"));
        // Both checks here run without await, so initKs and start log before returning; a config
        // that names only the platform makes its start report false.
        new PlatformInitializer(app, new JSONObject("{\"platform\":\"ks\"}")).start();
        assertTrue(logged("PlatformInitializer", "ks init false"));
    }

    @Test
    public void drawCountIsSignedAndCounted() throws Exception {
        final boolean[] answered = new boolean[2];
        ZjSdk.addDrawCount("app-key", "user-1", "code-9", new ZjSdk.SdkCallback() {
            @Override
            public void onSuccess() {
                answered[0] = true;
            }

            @Override
            public void onFailure() {
                answered[1] = true;
            }
        });
        // The callbacks come after a round trip to the server, so the test waits for either one
        // before checking which it was.
        await(() -> answered[0] || answered[1]);
        assertTrue(answered[0]);
        // The server is new for this test, so one call counts exactly 1 under appKey/userId.
        assertEquals(Integer.valueOf(1), StubServer.draws.get("app-key/user-1"));
    }

    @Test
    public void adsLoadThroughThePlatformTheConfigNames() throws Exception {
        // startSdk starts a server of its own and waits for the SDK to initialize. The server from
        // startServer is therefore stopped first, and the field then holds the new one for
        // stopServer.
        server.stop(0);
        server = SdkTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        AdEvents banner = new AdEvents();
        ZjBannerAd bannerAd = new ZjBannerAd(activity, "zj-banner-1", banner);
        bannerAd.setBannerContainer(container);
        bannerAd.loadAD();
        await(() -> banner.events.contains("loaded"));
        // The loaded banner is added to the container given by setBannerContainer.
        assertEquals(1, container.getChildCount());

        AdEvents interstitial = new AdEvents();
        ZjInterstitialAd interstitialAd = new ZjInterstitialAd(activity, "zj-interstitial-2", interstitial);
        interstitialAd.loadAd();
        await(() -> interstitial.events.contains("loaded"));
        interstitialAd.showAd();
        await(() -> interstitial.events.contains("show"));

        AdEvents unknown = new AdEvents();
        new ZjBannerAd(activity, "zj-no-such-position", unknown).loadAD();
        new ZjInterstitialAd(activity, "zj-banner-3", unknown).loadAd();
        // Both failures are recorded before returning, with no await. An unknown position and a
        // banner position requested as an interstitial each give 999003, in call order.
        assertEquals(Arrays.asList("error:999003", "error:999003"), unknown.events);
    }
}
