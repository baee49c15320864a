package com.zj.zjsdk.adapter.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.zj.zjsdk.adapter.sdk.SdkAdapter;
import com.zj.zjsdk.base.SdkInitAdapter;

import org.json.JSONObject;

/**
 * 初始化SDK适配器类
 */
public final class BaiduSdkInitAdapter extends SdkInitAdapter {
    private static final String TAG = SdkAdapter.class.getSimpleName();

    public BaiduSdkInitAdapter(Context ctx, JSONObject adObj) {
        super(ctx, adObj);
    }


    @Override
    public final boolean initSdk() {
        // 检查初始化参数
        if (this.adConfig == null || this.getContext() == null) {
            return false;
        }
        try {
            // getString throws when "appId" is missing. The catch below turns that, and any SDK
            // init failure, into false.
            String objAppId = this.adConfig.getString("appId");
            Log.d("main", "ZjBdSdkInitAdapter.objAppId=" + objAppId);
            new BDAdConfig.Builder()
                    .setAppsid(objAppId)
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
