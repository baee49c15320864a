/* Stand-in for the Sigmob ad SDK (WindAd), which cannot be had here. */
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import com.zj.stub.StubAds;

import java.util.HashMap;

/** Its video has no length: shown, it has played to the end. Callers check isReady() first. */
public class WindRewardedVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardedVideoAdListener listener;
    private boolean ready;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.getPlacementId();
        request.answer(error -> listener.onVideoAdLoadError(error, id), () -> {
            ready = true;
            listener.onVideoAdPreLoadSuccess(id);
            listener.onVideoAdLoadSuccess(id);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        String id = request.getPlacementId();
        ready = false;
        StubAds.dialog(activity, "Sigmob reward video", () -> listener.onVideoAdClicked(id),
                () -> listener.onVideoAdClosed(new WindRewardInfo(true), id));
        listener.onVideoAdPlayStart(id);
        listener.onVideoAdPlayEnd(id);
    }

    public void destroy() {
    }
}
