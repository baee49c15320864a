package com.zj.zjsdk.base;

import org.json.JSONObject;

/**
 * An adapter that takes the extend params of its position in the SDK config.
 */
public interface ExtendParamsReceiver {
    void setExtendParams(JSONObject params);
}
