/* Stand-in for the Sigmob ad SDK (WindAd), which cannot be had here. */
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sigmob.windad.WindAdError;
import com.zj.stub.StubAds;

/** The splash is a view in the container; its close mark is the skip button. */
public class WindSplashAD {
    private final Activity activity;
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean loaded;

    public WindSplashAD(Activity activity, WindSplashAdRequest request, WindSplashADListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        request.answer(error -> listener.onSplashAdFailToLoad(error, request.getPlacementId()), () -> {
            loaded = true;
            listener.onSplashAdSuccessLoad();
            if (container != null) {
                showAd(container);
            }
        });
    }

    /** Shows the loaded splash in the container, once. */
    public void showAd(ViewGroup container) {
        if (!loaded) {
            listener.onSplashAdFailToLoad(new WindAdError(StubAds.REFUSED, "ad not loaded"), request.getPlacementId());
            return;
        }
        loaded = false;
        LinearLayout splash = StubAds.adView(new LinearLayout(activity), "Sigmob splash",
                listener::onSplashAdClicked, listener::onSplashClosed);
        StubAds.whenShown(splash, listener::onSplashAdSuccessPresent);
        container.addView(splash);
    }
}
