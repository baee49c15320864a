/*
 * Runs JSON requests over HTTP as AsyncTasks. doInBackground builds a key-sorted form from the
 * params map and sends it as a GET query or a POST body. It then reads the whole answer and parses
 * it as a JSON object. onPostExecute hands the result and any failure message to the callback. Any
 * failure, from connecting to parsing, gives a null result with exception set.
 */
package com.zj.zjsdk.core.http;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class HttpClient {

    public interface JsonResponseCallback {
        void onResponse(JSONObject response, String exception);
    }

    /**
     * Sends the params given to executeOnExecutor (as the query of a GET, or the form of a POST)
     * off the main thread and hands the JSON answer, or the failure's message, to the callback on
     * the main thread.
     */
    public static class JsonRequest extends AsyncTask<Map<String, String>, Void, JSONObject> {
        private final String url;
        private final boolean post;
        private final JsonResponseCallback callback;
        /**
         * Written only in doInBackground's catch; onPostExecute runs after doInBackground, so the
         * callback sees it.
         */
        private String exception;

        public JsonRequest(String url, boolean post, JsonResponseCallback callback) {
            this.url = url;
            this.post = post;
            this.callback = callback;
        }

        @SafeVarargs
        @Override
        protected final JSONObject doInBackground(Map<String, String>... params) {
            try {
                // With no params map the form is empty and the URL goes out as given.
                String form = params.length > 0 ? formatMap(params[0]) : "";
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        post || form.isEmpty() ? url : url + "?" + form).openConnection();
                // Connecting and reading may each take up to 10 seconds; a timeout throws and the
                // request ends with a null result.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (post) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                    out.close();
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // With a non-empty buffer, read returns at least one byte or -1 at the end of the
                // body, so the loop stops only at the end.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
                // A body that isn't a JSON object throws here and is reported the same way as a
                // network failure.
                return new JSONObject(body.toString("UTF-8"));
            } catch (Exception e) {
                this.exception = e.toString();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject response) {
            // Runs on the main thread; response is null exactly when exception is set.
            this.callback.onResponse(response, this.exception);
        }

        /**
         * The map as a form, its keys in order: "a=1&b=2". Null values are left out.
         */
        public static String formatMap(Map<String, String> map) throws UnsupportedEncodingException {
            StringBuilder form = new StringBuilder();
            // The TreeMap sorts the keys, so {b=2, a=1} gives a=1&b=2 whatever order the map had.
            for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                // The '&' goes before each pair except the first, so skipped null values leave no
                // stray separator.
                if (form.length() > 0) {
                    form.append('&');
                }
                // Keys and values are URL-encoded as UTF-8, so the value "a b" becomes a+b.
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            return form.toString();
        }
    }
}
