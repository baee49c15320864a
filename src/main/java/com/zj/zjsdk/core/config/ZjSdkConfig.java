package com.zj.zjsdk.core.config;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.registry.PlatformRegistry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The config fetched from the SDK server for the app's token: its platforms and its ad positions.
 */
public class ZjSdkConfig {
    private static final ZjSdkConfig INSTANCE = new ZjSdkConfig();

    private JSONObject config;

    public static ZjSdkConfig instance() {
        return INSTANCE;
    }

    public synchronized void setConfig(JSONObject config) {
        this.config = config;
    }

    public synchronized JSONArray getPlatforms() {
        return this.config == null ? null : this.config.optJSONArray("platforms");
    }

    /**
     * The ad position (its "platform", that platform's "pos_id" and any extend "params"), or null
     * when the position is unknown or its platform is not supported.
     */
    public synchronized JSONObject getAd(String zjPosId) {
        JSONObject ads = this.config == null ? null : this.config.optJSONObject("ads");
        JSONObject ad = ads == null ? null : ads.optJSONObject(zjPosId);
        if (ad == null || !PlatformRegistry.INSTANCE.supportedPlatforms.contains(ad.optString("platform"))) {
            return null;
        }
        return ad;
    }

    /**
     * The error an ad gets when its position has no usable entry in the config.
     */
    public static ZjAdError unavailable(String zjPosId) {
        return new ZjAdError(999003, "广告位不可用: " + zjPosId);
    }
}
