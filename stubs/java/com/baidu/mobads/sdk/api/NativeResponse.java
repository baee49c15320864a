/* Stand-in for the Baidu ad SDK (Baidu Mobile Ads), which cannot be had here. */
package com.baidu.mobads.sdk.api;

import android.view.View;

/**
 * Declares only a few of the methods of the Baidu SDK's NativeResponse.
 */
public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getImageUrl();

    String getBaiduLogoUrl();

    void handleClick(View view);

    void registerViewForInteraction(View view, AdInteractionListener listener);

    void setAdPrivacyListener(AdPrivacyListener listener);

    interface AdInteractionListener {
        void onADExposureFailed(int reason);

        void onADExposed();

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    interface AdPrivacyListener {
        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();
    }
}
