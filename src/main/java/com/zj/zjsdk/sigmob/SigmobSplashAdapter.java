/*
 * Adapts Sigmob splash ads to this library's splash listener and handles the runtime permissions
 * the ad needs. Loading and showing go through one private helper, which builds a request from the
 * position id and fetch timeout and loads the ad straight into the stored container.
 * checkAndRequestPermission and hasAllPermissionsGranted work as a pair tied together by request
 * code 1024. The first asks the activity for whatever is missing, and the second reads the result
 * the activity gets back. Each of the five SDK callbacks maps to one base-class event.
 */
package com.zj.zjsdk.sigmob;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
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

    public SigmobSplashAdapter(Activity activity, ZjSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }

    private void loadAndShowSplash() {
        WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(this.posId, "", null);
        // Auto-hide is turned off on the request, and the base fetch timeout is used as the SDK
        // fetch delay.
        windSplashAdRequest.setDisableAutoHideAd(true);
        windSplashAdRequest.setFetchDelay(this.fetchTimeOut);
        // Each call builds a new ad object in place of the earlier one, so a later showAd acts on
        // the newest fetch.
        this.splashAd = new WindSplashAD(getActivity(), windSplashAdRequest, this);
        this.splashAd.loadAdAndShow(this.container);
    }

    /**
     * Returns false on the first denied result. An empty array counts as all granted.
     */
    private static boolean isAllGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean checkAndRequestPermission() {
        List<String> permissions = new ArrayList<>();
        // Every permission not yet granted is collected into one request.
        if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Returns true only when all three permissions are already granted. Otherwise the request
        // is sent and false is returned at once, and the outcome arrives later in the activity's
        // permission result callback.
        if (permissions.size() == 0) {
            return true;
        }
        String[] requested = new String[permissions.size()];
        permissions.toArray(requested);
        // This code must match the check in hasAllPermissionsGranted, or the results are rejected
        // there.
        getActivity().requestPermissions(requested, 1024);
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
    public final boolean hasAllPermissionsGranted(int requestCode, int[] grantResults) {
        // Results for any other request code are reported as not granted.
        if (requestCode != 1024) {
            return false;
        }
        boolean granted = true;
        int length = grantResults.length;
        int index = 0;
        while (index < length) {
            // Same rule as isAllGranted: a denied result fails, and an empty result array counts
            // as granted.
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
            index++;
        }
        return granted;
    }

    @Override
    public final void onSplashAdClicked() {
        super.onZjAdClicked();
    }

    @Override
    public final void onSplashAdFailToLoad(WindAdError windAdError, String placementId) {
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
        // The container is stored first so that a fresh load, if one is needed, shows into this
        // view group. For example, with no earlier fetch splashAd is null, and the ad loads and
        // shows here in one step.
        this.container = viewGroup;
        if (this.splashAd != null) {
            this.splashAd.showAd(viewGroup);
            return;
        }
        loadAndShowSplash();
    }
}
