/* Stand-in for the GDT ad SDK's status class: only the version call that ZjSdk.init logs. */
package com.qq.e.comm.managers.status;

public final class SDKStatus {

    public static String getIntegrationSDKVersion() {
        return "stand-in";
    }
}
