/*
 * Base for native express ad adapters. A subclass loads one platform's ad into container, using
 * size if set, and reports each event through the protected onZjAd methods, which forward it to
 * the listener given at construction.
 */
package com.zj.zjsdk.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.ad.ZjSize;

public abstract class BaseNativeExpressAdapter extends BaseAdAdapter {
    /** The SDK's own position id; posId is the platform's. */
    public String zjPosId;
    /**
     * Null until setSize is called; the constructor does not set it.
     */
    public ZjSize size;
    /**
     * Set at construction; public, so it can be replaced before loadAd.
     */
    public ViewGroup container;
    /**
     * Each onZjAd method calls this listener directly, so it must not be null.
     */
    private final ZjNativeExpressAdListener adListener;

    protected BaseNativeExpressAdapter(Activity activity, String posId, ZjNativeExpressAdListener adListener, ViewGroup container) {
        super(activity, posId);
        this.adListener = adListener;
        this.container = container;
    }

    public abstract void loadAd();

    public void setSize(ZjSize size) {
        this.size = size;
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
