package com.zj.zjsdk.base;

import android.app.Activity;

import org.json.JSONObject;

/**
 * What every ad adapter holds: its activity, the platform's position id and the extend params.
 */
public abstract class BaseAdAdapter {
    private final Activity activity;
    protected String posId;
    protected JSONObject params;

    protected BaseAdAdapter(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public Activity getActivity() {
        return activity;
    }
}
