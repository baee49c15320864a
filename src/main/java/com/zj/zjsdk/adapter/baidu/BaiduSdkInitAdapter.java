/*
 * Initialises the Baidu ads SDK from the app id in the adapter's JSON config and returns whether
 * that succeeded without an exception.
 */
package com.zj.zjsdk.adapter.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.zj.zjsdk.base.BaseSdkInitAdapter;

import org.json.JSONObject;

/**
 * 初始化SDK适配器类
 */
public final class BaiduSdkInitAdapter extends BaseSdkInitAdapter {
    private static final String TAG = BaiduSdkInitAdapter.class.getSimpleName();

    public BaiduSdkInitAdapter(Context context, JSONObject config) {
        super(context, config);
    }


    @Override
    public final boolean init() {
        // 检查初始化参数
        if (this.config == null || this.getContext() == null) {
            // A missing config or context returns false without touching the SDK.
            return false;
        }
        try {
            // getString throws JSONException when appId is absent; the catch logs it and init
            // returns false.
            String appId = this.config.getString("appId");
            Log.d("main", "ZjBdSdkInitAdapter.objAppId=" + appId);
            // Both download-dialog settings are passed as 0 before the config is built against the
            // context and initialised.
            new BDAdConfig.Builder()
                    .setAppsid(appId)
                    .setDialogParams(new BDDialogParams.Builder()
                            .setDlDialogType(0)
                            .setDlDialogAnimStyle(0)
                            .build())
                    .build(getContext()).init();
            return true;
        } catch (Exception e) {
            Log.d("main", "ZjBdSdkInitAdapter.e=" + e.toString());
            return false;
        }

    }
}
