/* Stand-in for the maker's DSP ad SDK (ZjDsp), which cannot be had here. */
package com.zj.zjdsp.ad;

import android.app.Activity;

import com.zj.stub.StubAds;
import com.zj.zjdsp.ad.assist.ZjDspAdError;
import com.zj.zjdsp.ad.assist.ZjDspSize;

import java.util.ArrayList;
import java.util.List;

public class ZjDspFeedAdProvider {
    private final Activity activity;
    private final String posId;
    private final FeedAdProviderListener listener;

    public ZjDspFeedAdProvider(Activity activity, String zjPosId, String posId, FeedAdProviderListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /** The stand-in's views take the size their container gives them. */
    public void setAdSize(ZjDspSize size) {
    }

    public void loadAd(int count) {
        StubAds.request(true, posId, reason -> listener.onFeedAdLoadFailed(new ZjDspAdError(StubAds.REFUSED, reason)), () -> {
            List<ZjDspFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new ZjDspFeedAd(activity));
            }
            listener.onFeedAdLoaded(ads);
        });
    }

    public interface FeedAdProviderListener {
        void onFeedAdLoaded(List<ZjDspFeedAd> ads);

        void onFeedAdLoadFailed(ZjDspAdError error);
    }
}
