package com.zj.zjsdk.base;

import android.content.Context;

import org.json.JSONObject;

/**
 * Starts one platform's SDK with its entry of the SDK config.
 */
public abstract class BaseSdkInitAdapter {
    private final Context context;
    protected JSONObject config;

    protected BaseSdkInitAdapter(Context context, JSONObject config) {
        this.context = context;
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    /**
     * @return whether the platform's SDK was started
     */
    public abstract boolean init();
}
