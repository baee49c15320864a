/*
 * Builds a platform adapter in loadAd from the position's config entry and keeps it for showAd. If
 * showAd is called before any load has created an adapter, it reports error 999001 to the listener
 * instead of showing. A failed lookup returns early, so an adapter from an earlier load stays and
 * can still be shown.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;

import com.zj.zjsdk.adapter.baidu.BaiduInterstitialAd;
import com.zj.zjsdk.base.BaseInterstitialAdapter;
import com.zj.zjsdk.base.ExtendParamsReceiver;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.zjdsp.DspInterstitialAdapter;

import org.json.JSONObject;

/**
 * An interstitial for one of the SDK's positions, loaded through the platform that the config
 * names.
 */
public class ZjInterstitialAd {
    private final Activity activity;
    private final String posId;
    private final ZjInterstitialAdListener listener;
    private BaseInterstitialAdapter adapter;

    public ZjInterstitialAd(Activity activity, String posId, ZjInterstitialAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        JSONObject ad = ZjSdkConfig.instance().getAd(this.posId);
        String platform = ad == null ? null : ad.optString("platform");
        // BD and ZJ are the only platforms recognized here. The adapter is given the entry's
        // pos_id, not the SDK's position id.
        if ("BD".equals(platform)) {
            this.adapter = new BaiduInterstitialAd(this.activity, ad.optString("pos_id"), this.listener);
        } else if ("ZJ".equals(platform)) {
            this.adapter = new DspInterstitialAdapter(this.activity, ad.optString("pos_id"), this.listener);
        } else {
            this.listener.onZjAdError(ZjSdkConfig.unavailable(this.posId));
            return;
        }
        this.adapter.zjPosId = this.posId;
        // Extend params go only to adapters that implement ExtendParamsReceiver; params is null
        // when the entry lacks that key.
        if (this.adapter instanceof ExtendParamsReceiver) {
            ((ExtendParamsReceiver) this.adapter).setExtendParams(ad.optJSONObject("params"));
        }
        this.adapter.loadAd();
    }

    /**
     * This checks only that an earlier loadAd created an adapter, not that the adapter's own load
     * has finished.
     */
    public void showAd() {
        if (this.adapter == null) {
            this.listener.onZjAdError(new ZjAdError(999001, "广告未加载"));
            return;
        }
        this.adapter.showAd();
    }
}
