/*
 * Shows a Baidu feed ad as a popup interstitial built from the adapter's own layout. loadAd
 * requests feed ads through a new BaiduNativeManager, and onNativeLoad keeps the first response
 * and reports loaded. showAd(Activity) fills an inflated view with the response's title,
 * description, logo and main image, and shows it in a PopupAdDialog once the main image has
 * loaded. It also registers the clickable frame for Baidu's exposure and click tracking. The close
 * button dismisses the popup and reports closed. The adView and popup fields are shared between
 * showAd and those callbacks.
 */
package com.zj.zjsdk.adapter.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.zj.zjsdk.R;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAdapter;
import com.zj.zjsdk.widget.PopupAdDialog;

import org.xutils.common.Callback;
import org.xutils.x;

import java.util.List;

/**
 * Baidu adapter class, which handles Interstitial request, reception, and display.
 * 百度适配器类，处理插屏广告请求、接收和显示
 */
public class BaiduNativeInterstitialAd extends BaseInterstitialAdapter implements BaiduNativeManager.FeedAdListener {
    private BaiduNativeManager nativeManager;
    View adView;
    private static final String TAG = BaiduNativeInterstitialAd.class.getSimpleName();
    /**
     * Set by onNativeLoad and read by showAd; null means no ad has loaded yet.
     */
    XAdNativeResponse nativeResponse;
    boolean loaded;
    boolean shown;
    private boolean loading;
    int adWidth = 300;
    int adHeight = 300;
    /**
     * Created only when the main image loads, and cleared by the close button.
     */
    PopupAdDialog popup;

    /**
     * 实例化一个广告类 需传入activity参数，广告位ID，广告承载容器，ZjInterstitialAdListener
     *
     * @param activity   activity对象
     * @param posId      对应配置文件的mark,就是adid
     * @param adListener ADListener
     */
    public BaiduNativeInterstitialAd(Activity activity, String posId, ZjInterstitialAdListener adListener) {
        super(activity, posId, adListener);
    }

    /**
     * 请求广告
     */
    private void requestAd() {
        loading = true;
        // 构建请求参数
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1)
                .addExtra("sex", "1")
                .addExtra("fav_book", "这是小说的名称1/这是小说的名称2/这是小说的名称3")
                .addExtra("page_title", "测试书名")
                .addExtra("page_content_id", "10930484090")
                .addExtra("page_content_category", "一级分类/二级分类")
                .addExtra("page_content_label", "标签1/标签2/标签3")
                .build();
        nativeManager = new BaiduNativeManager(getActivity(), posId);
        nativeManager.loadFeedAd(requestParameters, this);

    }

    @Override
    public void loadAd() {
        loading = true;
        // 构建请求参数
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1)
                .addExtra("sex", "1")
                .addExtra("fav_book", "这是小说的名称1/这是小说的名称2/这是小说的名称3")
                .addExtra("page_title", "测试书名")
                .addExtra("page_content_id", "10930484090")
                .addExtra("page_content_category", "一级分类/二级分类")
                .addExtra("page_content_label", "标签1/标签2/标签3")
                .build();
        nativeManager = new BaiduNativeManager(getActivity(), posId);
        // Each call builds a new manager and request, and the response that arrives replaces
        // nativeResponse in onNativeLoad.
        nativeManager.loadFeedAd(requestParameters, this);
    }

    @Override
    public void showAd() {
        showAd(getActivity());
    }

    @Override
    public void showAd(Activity activity) {
        Log.d("test", "showAdshowAdshowAd");
        // Without a response stored by onNativeLoad this reports not loaded. The popup uses
        // getActivity(), while the layout is inflated from the passed activity.
        if (nativeResponse == null) {
            zjAdNotLoaded();
            return;
        }
        // Each call inflates a new view, so calling showAd twice builds a second popup and
        // overwrites adView and popup.
        adView = LayoutInflater.from(activity).inflate(R.layout.zj_bd_feed_native_ad, null);
        TextView titleTv = adView.findViewById(R.id.zj_native_title);
        TextView subTitleTv = adView.findViewById(R.id.zj_native_text);
        ImageView baiduLogoIv = adView.findViewById(R.id.zj_native_baidulogo);
        ImageView mainImageIv = adView.findViewById(R.id.zj_native_main_image);
        ImageButton closeBtn = adView.findViewById(R.id.zj_button_close);
        FrameLayout flClick = adView.findViewById(R.id.zj_bd_fl);
        // The close button lives inside adView, which is only on screen inside the popup, so popup
        // is already set whenever this click can happen.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            // 关闭广告
            @Override
            public void onClick(View v) {
                popup.cancel();
                popup = null;
                onZjAdClosed();
            }
        });
        titleTv.setText(nativeResponse.getTitle());
        subTitleTv.setText(nativeResponse.getDesc());
        // Without a main image URL nothing is shown: error 10500 is reported and the method
        // returns before any image binding, click handling or tracking is set up.
        if (TextUtils.isEmpty(nativeResponse.getImageUrl())) {
            onZjAdError(new ZjAdError(10500, "广告素材为空"));
            return;
        }
        Log.d("test", "nativeExpressAD.getImageUrl()=" + nativeResponse.getImageUrl());
        x.image().bind(baiduLogoIv, nativeResponse.getBaiduLogoUrl());
        // The popup opens only in onSuccess, after xUtils has loaded the main image, so the ad
        // never appears with an empty picture. A load failure reports 10501 and no popup is shown.
        x.image().bind(mainImageIv, nativeResponse.getImageUrl(), new Callback.CommonCallback() {
            private void showPopup() {
                popup = new PopupAdDialog(getActivity(), adView);
                popup.show();
            }

            @Override
            public void onSuccess(Object result) {
                popup = new PopupAdDialog(getActivity(), adView);
                popup.show();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                onZjAdError(new ZjAdError(10501, "素材加载失败"));
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
        // Taps on the frame are passed to the response's handleClick. The registration below, on
        // the same frame, feeds exposure and click callbacks back as shown and clicked events.
        flClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeResponse.handleClick(v);
            }
        });
        // 注册曝光与点击回调
        nativeResponse.registerViewForInteraction(flClick, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposureFailed(int reason) {
                // A failed exposure is reported as error 10500; a popup that is already open stays
                // open.
                onZjAdError(new ZjAdError(10500, "渲染失败"));
            }


            @Override
            public void onADExposed() {
                onZjAdShow();
            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onAdClick() {
                onZjAdClicked();
            }

            @Override
            public void onAdUnionClick() {
                Log.i(TAG, "onADUnionClick");
            }
        });

        // 隐私与权限信息回调
        nativeResponse.setAdPrivacyListener(new NativeResponse.AdPrivacyListener() {
            @Override
            public void onADPermissionShow() {
                Log.i(TAG, "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {
                Log.i(TAG, "onADPermissionClose");
            }

            @Override
            public void onADPrivacyClick() {
                Log.i(TAG, "onADPrivacyClick");
            }
        });
    }

    @Override
    public void showAsPopup() {
        showAd();
    }

    /**
     * @param list 广告列表
     */
    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        Log.d("main", "ZjBdNativeExpress.listsize=" + list.size());
        // Only the first response is kept, cast to XAdNativeResponse, which throws
        // ClassCastException for any other implementation; an empty list reports error 10500.
        if (list.size() > 0) {
            nativeResponse = (XAdNativeResponse) list.get(0);
            onZjAdLoaded();
            return;
        }
        onZjAdError(new ZjAdError(10500, "广告数据为空"));
    }

    /**
     * @param code    错误码
     * @param message 错误信息
     */
    @Override
    public void onNativeFail(int code, String message) {
        // Baidu's own code and message are passed on unchanged.
        onZjAdError(new ZjAdError(code, message));
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
        onZjAdError(new ZjAdError(10000, "视频下载失败"));
    }

    /**
     * Landing-page closing reports nothing here; closed is reported only from the popup's close
     * button.
     */
    @Override
    public void onLpClosed() {

    }

    @Override
    public void onNoAd(int code, String message) {
        onZjAdError(new ZjAdError(code, message));
    }
}
