/*
 * Places a Baidu banner AdView at the top of the host's banner container and turns the Baidu
 * AdViewListener callbacks into the adapter's own loaded, shown, clicked, closed and error events.
 * setExtendParams can set the width-to-height ratio from the JSON keys size_w and size_h. loadAD
 * reads that ratio when it builds the layout, so setExtendParams must be called before loadAD to
 * take effect. Without a container, loadAD does nothing.
 */
package com.zj.zjsdk.adapter.baidu;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.base.BaseBannerAdapter;
import com.zj.zjsdk.base.ExtendParamsReceiver;

import org.json.JSONObject;

/**
 * Baidu adapter class, which handles banner request, reception, and display.
 * 百度适配器类， 用于处理横幅请求、接收和显示.
 */
public class BaiduBannerAd extends BaseBannerAdapter implements AdViewListener, ExtendParamsReceiver {
    private static final String TAG = BaiduBannerAd.class.getSimpleName();

    /**
     * Ratio parts for the banner: height is sizeH/sizeW of the width, so the defaults give a 20:3
     * banner.
     */
    private float sizeW = 20;
    private float sizeH = 3;

    /**
     * 实例化一个广告类 需传入activity参数，广告位ID，广告承载容器，ZjBannerAdListener
     *
     * @param activity    activity对象
     * @param posId       广告位ID，否则无法正常请求广告
     * @param adListener  ADListener
     * @param bannerLayout 广告容器
     */

    public BaiduBannerAd(Activity activity, String posId, ZjBannerAdListener adListener, ViewGroup bannerLayout) {
        super(activity, posId, adListener, bannerLayout);
    }

    /**
     * 不传入广告容器的构造方法
     *
     * @param activity    活动
     * @param posId       广告位ID，
     * @param adListener  广告监听
     */
    public BaiduBannerAd(Activity activity, String posId, ZjBannerAdListener adListener) {
        this(activity, posId, adListener, null);
    }

    /**
     * 创建横幅广告并添加到容器顶部
     */
    private void addAdView() {
        AdView adView = new AdView(getActivity(), posId);
        adView.setListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        int screenCfgWidth = Math.min(dm.widthPixels, dm.heightPixels);

        int height = (int) (sizeH / sizeW * screenCfgWidth);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(screenCfgWidth, height);
        rllp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bannerContainer.addView(adView, rllp);
    }

    /**
     * 参数，利于拓展
     *
     * 配置文件暂时是这样子写的，字段可根据实际需求进行调整
     *
     * "size_w":20, //与size_h的比例为宽高
     * "size_h":3  // 如果size_w为20，size_h为3,则宽与可用屏幕大小相同，高等于宽*3/20
     *
     * @param params 扩展参数
     */
    @Override
    public final void setExtendParams(JSONObject params) {
        this.params = params;
        try {
            // getInt throws when a key is missing or not numeric, and the empty catch then keeps
            // the earlier values. If size_w is present but size_h is absent, only sizeW changes.
            sizeW = this.params.getInt("size_w");
            sizeH = this.params.getInt("size_h");

            Log.i(TAG, "setExtendParams");
        }catch (Exception e){}

    }

    @Override
    public void loadAD() {
        // A null container, as the three-argument constructor sets, makes this a no-op with no
        // callback to the listener.
        if(bannerContainer != null) {

            AdView adView = new AdView(getActivity(), posId);
            adView.setListener(this);

            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getMetrics(dm);
            // The shorter screen side is used, so in landscape the banner takes the screen height
            // as its width.
            int screenCfgWidth = Math.min(dm.widthPixels, dm.heightPixels);

            // The division is done in float first: with 20 and 3 on a 1080-pixel side the height
            // is 3/20*1080 = 162 pixels. A size_w of 0 makes the quotient infinite, and the int
            // cast then yields Integer.MAX_VALUE.
            int height = (int) (sizeH / sizeW * screenCfgWidth);
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(screenCfgWidth, height);
            rllp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // Each call adds a new AdView to the container; views added by earlier calls stay in
            // place.
            bannerContainer.addView(adView, rllp);
        }
    }

    @Override
    public void setRefresh(int interval) {
        super.setRefresh(interval);
    }


    @Override
    public void onAdSwitch() {

    }

    @Override
    public void onAdShow(JSONObject jsonObject) {
        super.onZjAdShow();
    }

    @Override
    public void onAdReady(AdView adView) {
        super.onZjAdLoaded();
    }

    @Override
    public void onAdFailed(String reason) {
        // Failures from this callback carry the fixed code 10000 with Baidu's reason text.
        super.onZjAdError(new ZjAdError(10000,reason));
    }

    @Override
    public void onAdClick(JSONObject jsonObject) {
        super.onZjAdClicked();
    }

    @Override
    public void onAdClose(JSONObject jsonObject) {
        super.onZjAdClosed();
    }


}
