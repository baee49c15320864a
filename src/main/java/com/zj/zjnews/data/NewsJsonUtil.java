package com.zj.zjnews.data;

import org.json.JSONObject;

public final class NewsJsonUtil {

    /**
     * The key's value as text, or "" when it is missing.
     */
    public static String getString(JSONObject json, String key) {
        return json.optString(key, "");
    }
}
