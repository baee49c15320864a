package com.zj.zjsdk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * Shows an ad's view over the activity. It is closed through the ad's own close button, which
 * reports the close, so back and outside touches don't cancel it.
 */
public class PopupAdDialog extends Dialog {
    public PopupAdDialog(Activity activity, View view) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(false);
    }
}
