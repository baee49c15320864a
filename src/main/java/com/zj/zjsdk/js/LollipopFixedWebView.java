/*
 * A WebView built on a configuration context made from the given context on API levels 21 and 22.
 * On other levels it is a plain WebView.
 */
package com.zj.zjsdk.js;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    /**
     * Both constructors go through fixedContext, so super always gets the context that suits the
     * running level.
     */
    public LollipopFixedWebView(Context context) {
        super(fixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    // The WebView of Android 5.0/5.1 crashes with an activity's overridden configuration: give it the app's
    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
