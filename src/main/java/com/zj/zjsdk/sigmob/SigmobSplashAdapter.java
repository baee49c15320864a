package com.zj.zjsdk.sigmob;

import android.app.Activity;
import android.view.ViewGroup;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSplashAdListener;
import com.zj.zjsdk.base.BaseSplashAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every fetch call creates a new splash ad, which loads and shows in the stored container in one
 * step. showAd shows the fetched ad, or fetches one when there is none.
 */
public final class SigmobSplashAdapter extends BaseSplashAdapter implements WindSplashADListener {
    private WindSplashAD splashAd;

    public SigmobSplashAdapter(Activity activity, ZjSplashAdListener zjSplashAdListener, String str, int i) {
        super(activity, zjSplashAdListener, str, i);
    }

    private void loadAndShowSplash() {
        WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(this.posId, "", null);
        // Auto-hide is turned off, and the fetch delay comes from fetchTimeOut held by the base
        // class.
        windSplashAdRequest.setDisableAutoHideAd(true);
        windSplashAdRequest.setFetchDelay(this.fetchTimeOut);
        // Each call replaces the previous ad object in this field.
        this.splashAd = new WindSplashAD(getActivity(), windSplashAdRequest, this);
        this.splashAd.loadAdAndShow(this.container);
    }

    /**
     * Returns false on the first result equal to -1, which is PackageManager.PERMISSION_DENIED. An
     * empty array counts as all granted.
     */
    private static boolean isAllGranted(int[] iArr) {
        for (int i : iArr) {
            if (i == -1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean checkAndRequestPermission() {
        List arrayList = new ArrayList();
        // 0 is PERMISSION_GRANTED, so every permission not yet granted is collected into one
        // request.
        if (getActivity().checkSelfPermission("android.permission.READ_PHONE_STATE") != 0) {
            arrayList.add("android.permission.READ_PHONE_STATE");
        }
        if (getActivity().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
            arrayList.add("android.permission.ACCESS_FINE_LOCATION");
        }
        if (getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        // Returns true only when all three permissions are already granted. Otherwise it requests
        // the missing ones and returns false, and the answer arrives later through the activity's
        // result callback.
        if (arrayList.size() == 0) {
            return true;
        }
        String[] strArr = new String[arrayList.size()];
        arrayList.toArray(strArr);
        // 1024 is the request code that hasAllPermissionsGranted checks for.
        getActivity().requestPermissions(strArr, 1024);
        return false;
    }

    @Override
    public final void fetchAdOnly() {
        super.fetchAdOnly();
        // loadAndShowSplash always calls loadAdAndShow; with no container set yet, the ad only
        // loads.
        loadAndShowSplash();
    }

    @Override
    public final void fetchAndShowIn(ViewGroup viewGroup) {
        super.fetchAndShowIn(viewGroup);
        loadAndShowSplash();
    }

    @Override
    public final boolean hasAllPermissionsGranted(int i, int[] iArr) {
        // Results for any other request code are never treated as granted.
        if (i != 1024) {
            return false;
        }
        boolean z = true;
        int length = iArr.length;
        int i2 = 0;
        while (i2 < length) {
            // Same rule as isAllGranted: -1 means denied, and an empty result array counts as
            // granted.
            if (iArr[i2] == -1) {
                z = false;
                break;
            }
            i2++;
        }
        return z;
    }

    @Override
    public final void onSplashAdClicked() {
        super.onZjAdClicked();
    }

    @Override
    public final void onSplashAdFailToLoad(WindAdError windAdError, String str) {
        super.onZjAdError(new ZjAdError(windAdError.getErrorCode(), windAdError.getMessage()));
    }

    @Override
    public final void onSplashAdSuccessLoad() {
        super.onZjAdLoaded();
    }

    @Override
    public final void onSplashAdSuccessPresent() {
        super.onZjAdShow();
    }

    @Override
    public final void onSplashClosed() {
        super.onZjAdDismissed();
    }

    @Override
    public final void showAd(ViewGroup viewGroup) {
        this.container = viewGroup;
        if (this.splashAd != null) {
            this.splashAd.showAd(viewGroup);
            return;
        }
        loadAndShowSplash();
    }
}
