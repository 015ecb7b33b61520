/*
 * OPPO（HeyTap）推送 SDK 的结果回调接口 ICallBackResultService 的替身（plain stand-in）：应用实现的五个回调。
 * HeytapPushManager.register 把注册结果交给 onRegister。
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);

    void onUnRegister(int responseCode);

    void onSetPushTime(int responseCode, String pushTime);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);
}
