/*
 * 腾讯移动推送 TPNS 的 XGPushConfig 的替身（plain stand-in）：getOtherPushToken 返回最近一次成功的
 * 注册结果广播（XGPushBaseReceiver.ACTION_REGISTER_RESULT）带来的厂商通道 token，没有时为 null。
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static String sOtherPushToken;

    static void setOtherPushToken(String token) {
        sOtherPushToken = token;
    }

    public static String getOtherPushToken(Context context) {
        return sOtherPushToken;
    }
}
