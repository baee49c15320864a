/*
 * Holds one device id for the whole process. init reads it from the zj_sdk preferences, or on the
 * first start makes a random UUID and saves it there. getDeviceId then returns it.
 */
package com.zj.zjsdk.core.DeviceId;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps one id for this device in the app's preferences, made on the first start.
 */
public class DeviceIdManager {
    private static final DeviceIdManager INSTANCE = new DeviceIdManager();

    private String deviceId;

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("zj_sdk", Context.MODE_PRIVATE);
        this.deviceId = preferences.getString("device_id", null);
        if (this.deviceId == null) {
            this.deviceId = UUID.randomUUID().toString();
            // apply writes in the background, but the field already holds the new id, so reads
            // don't wait for the write.
            preferences.edit().putString("device_id", this.deviceId).apply();
        }
    }

    /**
     * Null until init has run. If SdkCore reads it before then, formatMap drops the null value and
     * the config request goes out with no device_id.
     */
    public synchronized String getDeviceId() {
        return this.deviceId;
    }
}
