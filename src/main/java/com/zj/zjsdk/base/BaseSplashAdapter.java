/*
 * Base for splash ad adapters. A subclass checks or requests the permissions it needs, then either
 * only fetches or fetches and shows in a container. It reports each event through the protected
 * onZjAd methods to the listener given at construction. Unlike the interstitial and feed bases, it
 * reports a dismissal rather than a close.
 */
package com.zj.zjsdk.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSplashAdListener;

public abstract class BaseSplashAdapter extends BaseAdAdapter {
    /** Where the splash shows; set by fetchAndShowIn, and by a subclass's showAd. */
    protected ViewGroup container;
    /**
     * The fetch time limit from the constructor, kept for subclasses.
     */
    protected int fetchTimeOut;
    private final ZjSplashAdListener adListener;

    protected BaseSplashAdapter(Activity activity, ZjSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, posId);
        this.adListener = adListener;
        this.fetchTimeOut = fetchTimeOut;
    }

    public abstract boolean checkAndRequestPermission();

    /**
     * Takes the request code and results of a permission answer and tells whether everything asked
     * for was granted.
     */
    public abstract boolean hasAllPermissionsGranted(int requestCode, int[] grantResults);

    public abstract void showAd(ViewGroup viewGroup);

    /**
     * Subclasses make the request; there is nothing to keep for it here.
     */
    public void fetchAdOnly() {
    }

    /**
     * Only records the container. An override must call super or set container itself, or a later
     * show has nowhere to go.
     */
    public void fetchAndShowIn(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    protected void onZjAdLoaded() {
        adListener.onZjAdLoaded();
    }

    protected void onZjAdShow() {
        adListener.onZjAdShow();
    }

    protected void onZjAdClicked() {
        adListener.onZjAdClicked();
    }

    protected void onZjAdDismissed() {
        adListener.onZjAdDismissed();
    }

    protected void onZjAdError(ZjAdError error) {
        adListener.onZjAdError(error);
    }
}
