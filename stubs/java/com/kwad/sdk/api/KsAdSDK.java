/* Stand-in for the Kuaishou ad SDK, which cannot be had here: only its start. */
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class KsAdSDK {

    /** Refuses a config with no app id; a second start is harmless. */
    public static boolean init(Context context, SdkConfig config) {
        if (TextUtils.isEmpty(config.appId)) {
            return false;
        }
        Log.i("KsAdSDK", "started with app id " + config.appId);
        return true;
    }
}
