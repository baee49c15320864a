/*
 * A JS bridge that adds nothing to ZjJSBridge; its type argument makes setJSSDKCallBack return a
 * ZjJSAdSdk.
 */
package com.zj.zjsdk.js;

public class ZjJSAdSdk extends ZjJSBridge<ZjJSAdSdk> {
}
