/*
 * Holds the host's settings until loadAD, which looks up the position in ZjSdkConfig and builds
 * the matching adapter. The container and the refresh interval are read only at that moment, so
 * they must be set before loadAD; values set later do not reach the current adapter. Each
 * successful load replaces the previous adapter.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.adapter.baidu.BaiduBannerAd;
import com.zj.zjsdk.base.BaseBannerAdapter;
import com.zj.zjsdk.base.ExtendParamsReceiver;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.zjdsp.DspBannerAdapter;

import org.json.JSONObject;

/**
 * A banner for one of the SDK's positions, loaded through the platform that the config names.
 */
public class ZjBannerAd {
    private final Activity activity;
    private final String posId;
    private final ZjBannerAdListener listener;
    private ViewGroup bannerContainer;
    private int refresh;
    private BaseBannerAdapter adapter;

    public ZjBannerAd(Activity activity, String posId, ZjBannerAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public void loadAD() {
        JSONObject ad = ZjSdkConfig.instance().getAd(this.posId);
        String platform = ad == null ? null : ad.optString("platform");
        // For platform BD or ZJ, the config's pos_id, which is the platform's own id, goes to the
        // new adapter. A missing entry or any other platform reports ZjSdkConfig.unavailable to
        // the listener and leaves the old adapter in place.
        if ("BD".equals(platform)) {
            this.adapter = new BaiduBannerAd(this.activity, ad.optString("pos_id"), this.listener, this.bannerContainer);
        } else if ("ZJ".equals(platform)) {
            this.adapter = new DspBannerAdapter(this.activity, ad.optString("pos_id"), this.listener, this.bannerContainer);
        } else {
            this.listener.onZjAdError(ZjSdkConfig.unavailable(this.posId));
            return;
        }
        this.adapter.zjPosId = this.posId;
        // Only adapters that implement ExtendParamsReceiver get the entry's params object, which
        // is null when the entry has none.
        if (this.adapter instanceof ExtendParamsReceiver) {
            ((ExtendParamsReceiver) this.adapter).setExtendParams(ad.optJSONObject("params"));
        }
        // The interval is passed on before loading; BaseBannerAdapter's default ignores it.
        this.adapter.setRefresh(this.refresh);
        this.adapter.loadAD();
    }
}
