/*
 * A lazily created singleton; instance() is synchronized, so concurrent first calls still create
 * only one.
 */
package com.zj.zjsdk;

public final class ZjSdkManager {

    private static ZjSdkManager instance;

    private ZjSdkManager() {
    }

    public static synchronized ZjSdkManager instance() {
        if (instance == null) {
            instance = new ZjSdkManager();
        }
        return instance;
    }
}
