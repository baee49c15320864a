package com.zj.zjsdk.ad.request;

import com.zj.zjsdk.core.http.HttpClient;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Posts a draw count to the SDK server; the params are given to executeOnExecutor.
 */
public class DrawCountRequest extends HttpClient.JsonRequest {
    static final String URL = "http://sdk.example/api/sdk/drawCount";

    public final String appKey;
    public final String userId;
    public final String codeNo;

    public DrawCountRequest(String appKey, String userId, String codeNo, HttpClient.JsonResponseCallback callback) {
        super(URL, true, callback);
        this.appKey = appKey;
        this.userId = userId;
        this.codeNo = codeNo;
    }

    /**
     * The MD5 digest of the text in lower-case hex, which the server computes again to check it.
     */
    public static String sign(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
