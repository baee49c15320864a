package com.zj.zjsdk.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAdListener;

public abstract class BaseBannerAdapter extends BaseAdAdapter {
    /** The SDK's own position id; posId is the platform's. */
    public String zjPosId;
    public ViewGroup bannerContainer;
    private final ZjBannerAdListener adListener;

    protected BaseBannerAdapter(Activity activity, String posId, ZjBannerAdListener adListener, ViewGroup bannerContainer) {
        super(activity, posId);
        this.adListener = adListener;
        this.bannerContainer = bannerContainer;
    }

    public abstract void loadAD();

    /**
     * The platforms here refresh on their own terms, so the interval is not used.
     */
    public void setRefresh(int interval) {
    }

    protected void onZjAdLoaded() {
        adListener.onZjAdLoaded();
    }

    protected void onZjAdError(ZjAdError error) {
        adListener.onZjAdError(error);
    }

    protected void onZjAdShow() {
        adListener.onZjAdShow();
    }

    protected void onZjAdClicked() {
        adListener.onZjAdClicked();
    }

    protected void onZjAdClosed() {
        adListener.onZjAdClosed();
    }
}
