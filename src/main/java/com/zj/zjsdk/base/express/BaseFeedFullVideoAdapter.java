package com.zj.zjsdk.base.express;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;
import com.zj.zjsdk.base.BaseAdAdapter;

/**
 * Loaded ads go to the listener as a list, so subclasses call adListener themselves.
 */
public abstract class BaseFeedFullVideoAdapter extends BaseAdAdapter {
    /** The SDK's own position id; posId is the platform's. */
    public String zjPosId;
    protected ZjSize viewSize;
    protected ZjExpressFeedFullVideoListener adListener;

    protected BaseFeedFullVideoAdapter(Activity activity, String posId, ZjSize viewSize, ZjExpressFeedFullVideoListener adListener) {
        super(activity, posId);
        this.viewSize = viewSize;
        this.adListener = adListener;
    }

    public abstract void loadAd();

    public abstract void loadAd(int count);
}
