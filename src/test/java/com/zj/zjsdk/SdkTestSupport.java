package com.zj.zjsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLog;

public final class SdkTestSupport {

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the SDK's HTTP requests to finish, then runs what they posted. */
    public static void awaitRequests() throws InterruptedException {
        final ThreadPoolExecutor executor = (ThreadPoolExecutor) ZjSdk.getThreadPoolExecutor();
        do {
            await(() -> executor.getCompletedTaskCount() == executor.getTaskCount());
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.getCompletedTaskCount() != executor.getTaskCount());
    }

    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Records what an ad's listener hears, in order. */
    public static final class Events implements ZjBannerAdListener, ZjInterstitialAdListener, ZjNativeExpressAdListener {
        public final List<String> heard = new ArrayList<>();

        @Override
        public void onZjAdLoaded() {
            heard.add("loaded");
        }

        @Override
        public void onZjAdError(ZjAdError error) {
            heard.add("error " + error.getErrorCode());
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
    }
}
