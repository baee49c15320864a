/*
 * start picks a path from the entry's platform string, matched case-sensitively. BD and sig go
 * through a BaseSdkInitAdapter, ks is built into an SdkConfig from appId and initialized in place,
 * and anything else is only logged. Each path that runs an init logs the platform together with
 * that init's result.
 */
package com.zj.zjsdk.ad.platform;

import android.content.Context;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.zj.zjsdk.adapter.baidu.BaiduSdkInitAdapter;
import com.zj.zjsdk.base.BaseSdkInitAdapter;
import com.zj.zjsdk.sigmob.SigmobSdkInitAdapter;

import org.json.JSONObject;

/**
 * Initializes one platform entry of the fetched config through that platform's init adapter, or
 * for Kuaishou through its SDK directly.
 */
public class PlatformInitializer {
    private static final String TAG = PlatformInitializer.class.getSimpleName();
    private final Context context;
    private final JSONObject entry;

    public PlatformInitializer(Context context, JSONObject entry) {
        this.context = context;
        this.entry = entry;
    }

    public void start() {
        // optString returns an empty string when platform is missing, which falls through to the
        // last branch.
        String platform = this.entry.optString("platform");
        BaseSdkInitAdapter adapter;
        if ("BD".equals(platform)) {
            adapter = new BaiduSdkInitAdapter(this.context, this.entry);
        } else if ("sig".equals(platform)) {
            adapter = new SigmobSdkInitAdapter(this.context, this.entry);
        } else if ("ks".equals(platform)) {
            SdkConfig config = new SdkConfig.Builder().appId(this.entry.optString("appId")).build();
            Log.i(TAG, platform + " init " + KsAdSDK.init(this.context, config));
            return;
        } else {
            Log.i(TAG, platform + " has no init adapter");
            return;
        }
        Log.i(TAG, platform + " init " + adapter.init());
    }
}
