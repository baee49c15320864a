/* Stand-in for the Baidu ad SDK (Baidu Mobile Ads), which cannot be had here. */
package com.baidu.mobads.sdk.api;

public final class AdSettings {
    public static String getSDKVersion() {
        return "9.3-stub";
    }
}
