/*
 * Presents one DSP feed full video ad as a ZjExpressFeedFullVideoAd. The wrapper becomes the DSP
 * ad's listener only when render is called. From then on it forwards click, show and render
 * results to the interaction listener set by the app, turning DSP errors into ZjAdError. When
 * render was given a container, a successful render also puts the ad view into it.
 */
package com.zj.zjsdk.zjdsp;

import android.view.View;
import android.view.ViewGroup;

import com.zj.zjdsp.ad.ZjDspFeedFullVideoAd;
import com.zj.zjdsp.ad.ZjDspFeedFullVideoAdListener;
import com.zj.zjdsp.ad.assist.ZjDspAdError;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoAd;

public final class DspFeedFullVideoAdWrapper implements ZjDspFeedFullVideoAdListener, ZjExpressFeedFullVideoAd {
    private ZjDspFeedFullVideoAd dspAd;
    ZjExpressFeedFullVideoAd.FeedFullVideoAdInteractionListener interactionListener;
    ZjExpressFeedFullVideoAd.FeedVideoPlayListener videoPlayListener;
    ViewGroup container;

    DspFeedFullVideoAdWrapper(ZjDspFeedFullVideoAd dspAd) {
        this.dspAd = dspAd;
    }

    @Override
    public final View getExpressAdView() {
        // Returns null when the wrapper was built without a DSP ad.
        return this.dspAd != null ? this.dspAd.getAdView() : null;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        // Events that arrive before an interaction listener is set are dropped, here and in the
        // other forwarding callbacks.
        if (this.interactionListener != null) {
            this.interactionListener.onAdClicked(view, type);
        }
    }

    @Override
    public final void onAdShow(View view) {
        if (this.interactionListener != null) {
            // The DSP show event carries no type, so -1 is passed in its place.
            this.interactionListener.onAdShow(view, -1);
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onRenderFail(View view, ZjDspAdError zjDspAdError) {
        if (this.interactionListener != null) {
            this.interactionListener.onRenderFail(view, new ZjAdError(zjDspAdError.getErrorCode(), zjDspAdError.getErrorMsg()));
        }
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        if (this.interactionListener != null) {
            this.interactionListener.onRenderSuccess(view, width, height);
        }
        // The listener is told first, then the container is emptied and the ad view added, leaving
        // only this ad in it. A container stored by an earlier render(ViewGroup) is still used
        // after a plain render().
        if (this.container != null) {
            this.container.removeAllViews();
            this.container.addView(getExpressAdView());
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onZjVideoPlayListener(ZjExpressFeedFullVideoAd.FeedVideoPlayListener listener) {
        this.videoPlayListener = listener;
    }

    @Override
    public final void render() {
        if (this.dspAd != null) {
            this.dspAd.setAdListener(this);
            this.dspAd.render();
        }
    }

    @Override
    public final void render(ViewGroup container) {
        this.container = container;
        if (this.dspAd != null) {
            this.dspAd.setAdListener(this);
            this.dspAd.render();
        }
    }

    @Override
    public final void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    @Override
    public final void setExpressInteractionListener(ZjExpressFeedFullVideoAd.FeedFullVideoAdInteractionListener listener) {
        this.interactionListener = listener;
    }
}
