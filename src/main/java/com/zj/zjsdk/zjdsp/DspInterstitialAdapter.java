/*
 * Adapts a DSP interstitial ad to this library's interstitial listener and allows one show per
 * load. The ad object is created on the first load or close and kept for later loads. A shown flag
 * is cleared by loadAd and set by any of the three show methods. Once set, a further show reports
 * already shown until the next load. DSP callbacks pass through to the matching base-class events.
 */
package com.zj.zjsdk.zjdsp;

import android.app.Activity;

import com.zj.zjdsp.ad.ZjDspInterstitialAd;
import com.zj.zjdsp.ad.ZjDspInterstitialAdListener;
import com.zj.zjdsp.ad.assist.ZjDspAdError;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAdapter;

public class DspInterstitialAdapter extends BaseInterstitialAdapter implements ZjDspInterstitialAdListener {
    private static final String TAG = DspInterstitialAdapter.class.getSimpleName();
    private ZjDspInterstitialAd dspInterstitialAd;
    private boolean shown;

    public DspInterstitialAdapter(Activity activity, String posId, ZjInterstitialAdListener adListener) {
        super(activity, posId, adListener);
    }

    /**
     * Creates the ad on first use and returns that same object afterwards, so the result is never
     * null.
     */
    private ZjDspInterstitialAd getOrCreateAd() {
        if (this.dspInterstitialAd == null) {
            this.dspInterstitialAd = new ZjDspInterstitialAd(getActivity(), this, this.zjPosId, this.posId);
        }
        return this.dspInterstitialAd;
    }

    @Override
    public void close() {
        // Closing before any load builds a new ad object just to close it.
        if (getOrCreateAd() != null) {
            this.dspInterstitialAd.close();
        } else {
            zjAdNotLoaded();
        }
    }

    @Override
    public void loadAd() {
        getOrCreateAd().loadAd();
        // Reset after the request is started. A show before any load reports not loaded; one
        // attempted before loading completes is not blocked here.
        this.shown = false;
    }

    @Override
    public void onInterstitialAdClicked() {
        onZjAdClicked();
    }

    @Override
    public void onInterstitialAdClosed() {
        onZjAdClosed();
    }

    @Override
    public void onInterstitialAdError(ZjDspAdError zjDspAdError) {
        onZjAdError(new ZjAdError(zjDspAdError.getErrorCode(), zjDspAdError.getErrorMsg()));
    }

    @Override
    public void onInterstitialAdLoaded() {
        onZjAdLoaded();
    }

    @Override
    public void onInterstitialAdShow() {
        onZjAdShow();
    }

    @Override
    public void showAd() {
        // The three show methods share this check: with no ad object they report not loaded, after
        // a show they report already shown, and otherwise they show the ad and set the flag. For
        // example, a load followed by showAd and then showAsPopup shows once and reports already
        // shown the second time.
        if (this.dspInterstitialAd != null) {
            if (this.shown) {
                zjAdHasShown();
                return;
            } else {
                this.dspInterstitialAd.showAd();
                this.shown = true;
                return;
            }
        }
        zjAdNotLoaded();
    }

    @Override
    public void showAd(Activity activity) {
        if (this.dspInterstitialAd != null) {
            if (this.shown) {
                zjAdHasShown();
                return;
            } else {
                this.dspInterstitialAd.showAd(activity);
                this.shown = true;
                return;
            }
        }
        zjAdNotLoaded();
    }

    @Override
    public void showAsPopup() {
        if (this.dspInterstitialAd != null) {
            if (this.shown) {
                zjAdHasShown();
                return;
            } else {
                this.dspInterstitialAd.showAsPopup();
                this.shown = true;
                return;
            }
        }
        zjAdNotLoaded();
    }
}
