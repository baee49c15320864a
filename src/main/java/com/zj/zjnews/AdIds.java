package com.zj.zjnews;

/**
 * The ids the news screen is started with, kept for its pages and the news page.
 */
final class AdIds {
    static String interstitialId;
    static String nativeExpressId;
    static String bannerId;
    static String appId;
}
