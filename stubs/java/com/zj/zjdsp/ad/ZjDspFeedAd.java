/* Stand-in for the maker's DSP ad SDK (ZjDsp), which cannot be had here. */
package com.zj.zjdsp.ad;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.zj.stub.StubAds;

/** Rendered, its view is shown once the caller puts it on screen; the close mark dismisses it. */
public class ZjDspFeedAd {
    private final Activity activity;
    private ZjDspFeedAdListener listener;
    private View adView;

    ZjDspFeedAd(Activity activity) {
        this.activity = activity;
    }

    public void setAdListener(ZjDspFeedAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        adView = StubAds.adView(new LinearLayout(activity), "DSP feed ad",
                () -> listener.onFeedAdClicked(this), () -> listener.onFeedAdDismissed(this));
        StubAds.whenShown(adView, () -> listener.onFeedAdShow(this));
        listener.onFeedAdRenderSucceed(this, adView);
    }

    public View getAdView() {
        return adView;
    }
}
