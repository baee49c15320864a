/*
 * A base for full screen video adapters. Subclasses load and show the ad and report back through
 * the protected onZjAd methods, which forward each event unchanged to the host's listener.
 * zjAdNotLoaded reports error 999001 through the same path; ZjInterstitialAd.showAd uses the same
 * code and message when it has no adapter.
 */
package com.zj.zjsdk.base;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;

public abstract class BaseFullScreenVideoAdapter extends BaseAdAdapter {
    private final ZjFullScreenVideoAdListener adListener;

    protected BaseFullScreenVideoAdapter(Activity activity, String posId, ZjFullScreenVideoAdListener adListener) {
        super(activity, posId);
        this.adListener = adListener;
    }

    public abstract void loadAd();

    public abstract void showAd();

    protected void zjAdNotLoaded() {
        onZjAdError(new ZjAdError(999001, "广告未加载"));
    }

    protected void onZjAdLoaded() {
        adListener.onZjAdLoaded();
    }

    protected void onZjAdVideoCached() {
        adListener.onZjAdVideoCached();
    }

    protected void onZjAdShow() {
        adListener.onZjAdShow();
    }

    protected void onZjAdClicked() {
        adListener.onZjAdClicked();
    }

    protected void onZjAdVideoComplete() {
        adListener.onZjAdVideoComplete();
    }

    protected void onZjAdClosed() {
        adListener.onZjAdClosed();
    }

    protected void onZjAdError(ZjAdError error) {
        adListener.onZjAdError(error);
    }
}
