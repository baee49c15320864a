/*
 * Wraps a banner from the DSP library behind this library's banner listener. The DSP ad's load,
 * show, click, dismiss and error callbacks are passed through to the base-class events.
 */
package com.zj.zjsdk.zjdsp;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjdsp.ad.ZjDspBannerAd;
import com.zj.zjdsp.ad.ZjDspBannerAdListener;
import com.zj.zjdsp.ad.assist.ZjDspAdError;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.base.BaseBannerAdapter;

public final class DspBannerAdapter extends BaseBannerAdapter implements ZjDspBannerAdListener {
    ZjDspBannerAd dspBannerAd;

    public DspBannerAdapter(Activity activity, String posId, ZjBannerAdListener adListener) {
        // This constructor passes a null container, so loadAD does nothing for as long as the
        // container stays null.
        this(activity, posId, adListener, null);
    }

    public DspBannerAdapter(Activity activity, String posId, ZjBannerAdListener adListener, ViewGroup bannerContainer) {
        super(activity, posId, adListener, bannerContainer);
    }

    @Override
    public final void loadAD() {
        // Without a container no ad is created and no callback fires, so the listener hears
        // nothing. The ad is built once and keeps the container it was created with; later calls
        // only reload it.
        if (this.bannerContainer != null) {
            if (this.dspBannerAd == null) {
                this.dspBannerAd = new ZjDspBannerAd(getActivity(), this.zjPosId, this.posId, this, this.bannerContainer);
            }
            this.dspBannerAd.loadAd();
        }
    }

    @Override
    public final void onBannerAdClicked() {
        super.onZjAdClicked();
    }

    @Override
    public final void onBannerAdDismissed() {
        super.onZjAdClosed();
    }

    @Override
    public final void onBannerAdError(ZjDspAdError zjDspAdError) {
        super.onZjAdError(new ZjAdError(zjDspAdError.getErrorCode(), zjDspAdError.getErrorMsg()));
    }

    @Override
    public final void onBannerAdLoaded() {
        super.onZjAdLoaded();
    }

    @Override
    public final void onBannerAdShow() {
        super.onZjAdShow();
    }
}
