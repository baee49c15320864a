/*
 * Shared by the stand-ins for the ad platforms' SDKs (Baidu, Sigmob, the DSP), which cannot be had
 * here: answers on the main thread, the plain views and dialogs they show, and when they refuse.
 */
package com.zj.stub;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class StubAds {
    /** The error code of a refused request. */
    public static final int REFUSED = 1000;

    /**
     * Answers a request later on the main thread, as the SDKs do once it came back: refused with
     * the reason when the SDK is not started or the position id is empty, else served.
     */
    public static void request(boolean started, String posId, Consumer<String> refused, Runnable served) {
        post(() -> {
            if (!started) {
                refused.accept("SDK not started");
            } else if (TextUtils.isEmpty(posId)) {
                refused.accept("empty position id");
            } else {
                served.run();
            }
        });
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static TextView text(Context context, String text, Runnable click) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setOnClickListener(v -> click.run());
        return view;
    }

    /** Fills the layout with the ad's text (click) and a close mark that takes the ad away. */
    public static <T extends LinearLayout> T adView(T layout, String text, Runnable click, Runnable close) {
        layout.addView(text(layout.getContext(), text, click));
        layout.addView(text(layout.getContext(), "×", () -> {
            ((ViewGroup) layout.getParent()).removeView(layout);
            close.run();
        }));
        return layout;
    }

    /** A full-screen ad: a dialog with the ad's text; closing it closes the ad. */
    public static Dialog dialog(Context context, String text, Runnable click, Runnable close) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text(context, text, click));
        dialog.setOnDismissListener(d -> close.run());
        dialog.show();
        return dialog;
    }

    /** Runs shown once the view is on screen (attached to a window). */
    public static void whenShown(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            shown.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
