/*
 * Fetches the SDK config with a GET to CONFIG_URL, sending the token, the device id and any
 * preinstalled apk names. On the main thread it stores the answer's data in ZjSdkConfig. It then
 * starts a PlatformInitializer for each listed platform that PlatformRegistry supports. A failed
 * request, or an answer whose code is not 0, is logged and starts nothing. DeviceIdManager.init
 * should run before init, or no device id is sent.
 */
package com.zj.zjsdk.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.ad.platform.PlatformInitializer;
import com.zj.zjsdk.core.DeviceId.DeviceIdManager;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.core.http.HttpClient;
import com.zj.zjsdk.registry.PlatformRegistry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the SDK config for the app's token and starts each configured, supported platform.
 */
public class SdkCore {
    private static final String TAG = SdkCore.class.getSimpleName();
    static final String CONFIG_URL = "http://sdk.example/api/sdk/config";
    private static final SdkCore INSTANCE = new SdkCore();
    /**
     * Static, so one setting holds for every caller; when true, each raw config answer is logged.
     */
    private static boolean debug;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public static void setDebug(boolean debug) {
        SdkCore.debug = debug;
    }

    public void init(final Context context, String token, String[] preinstalledApks) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("device_id", DeviceIdManager.getInstance().getDeviceId());
        if (preinstalledApks != null) {
            // Names are joined by commas, so {"a","b"} becomes apks=a,b; with a null array the key
            // is left out.
            params.put("apks", TextUtils.join(",", preinstalledApks));
        }
        new HttpClient.JsonRequest(CONFIG_URL, false, new HttpClient.JsonResponseCallback() {
            @Override
            public void onResponse(JSONObject response, String exception) {
                if (debug) {
                    Log.d(TAG, "config: " + response);
                }
                // A missing code reads as -1, so an answer without one is refused like an error
                // answer.
                if (response == null || response.optInt("code", -1) != 0) {
                    Log.e(TAG, "config not fetched: " + (response == null ? exception : response.toString()));
                    return;
                }
                // Replaces any earlier config. If data is missing, this stores null, getPlatforms
                // returns null and the loop starts nothing.
                ZjSdkConfig.instance().setConfig(response.optJSONObject("data"));
                JSONArray platforms = ZjSdkConfig.instance().getPlatforms();
                for (int i = 0; platforms != null && i < platforms.length(); i++) {
                    JSONObject entry = platforms.optJSONObject(i);
                    // Platforms not in the registry are skipped without a log.
                    if (PlatformRegistry.INSTANCE.supportedPlatforms.contains(entry.optString("platform"))) {
                        new PlatformInitializer(context, entry).start();
                    }
                }
            }
        }).executeOnExecutor(ZjSdk.getThreadPoolExecutor(), params);
    }
}
