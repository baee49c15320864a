/* Stand-in for the maker's DSP ad SDK (ZjDsp), which cannot be had here. */
package com.zj.zjdsp.ad;

import android.app.Activity;
import android.app.Dialog;

import com.zj.stub.StubAds;
import com.zj.zjdsp.ad.assist.ZjDspAdError;

public class ZjDspInterstitialAd {
    private final Activity activity;
    private final ZjDspInterstitialAdListener listener;
    private final String posId;
    private boolean loaded;
    private Dialog dialog;

    public ZjDspInterstitialAd(Activity activity, ZjDspInterstitialAdListener listener, String zjPosId, String posId) {
        this.activity = activity;
        this.listener = listener;
        this.posId = posId;
    }

    public void loadAd() {
        StubAds.request(true, posId, reason -> listener.onInterstitialAdError(new ZjDspAdError(StubAds.REFUSED, reason)), () -> {
            loaded = true;
            listener.onInterstitialAdLoaded();
        });
    }

    public void showAd() {
        showAd(activity);
    }

    /** The stand-in's interstitial is a dialog either way. */
    public void showAsPopup() {
        showAd(activity);
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            listener.onInterstitialAdError(new ZjDspAdError(StubAds.REFUSED, "ad not loaded"));
            return;
        }
        loaded = false;
        dialog = StubAds.dialog(activity, "DSP interstitial", listener::onInterstitialAdClicked,
                listener::onInterstitialAdClosed);
        listener.onInterstitialAdShow();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
