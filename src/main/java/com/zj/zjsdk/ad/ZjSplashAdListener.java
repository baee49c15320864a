/*
 * Callbacks a splash ad reports to the host app.
 */
package com.zj.zjsdk.ad;

public interface ZjSplashAdListener {
    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdDismissed();

    void onZjAdError(ZjAdError error);
}
