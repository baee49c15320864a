/*
 * Loads a Baidu feed ad and renders its first response as a template view inside the host
 * container. loadAd sends a request with fixed extra parameters through a new BaiduNativeManager,
 * with this class as the listener. onNativeLoad then clears the container, reports loaded, and
 * adds a FeedNativeView. It also registers the container for exposure and click callbacks, which
 * become the adapter's shown and clicked events. Landing-page closing is reported as ad closed,
 * and failure, no-fill and video download failure are reported as errors.
 */
package com.zj.zjsdk.adapter.baidu;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.base.BaseNativeExpressAdapter;

import java.util.List;

/**
 * Baidu adapter class，Handles Feeds ads(using native express view).
 * 百度适配器类，用于处理信息流(使用native express view API).
 */
public class BaiduNativeExpressAd extends BaseNativeExpressAdapter implements BaiduNativeManager.FeedAdListener {
    private BaiduNativeManager nativeManager;
    private static final String TAG = BaiduNativeExpressAd.class.getSimpleName();
    NativeResponse nativeResponse;

    boolean loaded;
    boolean shown;
    private boolean loading;

    int adWidth = 300;
    int adHeight = 300;


    /**
     * 实例化一个广告类 需传入activity参数，广告位ID，广告承载容器，ZjNativeExpressAdListener
     *
     * @param activity    activity对象
     * @param posId       对应配置文件的mark,就是adid
     * @param adListener  ADListener
     * @param adContainer  广告容器
     */
    public BaiduNativeExpressAd(Activity activity, String posId, ZjNativeExpressAdListener adListener, ViewGroup adContainer) {
        super(activity, posId, adListener, adContainer);
    }

    /**
     * 手动请求广告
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
        // A new manager per call means each loadAd starts a separate request, and its callbacks
        // arrive on this same listener.
        nativeManager = new BaiduNativeManager(getActivity(), posId);
        nativeManager.loadFeedAd(requestParameters, this);

    }

    @Override
    public void setSize(ZjSize size) {
        super.setSize(size);
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        Log.d("main", "ZjBdNativeExpress.listsize=" + list.size());
        // An empty list reports error 10500 and leaves the container untouched.
        if (list.isEmpty()) {
            onZjAdError(new ZjAdError(10500, "广告数据为空"));
            return;
        }
        // The container is forced visible and emptied so only the new ad is displayed, even if an
        // earlier load left an ad or a hidden state behind.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Only the first response is used and any further ones in the list are ignored; loaded is
        // reported before the view is built and attached.
        nativeResponse = list.get(0);
        onZjAdLoaded();
        // 使用 FeedNativeView 渲染模板广告
        FeedNativeView feedNativeView = new FeedNativeView(getActivity());
        // 已有父容器时先移除，防止二次添加时crash
        if (feedNativeView.getParent() != null) {
            ((ViewGroup) feedNativeView.getParent()).removeView(feedNativeView);
        }
        // The cast requires the SDK to return XAdNativeResponse instances; any other
        // NativeResponse would throw ClassCastException here.
        feedNativeView.setAdData((XAdNativeResponse) nativeResponse);
        container.addView(feedNativeView);
        // 注册曝光与点击回调
        nativeResponse.registerViewForInteraction(container, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposureFailed(int reason) {

            }

            @Override
            public void onADExposed() {
                // The qualified super is needed because plain super inside the anonymous class
                // would refer to that class's own superclass, Object.
                BaiduNativeExpressAd.super.onZjAdShow();

            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onAdClick() {
                BaiduNativeExpressAd.super.onZjAdClicked();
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
    public void onLpClosed() {
        // Closing the ad's landing page is the only path in this class that reports the ad closed.
        super.onZjAdClosed();
    }

    @Override
    public void onNativeFail(int code, String message) {
        // The message is joined with itself around a colon, so "timeout" becomes
        // "timeout:timeout"; the code is Baidu's own.
        onZjAdError(new ZjAdError(code, message + ":" + message));
    }

    @Override
    public void onNoAd(int code, String message) {
        onZjAdError(new ZjAdError(code, message + ":" + message));
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {
        // A video download failure is reported with the fixed code 10000.
        onZjAdError(new ZjAdError(10000, "视频下载失败"));
    }
}
