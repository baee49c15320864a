/*
 * Adapts one rewarded video ad from the Sigmob SDK to this library's reward listener. The
 * constructor builds the ad from the position id, the user id and an options map, and registers
 * the adapter as the ad's listener. loadAd starts a load, and showAD plays the ad once the SDK
 * says it is ready. SDK callbacks come back through the listener methods and are passed on as the
 * matching base-class events.
 */
package com.zj.zjsdk.sigmob;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;
import com.zj.zjsdk.adapter.reward.BaseRewardVideoAdapter;

import java.util.HashMap;
import java.util.Map;

public final class SigmobRewardVideoAdapter extends BaseRewardVideoAdapter implements WindRewardedVideoAdListener {
    private WindRewardedVideoAd rewardedVideoAd;

    public SigmobRewardVideoAdapter(Activity activity, String posId, ZjRewardVideoAdListener adListener, boolean preload) {
        super(activity, posId, adListener, preload);
        // The options map carries the user id as text under the key "lance", alongside the user id
        // given to the request itself.
        Map<String, Object> options = new HashMap<>();
        options.put("lance", String.valueOf(this.userId));
        if (this.rewardedVideoAd == null) {
            this.rewardedVideoAd = new WindRewardedVideoAd(getActivity(), new WindRewardAdRequest(posId, this.userId, options));
        }
        this.rewardedVideoAd.setWindRewardedVideoAdListener(this);
    }

    private void loadVideo() {
        this.rewardedVideoAd.loadAd();
    }

    private void showRewardVideo() {
        // If the ad is missing or not yet ready, error code 999001 is reported instead of a show.
        // A show called before the preload callback therefore fails at once rather than waiting.
        if (this.rewardedVideoAd == null || !this.rewardedVideoAd.isReady()) {
            onZjAdError(new ZjAdError(999001, "\u6682\u65e0\u53ef\u7528\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\uff0c\u8bf7\u7b49\u5f85\u7f13\u5b58\u52a0\u8f7d\u6216\u8005\u91cd\u65b0\u5237\u65b0"));
            return;
        }
        this.rewardedVideoAd.show(getActivity(), null);
        // markShown runs once the show has been asked for, whether or not playback then starts.
        super.markShown();
    }

    @Override
    public final void destroy() {
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.destroy();
        }
    }

    @Override
    public final long getExpireTimestamp() {
        return 0;
    }

    @Override
    public final boolean hasShown() {
        return false;
    }

    @Override
    public final void loadAd() {
        this.rewardedVideoAd.loadAd();
    }

    @Override
    public final void onVideoAdClicked(String placementId) {
        onZjAdClick();
    }

    @Override
    public final void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
        // The reward is sent before the close event, and only when the SDK marks the play as
        // complete. When isComplete is false, only the close is sent.
        if (windRewardInfo.isComplete()) {
            onZjAdReward(this.posId);
        }
        onZjAdClose();
    }

    @Override
    public final void onVideoAdLoadError(WindAdError windAdError, String placementId) {
        onZjAdError(new ZjAdError(windAdError.getErrorCode(), windAdError.getMessage()));
    }

    @Override
    public final void onVideoAdLoadSuccess(String placementId) {
        onZjAdVideoCached();
    }

    @Override
    public final void onVideoAdPlayEnd(String placementId) {
        onZjAdVideoComplete();
    }

    @Override
    public final void onVideoAdPlayError(WindAdError windAdError, String placementId) {
        onZjAdError(new ZjAdError(windAdError.getErrorCode(), windAdError.getMessage()));
    }

    @Override
    public final void onVideoAdPlayStart(String placementId) {
        onZjAdShow();
    }

    @Override
    public final void onVideoAdPreLoadFail(String placementId) {
    }

    @Override
    public final void onVideoAdPreLoadSuccess(String placementId) {
        onZjAdLoaded(this.posId);
    }

    @Override
    public final void showAD() {
        showRewardVideo();
    }

    /**
     * The activity passed in is not used; the show always runs on the adapter's own activity.
     */
    @Override
    public final void showAD(Activity activity) {
        showRewardVideo();
    }
}
