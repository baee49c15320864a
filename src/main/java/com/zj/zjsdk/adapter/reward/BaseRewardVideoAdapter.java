/*
 * A base for reward video adapters. Subclasses implement loading, showing, expiry and cleanup, and
 * report back through the protected onZjAd methods, each of which forwards to the host's listener
 * unchanged. It also keeps a shown flag, which subclasses set with markShown and callers read with
 * hasShown, and one AdInfo object for the adapter's lifetime.
 */
package com.zj.zjsdk.adapter.reward;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;
import com.zj.zjsdk.base.BaseAdAdapter;

/**
 * The preload flag is the platform's business: adapters pass it on to their SDK.
 */
public abstract class BaseRewardVideoAdapter extends BaseAdAdapter {
    /**
     * Public and never set by this class, so it stays null unless a caller assigns it.
     */
    public String userId;
    private final ZjRewardVideoAdListener adListener;
    /**
     * Created once per adapter, so getAdInfo returns the same object on every call.
     */
    private final AdInfo adInfo = new AdInfo();
    /**
     * Starts false and, in this class, only markShown sets it; nothing here resets it.
     */
    private boolean shown;

    protected BaseRewardVideoAdapter(Activity activity, String posId, ZjRewardVideoAdListener adListener, boolean preload) {
        super(activity, posId);
        this.adListener = adListener;
    }

    public abstract void loadAd();

    public abstract void showAD();

    public abstract void showAD(Activity activity);

    public abstract long getExpireTimestamp();

    public abstract void destroy();

    public boolean hasShown() {
        return shown;
    }

    protected void markShown() {
        shown = true;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    protected void onZjAdLoaded(String id) {
        adListener.onZjAdLoaded(id);
    }

    protected void onZjAdVideoCached() {
        adListener.onZjAdVideoCached();
    }

    protected void onZjAdShow() {
        adListener.onZjAdShow();
    }

    protected void onZjAdClick() {
        adListener.onZjAdClick();
    }

    protected void onZjAdVideoComplete() {
        adListener.onZjAdVideoComplete();
    }

    protected void onZjAdReward(String id) {
        adListener.onZjAdReward(id);
    }

    protected void onZjAdClose() {
        adListener.onZjAdClose();
    }

    protected void onZjAdError(ZjAdError error) {
        adListener.onZjAdError(error);
    }

    /**
     * What is known of the loaded ad; expireTimestamp is 0 while no platform reports one.
     */
    public static final class AdInfo {
        public long expireTimestamp;
    }
}
