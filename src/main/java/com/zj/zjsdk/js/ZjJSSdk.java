/*
 * A JS bridge that adds nothing to ZjJSBridge; its type argument makes setJSSDKCallBack return a
 * ZjJSSdk.
 */
package com.zj.zjsdk.js;

public class ZjJSSdk extends ZjJSBridge<ZjJSSdk> {
}
