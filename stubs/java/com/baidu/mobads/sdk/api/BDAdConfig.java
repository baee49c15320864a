/* Stand-in for the Baidu ad SDK (Baidu Mobile Ads), which cannot be had here. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {
    /** Set by init(); the ads refuse to load before. */
    static boolean started;

    public void init() {
        started = true;
    }

    public static final class Builder {
        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
