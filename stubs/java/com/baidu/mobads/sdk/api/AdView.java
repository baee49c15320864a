/* Stand-in for the Baidu ad SDK (Baidu Mobile Ads), which cannot be had here. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.LinearLayout;

import com.zj.stub.StubAds;

import org.json.JSONObject;

/** A banner that loads itself once made and is shown once on screen. */
public class AdView extends LinearLayout {
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        StubAds.request(BDAdConfig.started, adPlaceId, reason -> listener.onAdFailed(reason), () -> {
            StubAds.adView(this, "Baidu banner", () -> listener.onAdClick(new JSONObject()),
                    () -> listener.onAdClose(new JSONObject()));
            listener.onAdReady(this);
            StubAds.whenShown(this, () -> listener.onAdShow(new JSONObject()));
        });
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }
}
