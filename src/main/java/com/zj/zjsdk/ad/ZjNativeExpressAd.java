/*
 * Chooses an adapter for the position in loadAd and lets it fill the container given at
 * construction. Unlike the banner and the interstitial, it passes no extend params and has no show
 * step, so loadAd is the only call the host makes.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.adapter.baidu.BaiduNativeExpressAd;
import com.zj.zjsdk.base.BaseNativeExpressAdapter;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.zjdsp.DspFeedAdapter;

import org.json.JSONObject;

/**
 * A native express (feed) ad for one of the SDK's positions, shown in the container given, loaded
 * through the platform that the config names.
 */
public class ZjNativeExpressAd {
    private final Activity activity;
    private final String posId;
    private final ZjNativeExpressAdListener listener;
    private final ViewGroup container;
    private BaseNativeExpressAdapter adapter;

    public ZjNativeExpressAd(Activity activity, String posId, ZjNativeExpressAdListener listener, ViewGroup container) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.container = container;
    }

    public void loadAd() {
        JSONObject ad = ZjSdkConfig.instance().getAd(this.posId);
        String platform = ad == null ? null : ad.optString("platform");
        // For BD or ZJ, an adapter is built with the entry's pos_id. With no entry or any other
        // platform, the listener gets ZjSdkConfig.unavailable and no adapter is kept.
        if ("BD".equals(platform)) {
            this.adapter = new BaiduNativeExpressAd(this.activity, ad.optString("pos_id"), this.listener, this.container);
        } else if ("ZJ".equals(platform)) {
            this.adapter = new DspFeedAdapter(this.activity, ad.optString("pos_id"), this.listener, this.container);
        } else {
            this.listener.onZjAdError(ZjSdkConfig.unavailable(this.posId));
            return;
        }
        // The adapter is constructed with the platform's id, so the SDK's own position id is set
        // here separately.
        this.adapter.zjPosId = this.posId;
        this.adapter.loadAd();
    }
}
