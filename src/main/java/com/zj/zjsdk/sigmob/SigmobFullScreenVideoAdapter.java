package com.zj.zjsdk.sigmob;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.base.BaseFullScreenVideoAdapter;

/**
 * Forwards the interstitial ad's callbacks to the base full-screen video adapter events. The
 * adapter registers itself as the listener in the constructor.
 */
public final class SigmobFullScreenVideoAdapter extends BaseFullScreenVideoAdapter implements WindInterstitialAdListener {
    private WindInterstitialAd interstitialAd;
    private boolean shown;

    public SigmobFullScreenVideoAdapter(Activity activity, String posId, ZjFullScreenVideoAdListener adListener) {
        super(activity, posId, adListener);
        // The ad is built with an empty second argument and null options. loadAd reuses this
        // instance until a close destroys it and puts a new one in its place.
        interstitialAd = new WindInterstitialAd(activity, new WindInterstitialAdRequest(posId, "", null));
        interstitialAd.setWindInterstitialAdListener(this);
    }

    private void requestAd() {
        interstitialAd.loadAd();
    }

    @Override
    public final void loadAd() {
        // Reset before each load so that a fresh load starts as not yet shown.
        this.shown = false;
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onInterstitialAdClicked(String placementId) {
        onZjAdClicked();
    }

    @Override
    public final void onInterstitialAdClosed(String placementId) {
        // Listeners hear the close before the ad object is destroyed and replaced by a new one.
        onZjAdClosed();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.interstitialAd = new WindInterstitialAd(getActivity(), new WindInterstitialAdRequest(this.posId, "", null));
        this.interstitialAd.setWindInterstitialAdListener(this);
    }

    @Override
    public final void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
        onZjAdError(new ZjAdError(windAdError.getErrorCode(), windAdError.getMessage() + ": " + placementId));
    }

    @Override
    public final void onInterstitialAdLoadSuccess(String placementId) {
        onZjAdVideoCached();
    }

    @Override
    public final void onInterstitialAdPlayEnd(String placementId) {
        onZjAdVideoComplete();
    }

    @Override
    public final void onInterstitialAdPlayError(WindAdError windAdError, String placementId) {
        onZjAdError(new ZjAdError(windAdError.getErrorCode(), windAdError.getMessage() + ": " + placementId));
    }

    @Override
    public final void onInterstitialAdPlayStart(String placementId) {
        onZjAdShow();
    }

    @Override
    public final void onInterstitialAdPreLoadFail(String placementId) {
        // Preload failures carry no error object, so the fixed code 1001 is used with the text.
        // String.valueOf turns a null text into "null".
        onZjAdError(new ZjAdError(1001, String.valueOf(placementId)));
    }

    @Override
    public final void onInterstitialAdPreLoadSuccess(String placementId) {
        // Loaded is reported on preload success. Load success only reports the video as cached.
        onZjAdLoaded();
    }

    @Override
    public final void showAd() {
        // Only a loaded ad is shown; otherwise not loaded is reported. The flag is set before show
        // is called.
        if (this.interstitialAd != null && this.interstitialAd.isReady()) {
            this.shown = true;
            this.interstitialAd.show(getActivity(), null);
            return;
        }
        zjAdNotLoaded();
    }
}
