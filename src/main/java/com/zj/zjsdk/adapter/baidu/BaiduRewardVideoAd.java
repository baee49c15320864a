/*
 * Adapts Baidu's RewardVideoAd to the adapter's reward-video events. The constructor creates the
 * SDK ad once with the preload flag and this class as listener, loadAd requests it again, and
 * showAD plays it only while the loaded flag is set. The SDK's load and video-cached callbacks set
 * loaded, and loadAd and each show clear it, so each load allows one show.
 */
package com.zj.zjsdk.adapter.baidu;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;
import com.zj.zjsdk.adapter.reward.BaseRewardVideoAdapter;

public final class BaiduRewardVideoAd extends BaseRewardVideoAdapter implements RewardVideoAd.RewardVideoAdListener {
    private com.baidu.mobads.sdk.api.RewardVideoAd rewardVideoAd;
    private boolean loaded = false;

    public BaiduRewardVideoAd(Activity activity, String posId, ZjRewardVideoAdListener adListener, boolean preload) {
        super(activity, posId, adListener, preload);
        // The same SDK object is reused for every later load, since loadAd only calls load on it.
        rewardVideoAd = new RewardVideoAd(activity, posId, this, preload);
    }

    @Override
    public final void loadAd() {
        loaded = false;
        rewardVideoAd.load();
    }

    private boolean isAdReady() {
        if (!loaded || rewardVideoAd == null) {
            // Showing before a load has finished reports error 999001 instead of throwing, and
            // showAD then skips the SDK call.
            onZjAdError(new ZjAdError(999001, "成功加载广告后再进行广告展示！"));
            return false;
        }
        return true;
    }

    @Override
    public final void showAD() {
        if (isAdReady()) {
            rewardVideoAd.show();
            // A shown ad is used up: another show needs a new load.
            loaded = false;
        }
    }

    @Override
    public final void showAD(Activity activity) {
        showAD();
    }

    @Override
    public final boolean hasShown() {
        // Always false: the loaded flag, not this method, guards against a second show.
        return false;
    }

    @Override
    public final long getExpireTimestamp() {
        return getAdInfo().expireTimestamp;
    }

    @Override
    public final void destroy() {

    }

    @Override
    public final void onAdLoaded() {
        loaded = true;
        onZjAdLoaded(posId);
    }

    @Override
    public final void onAdShow() {
        super.onZjAdShow();
    }

    @Override
    public final void onAdClick() {
        super.onZjAdClick();
    }

    @Override
    public final void onAdClose(float progress) {
        // The progress value is dropped, and closing and skipping both report the same closed
        // event.
        super.onZjAdClose();
    }

    @Override
    public final void onAdFailed(String reason) {
        super.onZjAdError(new ZjAdError(10000, reason));
    }

    @Override
    public final void onVideoDownloadSuccess() {
        // Caching the video also sets loaded, so either this callback or onAdLoaded enables a
        // show.
        loaded = true;
        super.onZjAdVideoCached();
    }

    @Override
    public final void onVideoDownloadFailed() {
        super.onZjAdError(new ZjAdError(10000, "视频缓存失败，请重新加载"));
    }

    @Override
    public final void playCompletion() {
        super.onZjAdVideoComplete();
    }

    @Override
    public final void onAdSkip(float progress) {
        onZjAdClose();
    }

    @Override
    public final void onRewardVerify(boolean rewardVerify) {
        // The reward is reported only when the SDK verified it.
        if (rewardVerify) {
            super.onZjAdReward(posId);
        }
    }
}
