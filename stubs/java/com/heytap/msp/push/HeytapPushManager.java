/*
 * OPPO（HeyTap）推送 SDK 的 HeytapPushManager 的替身（plain stand-in）：本机没有 OPPO 推送服务。
 * register 把注册结果交给回调：注册 id 来自设置（系统属性 paychat.push.oppoRegisterId），
 * 没有设置时注册失败（responseCode -1，id 为空）。
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        String registerId = System.getProperty("paychat.push.oppoRegisterId");
        callback.onRegister(registerId == null ? -1 : 0, registerId == null ? "" : registerId);
    }
}
