/* Stand-in for the Pangle (TT) ad SDK's entry: only the version call that ZjSdk.init logs. */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static final class TTAdManager {
        public String getSDKVersion() {
            return "stand-in";
        }
    }
}
