/*
 * Stand-in for the maker's SDK server and news feed server, which cannot be had here: a small
 * HTTP server on this machine, answering from the data in stubs/data. start() points the JVM's
 * http.proxyHost/http.proxyPort at it, so the code's URLs keep their hosts and are matched by path.
 */
package com.zj.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {

    /** Draws counted per app key and user, as the SDK server keeps them. */
    public static final Map<String, Integer> draws = new HashMap<>();

    public static HttpServer start() throws IOException {
        final JSONObject sdk = load("stubs/data/sdk.json");
        final JSONObject news = load("stubs/data/news.json");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/sdk/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JSONObject config = sdk.optJSONObject(params(exchange).get("token"));
                reply(exchange, config == null ? answer(401, "unknown token") : answer(0, config));
            }
        });
        server.createContext("/api/sdk/drawCount", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = params(exchange);
                String key = form.get("app_key") + "/" + form.get("user_id");
                if (!md5(form.get("app_key") + form.get("user_id")).equals(form.get("secret"))) {
                    reply(exchange, answer(403, "bad sign"));
                    return;
                }
                synchronized (draws) {
                    Integer count = draws.get(key);
                    draws.put(key, count == null ? 1 : count + 1);
                    reply(exchange, answer(0, String.valueOf(draws.get(key))));
                }
            }
        });
        server.createContext("/api/v2/getType", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JSONArray types = news.optJSONObject("types").optJSONArray(params(exchange).get("app_id"));
                reply(exchange, answer(0, types == null ? new JSONArray() : types));
            }
        });
        server.createContext("/api/v2/getList", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = params(exchange);
                JSONArray pages = news.optJSONObject("lists").optJSONArray(query.get("type_id"));
                int page = Integer.parseInt(query.get("page"));
                JSONArray items = pages != null && page >= 1 ? pages.optJSONArray(page - 1) : null;
                reply(exchange, answer(0, items == null ? new JSONArray() : items));
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static JSONObject load(String path) throws IOException {
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException(path, e);
        }
    }

    private static JSONObject answer(int code, Object data) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", code);
            answer.put("data", data);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }

    /** The query's parameters and, for a POST, the form's. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        String all = (query == null ? "" : query) + "&" + body.toString("UTF-8");
        Map<String, String> params = new HashMap<>();
        for (String pair : all.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
