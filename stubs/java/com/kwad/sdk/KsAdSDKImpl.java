/* Stand-in for the Kuaishou ad SDK's implementation class: only the version call that ZjSdk.init logs. */
package com.kwad.sdk;

public final class KsAdSDKImpl {

    public static KsAdSDKImpl get() {
        return new KsAdSDKImpl();
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
