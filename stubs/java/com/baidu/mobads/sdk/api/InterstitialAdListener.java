/* Stand-in for the Baidu ad SDK (Baidu Mobile Ads), which cannot be had here. */
package com.baidu.mobads.sdk.api;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdFailed(String reason);

    void onAdClick(InterstitialAd ad);

    void onAdDismissed();

    void onAdPresent();
}
