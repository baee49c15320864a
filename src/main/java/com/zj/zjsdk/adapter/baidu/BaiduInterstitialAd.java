/*
 * Wraps a Baidu InterstitialAd: loadAd creates a fresh SDK ad with this adapter as listener and
 * requests it, and showAd plays it once. The Baidu callbacks are forwarded as the adapter's
 * loaded, error, clicked, shown and closed events. The shown flag is shared by loadAd and showAd
 * and allows one show per load. setExtendParams picks a width and height from a "scale" key.
 */
package com.zj.zjsdk.adapter.baidu;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.ExtendParamsReceiver;
import com.zj.zjsdk.base.BaseInterstitialAdapter;

import org.json.JSONObject;

/**
 * Baidu adapter class, which handles Interstitial request, reception, and display.
 * 百度适配器类，处理插屏广告请求、接收和显示
 */
public class BaiduInterstitialAd extends BaseInterstitialAdapter implements InterstitialAdListener, ExtendParamsReceiver {
    private static final String TAG = BaiduInterstitialAd.class.getSimpleName();
    private InterstitialAd interstitialAd;
    private boolean loading;
    private long loadTime;
    private boolean shown; // 记录广告是否已经展示过
    private float adWidth = 300.0F;
    private float adHeight = 300.0F;
    /**
     * 实例化一个广告类 需传入activity参数，广告位ID，广告承载容器，ZjInterstitialAdListener
     *
     * @param activity   activity对象
     * @param posId      对应配置文件的mark,就是adid
     * @param adListener ADListener
     */
    public BaiduInterstitialAd(Activity activity, String posId, ZjInterstitialAdListener adListener) {
        super(activity, posId, adListener);
    }

    /**
     * 参数，利于拓展
     *
     * @param params 扩展参数
     */
    @Override
    public final void setExtendParams(JSONObject params) {
        this.params = params;
        try {
            // getString throws when "scale" is absent, and the empty catch then keeps the current
            // size, which is 300 by 300 unless set before.
            String scale = this.params.getString("scale");
            if (scale.equals("2:3")) {
                adWidth = 300;
                adHeight = 450;
            } else if (scale.equals("3:2")) {
                adWidth = 450;
                adHeight = 300;
            } else {
                adWidth = 300;
                adHeight = 300;
            }
            Log.i(TAG, "setExtendParams");
        } catch (Exception e) {
        }

    }

    @Override
    public void loadAd() {
        Log.d("main", "loadAd,posId=" + posId);
        // A new SDK object per call replaces any earlier one, and shown is cleared so the new ad
        // can be shown once.
        interstitialAd = new InterstitialAd(getActivity(), posId);
        interstitialAd.setListener(this);
        loading = false;
        shown = false;
        interstitialAd.loadAd();
    }

    @Override
    public void showAd() {
        showAd(getActivity());
    }

    @Override
    public void showAsPopup() {
        showAd();
    }

    /**
     * The activity argument is not used; the SDK ad shows itself from the activity it was built
     * with.
     */
    @Override
    public void showAd(Activity activity) {
        // Checks run in order: a missing or unready ad reports not loaded, and a ready ad that was
        // already shown reports has shown.
        if (interstitialAd == null || !interstitialAd.isAdReady()) {
            zjAdNotLoaded();
        } else {
            if (!shown) {
                // shown is set before the SDK call, so a second showAd made before onAdPresent
                // still reports has shown.
                shown = true;
                interstitialAd.showAd();
            } else {
                zjAdHasShown();
            }
        }
    }

    /**
     * 重置状态
     */
    private void resetState() {
        loading = false;
        shown = false;
        interstitialAd.loadAd();
    }

    /**
     * 广告请求成功，回调此接口
     */
    @Override
    public void onAdReady() {
        super.onZjAdLoaded();
        Log.d("main", "onAdReady");
    }

    /**
     * 广告请求失败，回调此接口
     *
     * @param reason 失败原因
     */
    @Override
    public void onAdFailed(String reason) {
        // Failures from this callback carry the fixed code 10000 with Baidu's reason text.
        super.onZjAdError(new ZjAdError(10000,reason));
        Log.d("main", "onAdFailed");
    }

    /**
     * 广告被点击，回调此接口
     *
     * @param interstitialAd 插屏广告对象
     */
    @Override
    public void onAdClick(InterstitialAd interstitialAd) {
        super.onZjAdClicked();
    }

    /**
     * 广告被关闭，回调此接口
     */
    @Override
    public void onAdDismissed() {
        super.onZjAdClosed();
        Log.d("main", "onAdDismissed");
    }

    /**
     * 广告被展示，回调此接口
     */
    @Override
    public void onAdPresent() {
        super.onZjAdShow();
        Log.d("main", "onAdPresent");
    }
}
