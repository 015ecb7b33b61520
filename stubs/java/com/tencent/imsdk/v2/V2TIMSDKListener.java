/*
 * Stand-in for Tencent IM SDK's V2TIMSDKListener (working replacement): connection events. The
 * local IM needs no network, so initSDK reports connecting and then connected at once.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }
}
