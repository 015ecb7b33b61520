/*
 * 腾讯移动推送 TPNS 的 XGPushManager 的替身（plain stand-in）：本机没有推送服务，注册、反注册和
 * 解绑账号什么也不做；注册结果由推送通道的广播（XGPushBaseReceiver.ACTION_REGISTER_RESULT）带来。
 */
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Each call here does nothing, whereas TPNS registers, unregisters or unbinds the account with its
 * servers.
 */
public class XGPushManager {

    public static void registerPush(Context context) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void delAccount(Context context, String account) {
    }
}
