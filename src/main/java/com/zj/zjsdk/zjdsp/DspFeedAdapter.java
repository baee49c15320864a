/*
 * Loads one native express ad from the DSP feed provider and places its rendered view in the
 * container. loadAd creates the provider once, clears the container and asks for one ad. The load
 * callback takes the first ad, registers this adapter as its listener and renders it, and the
 * render callback adds the view. Errors from loading, rendering or the ad itself all go to the
 * same error event.
 */
package com.zj.zjsdk.zjdsp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zj.zjdsp.ad.ZjDspFeedAd;
import com.zj.zjdsp.ad.ZjDspFeedAdListener;
import com.zj.zjdsp.ad.ZjDspFeedAdProvider;
import com.zj.zjdsp.ad.assist.ZjDspAdError;
import com.zj.zjdsp.ad.assist.ZjDspSize;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.base.BaseNativeExpressAdapter;

import java.util.List;

public final class DspFeedAdapter extends BaseNativeExpressAdapter implements ZjDspFeedAdListener,
        ZjDspFeedAdProvider.FeedAdProviderListener {
    ZjDspFeedAdProvider feedAdProvider;

    public DspFeedAdapter(Activity activity, String posId, ZjNativeExpressAdListener adListener, ViewGroup container) {
        super(activity, posId, adListener, container);
    }

    private void clearContainer() {
        if (this.container != null && this.container.getChildCount() > 0) {
            this.container.removeAllViews();
        }
    }

    @Override
    public final void loadAd() {
        if (this.feedAdProvider == null) {
            this.feedAdProvider = new ZjDspFeedAdProvider(getActivity(), this.zjPosId, this.posId, this);
            // The size is read only here, when the provider is first built. An unset size becomes
            // 0 by 0, and later setSize calls do not reach the existing provider.
            if (this.size == null) {
                this.size = new ZjSize(0, 0);
            }
            this.feedAdProvider.setAdSize(new ZjDspSize(this.size.getWidth(), this.size.getHeight()));
        }
        // Views from earlier loads are removed first, so an old ad view is not left beside the new
        // one.
        clearContainer();
        this.feedAdProvider.loadAd(1);
    }

    @Override
    public final void onFeedAdClicked(ZjDspFeedAd zjDspFeedAd) {
        onZjAdClicked();
    }

    @Override
    public final void onFeedAdDismissed(ZjDspFeedAd zjDspFeedAd) {
        onZjAdClosed();
    }

    @Override
    public final void onFeedAdError(ZjDspFeedAd zjDspFeedAd, ZjDspAdError zjDspAdError) {
        onZjAdError(new ZjAdError(zjDspAdError.getErrorCode(), zjDspAdError.getErrorMsg()));
    }

    @Override
    public final void onFeedAdLoadFailed(ZjDspAdError zjDspAdError) {
        onZjAdError(new ZjAdError(zjDspAdError.getErrorCode(), zjDspAdError.getErrorMsg()));
    }

    @Override
    public final void onFeedAdLoaded(List<ZjDspFeedAd> list) {
        // A null or empty list raises no event at all, neither loaded nor error.
        if (list != null && list.size() != 0) {
            onZjAdLoaded();
            ZjDspFeedAd zjDspFeedAd = list.get(0);
            zjDspFeedAd.setAdListener(this);
            zjDspFeedAd.render();
        }
    }

    @Override
    public final void onFeedAdRenderFail(ZjDspFeedAd zjDspFeedAd, ZjDspAdError zjDspAdError) {
        onZjAdError(new ZjAdError(zjDspAdError.getErrorCode(), zjDspAdError.getErrorMsg()));
    }

    @Override
    public final void onFeedAdRenderSucceed(ZjDspFeedAd zjDspFeedAd, View view) {
        // The 50-pixel top padding is set on the view passed in, while the view added to the
        // container is the one returned by getAdView.
        view.setPadding(0, 50, 0, 0);
        this.container.addView(zjDspFeedAd.getAdView());
    }

    @Override
    public final void onFeedAdShow(ZjDspFeedAd zjDspFeedAd) {
        onZjAdShow();
    }

    @Override
    public final void setSize(ZjSize size) {
        super.setSize(size);
    }
}
