/* Stand-in for the maker's DSP ad SDK (ZjDsp), which cannot be had here. */
package com.zj.zjdsp.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zj.stub.StubAds;
import com.zj.zjdsp.ad.assist.ZjDspAdError;

public class ZjDspBannerAd {
    private final Activity activity;
    private final String posId;
    private final ZjDspBannerAdListener listener;
    private final ViewGroup container;

    public ZjDspBannerAd(Activity activity, String zjPosId, String posId, ZjDspBannerAdListener listener, ViewGroup container) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.container = container;
    }

    /** Each load puts a new banner in the container in place of the last. */
    public void loadAd() {
        StubAds.request(true, posId, reason -> listener.onBannerAdError(new ZjDspAdError(StubAds.REFUSED, reason)), () -> {
            listener.onBannerAdLoaded();
            LinearLayout banner = StubAds.adView(new LinearLayout(activity), "DSP banner",
                    listener::onBannerAdClicked, listener::onBannerAdDismissed);
            StubAds.whenShown(banner, listener::onBannerAdShow);
            container.removeAllViews();
            container.addView(banner);
        });
    }
}
