/* Stand-in for the Baidu ad SDK (Baidu Mobile Ads), which cannot be had here. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import com.zj.stub.StubAds;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /** Loads one feed ad. */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        // The parameters argument is ignored here, unlike the Baidu SDK, which sends them with the
        // request.
        StubAds.request(BDAdConfig.started, adPlaceId, reason -> listener.onNativeFail(StubAds.REFUSED, reason),
                () -> listener.onNativeLoad(Collections.<NativeResponse>singletonList(new XAdNativeResponse(listener))));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
