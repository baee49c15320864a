/*
 * Loads batches of DSP feed full video ads and hands them to the listener wrapped as
 * ZjExpressFeedFullVideoAd objects. A loading flag lets only one request run at a time. It is set
 * when a load starts and cleared in both the success and failure callbacks. The provider is
 * created on the first load with the view size and reused after that.
 */
package com.zj.zjsdk.zjdsp;

import android.app.Activity;

import com.zj.zjdsp.ad.ZjDspFeedFullVideoAd;
import com.zj.zjdsp.ad.ZjDspFeedFullVideoAdProvider;
import com.zj.zjdsp.ad.assist.ZjDspAdError;
import com.zj.zjdsp.ad.assist.ZjDspSize;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoAd;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;
import com.zj.zjsdk.base.express.BaseFeedFullVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DspFeedFullVideoAdapter extends BaseFeedFullVideoAdapter implements ZjDspFeedFullVideoAdProvider.FeedFullVideoAdProviderListener {
    private ZjDspFeedFullVideoAdProvider feedFullVideoProvider;
    private boolean loading = false;

    public DspFeedFullVideoAdapter(Activity activity, String posId, ZjSize viewSize, ZjExpressFeedFullVideoListener adListener) {
        super(activity, posId, viewSize, adListener);
    }

    private void requestAds(int count) {
        this.loading = true;
        if (this.feedFullVideoProvider == null) {
            this.feedFullVideoProvider = new ZjDspFeedFullVideoAdProvider(getActivity(), this.zjPosId, this.posId, this);
            this.feedFullVideoProvider.setAdSize(new ZjDspSize(this.viewSize.getWidth(), this.viewSize.getHeight()));
        }
        this.feedFullVideoProvider.loadAd(count);
    }

    @Override
    public final void loadAd() {
        // With no count given, one ad is requested.
        loadAd(1);
    }

    @Override
    public final void loadAd(int count) {
        // A call made while a request is still running is ignored and raises no event. For
        // example, loadAd(3) followed at once by loadAd(1) sends only the request for three.
        if (!this.loading) {
            this.loading = true;
            if (this.feedFullVideoProvider == null) {
                this.feedFullVideoProvider = new ZjDspFeedFullVideoAdProvider(getActivity(), this.zjPosId, this.posId, this);
                // viewSize is read only here, so it must be set before the first load runs. Size
                // changes made after that do not reach the provider.
                this.feedFullVideoProvider.setAdSize(new ZjDspSize(this.viewSize.getWidth(), this.viewSize.getHeight()));
            }
            this.feedFullVideoProvider.loadAd(count);
        }
    }

    @Override
    public final void onFeedAdLoadFailed(ZjDspAdError zjDspAdError) {
        // Cleared before notifying the listener, so a loadAd made from inside this callback runs.
        this.loading = false;
        if (this.adListener != null) {
            this.adListener.onZjAdError(new ZjAdError(zjDspAdError.getErrorCode(), zjDspAdError.getErrorMsg()));
        }
    }

    @Override
    public final void onFeedAdLoaded(List<ZjDspFeedFullVideoAd> list) {
        List<ZjExpressFeedFullVideoAd> adList = new ArrayList<>();
        // A null or empty result is still reported as a load, with an empty list, not as an error.
        if (list != null && !list.isEmpty()) {
            for (ZjDspFeedFullVideoAd dspAd : list) {
                adList.add(new DspFeedFullVideoAdWrapper(dspAd));
            }
        }
        // Same ordering as the error path: a reload started from inside onZjFeedFullVideoLoad runs.
        this.loading = false;
        if (this.adListener != null) {
            this.adListener.onZjFeedFullVideoLoad(adList);
        }
    }
}
