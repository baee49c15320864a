/*
 * Starts the Sigmob SDK from a JSON config that holds appId and appKey, and returns whether the
 * start call was made.
 */
package com.zj.zjsdk.sigmob;

import android.content.Context;
import android.util.Log;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.zj.zjsdk.base.BaseSdkInitAdapter;

import org.json.JSONObject;

public final class SigmobSdkInitAdapter extends BaseSdkInitAdapter {
    private static final String TAG = SigmobSdkInitAdapter.class.getSimpleName();

    public SigmobSdkInitAdapter(Context context, JSONObject config) {
        super(context, config);
    }

    @Override
    public final boolean init() {
        // A missing config or context returns false without touching the SDK.
        if (this.config == null || getContext() == null) {
            return false;
        }
        try {
            // getString throws when a key is absent, so a config without appId or appKey lands in
            // the catch block and init returns false.
            String appId = this.config.getString("appId");
            String appKey = this.config.getString("appKey");
            Log.d("main", "ZjSigSdkInitAdapter.objAppId=" + appId);
            if (appId != null) {
                WindAds.sharedAds().startWithOptions(getContext(), new WindAdOptions(appId, appKey, false));
                return true;
            }
        } catch (Exception e) {
            Log.d("main", "ZjSigSdkInitAdapter.e=" + e.toString());
        }
        return false;
    }
}
