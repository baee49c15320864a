/* Stand-in for the xUtils image loader (here under zj.xuitls), which is not served. */
package zj.xuitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import zj.xuitls.common.Callback;

public final class x {
    private static final ImageManager IMAGE = new ImageManager();

    public static ImageManager image() {
        return IMAGE;
    }

    /** Loads an image URL off the main thread into a view; the callback hears of it on the main thread. */
    public static final class ImageManager {
        public void bind(ImageView view, String url) {
            bind(view, url, null);
        }

        public void bind(ImageView view, String url, Callback.CommonCallback<Drawable> callback) {
            new Thread(() -> {
                Bitmap bitmap;
                Throwable error;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                    error = bitmap == null ? new IOException("not an image: " + url) : null;
                } catch (IOException | RuntimeException e) {
                    bitmap = null;
                    error = e;
                }
                Bitmap loaded = bitmap;
                Throwable failed = error;
                new Handler(Looper.getMainLooper()).post(() -> {
                    Drawable drawable = failed == null ? new BitmapDrawable(view.getResources(), loaded) : null;
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    }
                    if (callback == null) {
                        return;
                    }
                    if (drawable != null) {
                        callback.onSuccess(drawable);
                    } else {
                        callback.onError(failed, false);
                    }
                    callback.onFinished();
                });
            }, "xutils-image").start();
        }
    }
}
