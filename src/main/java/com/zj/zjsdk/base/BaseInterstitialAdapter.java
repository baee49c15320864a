/*
 * Base for interstitial ad adapters. A subclass loads and shows one platform's ad, then reports
 * each event through the protected onZjAd methods, which pass it to the listener given at
 * construction. There are three ways to show the ad: on the adapter's activity, on another
 * activity, or as a popup. The two SDK-side errors go through onZjAdError, so the listener gets
 * them like any platform error.
 */
package com.zj.zjsdk.base;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;

public abstract class BaseInterstitialAdapter extends BaseAdAdapter {
    /** The SDK's own position id; posId is the platform's. */
    public String zjPosId;
    /**
     * Every callback calls this listener directly, so it must not be null.
     */
    private final ZjInterstitialAdListener adListener;

    protected BaseInterstitialAdapter(Activity activity, String posId, ZjInterstitialAdListener adListener) {
        super(activity, posId);
        this.adListener = adListener;
    }

    public abstract void loadAd();

    public abstract void showAd();

    public abstract void showAd(Activity activity);

    public abstract void showAsPopup();

    /**
     * Platforms whose ad can be closed from outside override this.
     */
    public void close() {
    }

    /**
     * Reports a show attempt made before any successful load, with code 999001.
     */
    protected void zjAdNotLoaded() {
        onZjAdError(new ZjAdError(999001, "广告未加载"));
    }

    /**
     * Reports a show attempt on an ad already shown, with code 999002; a new loadAd is needed
     * before it can show again.
     */
    protected void zjAdHasShown() {
        onZjAdError(new ZjAdError(999002, "广告已展示，请重新加载"));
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
