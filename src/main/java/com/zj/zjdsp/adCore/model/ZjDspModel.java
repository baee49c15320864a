/*
 * Base model with lenient JSON readers. Each getter returns the key's value when it is present and
 * convertible, and otherwise returns the default (false, null, or the caller's value), swallowing
 * JSONException.
 */
package com.zj.zjdsp.adCore.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ZjDspModel {



    protected boolean getBooleanFrom(JSONObject json, String key) {
        return getBooleanFrom(json, key, false);
    }

    protected boolean getBooleanFrom(JSONObject json, String key,
                                   boolean defaultValue) {
        try {
            // has() is checked first. A present key whose value has the wrong type, such as "abc"
            // for getBoolean, throws and also falls back to the default.
            if (json.has(key)) {
                return json.getBoolean(key);
            }
        } catch (JSONException e) {
        }
        return defaultValue;
    }

    protected String getStringFrom(JSONObject json, String key) {
        return getStringFrom(json, key, null);
    }

    protected String getStringFrom(JSONObject json, String key,
                                   String defaultValue) {
        try {
            if (json.has(key)) {
                return json.getString(key);
            }
        } catch (JSONException e) {
        }
        return defaultValue;
    }

    /**
     * org.json's getInt also converts numeric strings and truncates doubles, so "7" and 7.9 both
     * give 7.
     */
    protected int getIntFrom(JSONObject json, String key, int defaultValue) {
        try {
            if (json.has(key)) {
                return json.getInt(key);
            }
        } catch (JSONException e) {
        }
        return defaultValue;
    }

    /**
     * Returns null when the key is missing or its value is not an object.
     */
    protected JSONObject getJSONObjectFrom(JSONObject json, String key) {
        JSONObject obj = null;
        try {
            if (json.has(key)) {
                obj = json.getJSONObject(key);
            }
        } catch (JSONException e) {
        }
        return obj;
    }
}
