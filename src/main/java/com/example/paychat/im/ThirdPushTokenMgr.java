/*
 * Keeps the vendor push token in one process-wide instance and registers it with the IM SDK's
 * offline push manager. setThirdPushToken must run first; otherwise setPushTokenToTIM only logs
 * that the token is empty and returns.
 */
package com.example.paychat.im;

import android.text.TextUtils;

import com.example.paychat.util.DemoLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * 厂商推送 token 管理：拿到 token 后上报给 IM，用于离线推送
 */
public class ThirdPushTokenMgr {
    private static final String TAG = ThirdPushTokenMgr.class.getSimpleName();
    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setThirdPushToken(String token) {
        // Overwrites any earlier token; nothing is sent until setPushTokenToTIM runs.
        this.mThirdPushToken = token;
    }

    /**
     * 本构建为 OPPO 渠道，使用 OPPO 推送的证书 ID
     */
    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(mThirdPushToken)) {
            DemoLog.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(PrivateConstants.OPPO_PUSH_BUZID, mThirdPushToken);
        // The outcome is only logged, with the error code on failure, and a failed registration is
        // not retried here.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                DemoLog.e(TAG, "setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                DemoLog.i(TAG, "setOfflinePushToken success");
            }
        });
    }
}
