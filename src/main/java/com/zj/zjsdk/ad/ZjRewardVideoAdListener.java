/*
 * Callbacks for reward video ads; onZjAdLoaded and onZjAdReward also pass an id string.
 */
package com.zj.zjsdk.ad;

public interface ZjRewardVideoAdListener {
    void onZjAdLoaded(String id);

    void onZjAdVideoCached();

    void onZjAdShow();

    void onZjAdClick();

    void onZjAdVideoComplete();

    void onZjAdReward(String id);

    void onZjAdClose();

    void onZjAdError(ZjAdError error);
}
