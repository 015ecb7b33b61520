/*
 * Thin singleton over XGPushManager: unBindUserID deletes the account binding for one user id, and
 * unregisterPush stops push delivery for the app's context.
 */
package com.example.paychat.util;

import android.content.Context;

import com.tencent.android.tpush.XGPushManager;

/**
 * 腾讯移动推送：退出登录时解绑账号并反注册
 */
public class PushUtil {
    private static final PushUtil instance = new PushUtil();

    public static PushUtil getInstance() {
        return instance;
    }

    public void unBindUserID(Context context, String userId) {
        XGPushManager.delAccount(context, userId);
    }

    public void unregisterPush(Context context) {
        XGPushManager.unregisterPush(context);
    }
}
