/*
 * Wraps the SDK's HttpClient.JsonRequest for news feed calls and splits its single callback into
 * success or error. request runs the task on the SDK's shared thread pool, with the params as its
 * argument. A null response goes to onError with the exception text, and any other response goes
 * to onSuccess.
 */
package com.zj.zjnews.data;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.core.http.HttpClient;

import org.json.JSONObject;

import java.util.Map;

/**
 * A GET to the news feed server, off the main thread; the answer comes back on the main thread.
 */
public class NewsRequest {

    public interface NewsRequestCallback {
        void onSuccess(JSONObject jsonObject);

        void onError(String error);
    }

    private final NewsRequestCallback callback;

    public NewsRequest(NewsRequestCallback callback) {
        this.callback = callback;
    }

    public void request(String url, Map<String, String> params) {
        new HttpClient.JsonRequest(url, false, new HttpClient.JsonResponseCallback() {
            @Override
            public void onResponse(JSONObject response, String exception) {
                if (response == null) {
                    callback.onError(exception);
                } else {
                    callback.onSuccess(response);
                }
            }
        }).executeOnExecutor(ZjSdk.getThreadPoolExecutor(), params);
    }
}
