/* Stand-in for the maker's DSP ad SDK (ZjDsp), which cannot be had here. */
package com.zj.zjdsp.ad;

import android.app.Activity;
import android.view.View;

import com.zj.stub.StubAds;

/** Rendered, its view is shown once the caller puts it on screen. */
public class ZjDspFeedFullVideoAd {
    private final Activity activity;
    private ZjDspFeedFullVideoAdListener listener;
    private View adView;

    ZjDspFeedFullVideoAd(Activity activity) {
        this.activity = activity;
    }

    public void setAdListener(ZjDspFeedFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        adView = StubAds.text(activity, "DSP feed full video", () -> listener.onAdClicked(adView, 1));
        StubAds.whenShown(adView, () -> listener.onAdShow(adView));
        listener.onRenderSuccess(adView, -1, -1);
    }

    public View getAdView() {
        return adView;
    }
}
