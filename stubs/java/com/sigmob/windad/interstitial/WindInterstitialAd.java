/* Stand-in for the Sigmob ad SDK (WindAd), which cannot be had here. */
package com.sigmob.windad.interstitial;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.zj.stub.StubAds;

import java.util.HashMap;

/** Its video has no length: shown, it has played to the end. */
public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public WindInterstitialAd(Activity activity, WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.getPlacementId();
        if (destroyed) {
            listener.onInterstitialAdLoadError(new WindAdError(StubAds.REFUSED, "ad destroyed"), id);
            return;
        }
        request.answer(error -> listener.onInterstitialAdLoadError(error, id), () -> {
            ready = true;
            listener.onInterstitialAdPreLoadSuccess(id);
            listener.onInterstitialAdLoadSuccess(id);
        });
    }

    public void show(Activity activity, HashMap<String, String> options) {
        String id = request.getPlacementId();
        if (!ready) {
            listener.onInterstitialAdPlayError(new WindAdError(StubAds.REFUSED, "ad not loaded"), id);
            return;
        }
        ready = false;
        StubAds.dialog(activity, "Sigmob full-screen video", () -> listener.onInterstitialAdClicked(id),
                () -> listener.onInterstitialAdClosed(id));
        // Play start and end are reported at once while the dialog is still up, and closed waits
        // for the dismiss, whereas a real video ad reports its end only when the video finishes.
        listener.onInterstitialAdPlayStart(id);
        listener.onInterstitialAdPlayEnd(id);
    }

    public boolean isReady() {
        return ready;
    }

    /** Releases the ad: it loads no more. */
    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
