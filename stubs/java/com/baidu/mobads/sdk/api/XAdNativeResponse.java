/* Stand-in for the Baidu ad SDK (Baidu Mobile Ads), which cannot be had here. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import com.zj.stub.StubAds;

import java.io.File;

/**
 * A feed ad whose images are the placeholder in stubs/data. A click opens the landing page, which
 * the stand-in closes at once.
 */
public class XAdNativeResponse implements NativeResponse {
    private static final String IMAGE = new File("stubs/data/baidu-ad.png").toURI().toString();
    private final BaiduNativeManager.FeedAdListener feedListener;
    private AdInteractionListener interactionListener;

    XAdNativeResponse(BaiduNativeManager.FeedAdListener feedListener) {
        this.feedListener = feedListener;
    }

    @Override
    public String getTitle() {
        return "Baidu feed ad";
    }

    @Override
    public String getDesc() {
        return "A stand-in for a Baidu feed ad";
    }

    @Override
    public String getImageUrl() {
        return IMAGE;
    }

    @Override
    public String getBaiduLogoUrl() {
        return IMAGE;
    }

    @Override
    public void handleClick(View view) {
        interactionListener.onAdClick();
        StubAds.post(feedListener::onLpClosed);
    }

    @Override
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        this.interactionListener = listener;
        view.setOnClickListener(this::handleClick);
        StubAds.whenShown(view, listener::onADExposed);
    }

    @Override
    public void setAdPrivacyListener(AdPrivacyListener listener) {
    }
}
