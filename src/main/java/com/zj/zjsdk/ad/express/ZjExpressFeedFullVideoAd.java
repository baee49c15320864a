package com.zj.zjsdk.ad.express;

import android.view.View;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;

/**
 * One loaded feed full video ad: render it (into a container, or take its view afterwards) and
 * hear its interactions.
 */
public interface ZjExpressFeedFullVideoAd {
    View getExpressAdView();

    void render();

    void render(ViewGroup container);

    void setExpressInteractionListener(FeedFullVideoAdInteractionListener listener);

    void onZjVideoPlayListener(FeedVideoPlayListener listener);

    void setCanInterruptVideoPlay(boolean canInterrupt);

    void onResume();

    void onDestroy();

    interface FeedFullVideoAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, ZjAdError error);

        void onRenderSuccess(View view, float width, float height);
    }

    /** No adapter reports video play events yet. */
    interface FeedVideoPlayListener {
    }
}
