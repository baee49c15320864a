/*
 * A JS bridge that adds nothing to ZjJSBridge; its type argument makes setJSSDKCallBack return a
 * ZjJSAppSdk.
 */
package com.zj.zjsdk.js;

public class ZjJSAppSdk extends ZjJSBridge<ZjJSAppSdk> {
}
