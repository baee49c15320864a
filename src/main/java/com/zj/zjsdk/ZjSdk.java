/*
 * Static entry points of the SDK. init records which ad platforms are available by adding tags to
 * the shared PlatformRegistry, three fixed ones first and then one or two for each optional SDK
 * found on the classpath, and afterwards initialises the device id manager and the core with the
 * token. initKs starts only the "ks" entries of the platform config list. addDrawCount posts a
 * signed request on a lazily built shared thread pool and reports the outcome through SdkCallback,
 * and sdkManager returns the manager singleton.
 */
package com.zj.zjsdk;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.sdk.api.AdSettings;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.KsAdSDKImpl;
import com.qq.e.comm.managers.status.SDKStatus;
import com.zj.zjsdk.ad.platform.PlatformInitializer;
import com.zj.zjsdk.ad.request.DrawCountRequest;
import com.zj.zjsdk.registry.PlatformRegistry;
import com.zj.zjsdk.core.DeviceId.DeviceIdManager;
import com.zj.zjsdk.core.http.HttpClient;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.core.SdkCore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mobi.oneway.export.Ad.OnewaySdk;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZjSdk {

    public static final int DEX_VER = 0;

    public static final String SDKVER = "2.3.10.2";


    public interface SdkCallback {
        void onSuccess();

        void onFailure();
    }

    private static Executor threadPoolExecutor;

    /**
     * synchronized keeps two concurrent first calls from each building a pool. With size 80 the
     * pool keeps 80 * 3 / 4 = 60 core threads, queues up to 80 tasks once those are busy, grows
     * toward 80 threads only after the queue fills, and lets extra threads idle out after 10
     * seconds; a task beyond that is rejected by the executor's default policy.
     */
    public static synchronized Executor getThreadPoolExecutor() {
        if (threadPoolExecutor == null) {
            int size = 80;
            LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<Runnable>(size);
            threadPoolExecutor = new ThreadPoolExecutor(size * 3 / 4, size, 10, TimeUnit.SECONDS, linkedBlockingQueue);
        }
        return threadPoolExecutor;
    }

    public static void addDrawCount(String app_key, String user_id, String code_no, final SdkCallback cb) {

        // Success is reported only for a non-null response whose code is 0; a null response, a
        // nonzero code or a JSON read error all end in onFailure.
        DrawCountRequest req = new DrawCountRequest(app_key, user_id, code_no,
                new HttpClient.JsonResponseCallback() {

                    @Override
                    public void onResponse(JSONObject response, String exception) {

                        if (response != null) {
                            try {
                                // These reads throw when code or data is absent, so an incomplete
                                // response goes to onFailure rather than success.
                                response.getInt("code");
                                response.getString("data");
                                if (response.getInt("code") == 0) {
                                    cb.onSuccess();
                                    return;
                                }
                            } catch (Exception e) {
                            }
                        }
                        cb.onFailure();
                    }
                });


        Map<String, String> postData = new HashMap<String, String>();
        postData.put("app_key", req.appKey);
        postData.put("user_id", req.userId);
        postData.put("code_no", req.codeNo);

        try {
            String form = DrawCountRequest.formatMap(postData);
            Log.d("test","sign.formatmap.formatmap="+form);
            // The secret signs the app key and user id concatenated, so key "k1" with user "u9"
            // signs "k1u9"; the code number is sent but not part of the signature.
            String sign = DrawCountRequest.sign(req.appKey + req.userId);

            postData.put("secret", sign);
            // Any exception while building the form or signature ends the call without sending the
            // request or invoking the callback.
            req.executeOnExecutor(getThreadPoolExecutor(), postData);
        } catch (Exception e) {
        }

    }

    public static void setIsDebug(boolean debug) {
        SdkCore.setDebug(debug);

    }

    public static void init(Context context, String token) {
        init(context, token, null);
    }

    public static void init(Context context, String token, String[] preinstalled_apks) {

        PlatformRegistry registry = PlatformRegistry.INSTANCE;
        Log.e("ZjPlatUtil", "Support SDK Version = " + SDKVER);
        registry.supportedPlatforms.add("H5AD");
        registry.supportedPlatforms.add("news");
        registry.supportedPlatforms.add("mini");
        // each ad platform is registered only if its SDK classes are on the classpath
        try {
            // Each version log runs only after its Class.forName probe succeeds, so an absent
            // SDK's classes are never touched, and one failed probe does not stop the later ones.
            Class.forName("com.qq.e.comm.managers.GDTADManager");
            registry.supportedPlatforms.add("gdt");
            registry.supportedPlatforms.add("GDT2");
            Log.e("ZjPlatUtil", "GDT Version = " + SDKStatus.getIntegrationSDKVersion());
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "GDTADManager not exist");
        }
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            registry.supportedPlatforms.add("TT");
            Log.e("ZjPlatUtil", "TT Version = " + TTAdSdk.getAdManager().getSDKVersion());
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "TTAdSdk not exist");
        }
        try {
            // Some probes add their tag without logging a version.
            Class.forName("com.zj.zjdsp.ZjDspSdk");
            registry.supportedPlatforms.add("ZJ");
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "ZjDspSdk not exist");
        }
        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            registry.supportedPlatforms.add("ks");
            Log.e("ZjPlatUtil", "KS Version = " + KsAdSDKImpl.get().getSDKVersion());
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "KsAdSDK not exist");
        }
        try {
            Class.forName("com.mbridge.msdk.MBridgeSDK");
            registry.supportedPlatforms.add("MTG");
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "MBridgeSDK not exist");
        }
        try {
            Class.forName("mobi.oneway.export.Ad.OnewaySdk");
            registry.supportedPlatforms.add("ww");
            Log.e("ZjPlatUtil", "OW Version = " + OnewaySdk.getVersion());
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "OnewaySdk not exist");
        }
        try {
            Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            registry.supportedPlatforms.add("BD");
            Log.e("ZjPlatUtil", "BD Version = " + AdSettings.getSDKVersion());
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "BD not exist");
        }
        try {
            Class.forName("com.sigmob.sdk.common.Constants");
            registry.supportedPlatforms.add("sig");
            Log.e("ZjPlatUtil", "sigmob Version = 3.3.3");
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "sigmob not exist");
        }

        // Device id setup runs before the core receives the token and the preinstalled list, which
        // the two-argument init passes as null.
        DeviceIdManager.getInstance().init(context);

        SdkCore.getInstance().init(context, token, preinstalled_apks);
    }

    public static void initKs(Context context) {

        JSONArray fetchedPlatforms = ZjSdkConfig.instance().getPlatforms();


        // Without a fetched platform list nothing is started.
        if (fetchedPlatforms == null)
            return;

        // Entries whose platform is not "ks" are skipped, and an entry that fails to read is
        // swallowed by the catch so the loop moves on; each matching entry gets its own
        // PlatformInitializer.
        for (int i = 0; i < fetchedPlatforms.length(); i++) {
            try {
                JSONObject platformConfig = fetchedPlatforms.getJSONObject(i);

                String platform = platformConfig.getString("platform");
                if ("ks".equals(platform)){
                    PlatformInitializer initializer = new PlatformInitializer(context, platformConfig);

                    initializer.start();
                }
            } catch (Exception e) {
            }
        }
    }

    public static ZjSdkManager sdkManager() {
        return ZjSdkManager.instance();
    }


}
