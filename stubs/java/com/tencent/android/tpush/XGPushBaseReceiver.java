/*
 * 腾讯移动推送 TPNS 的接收器基类 XGPushBaseReceiver 的替身（plain stand-in）：一个 BroadcastReceiver，
 * 把本替身的推送广播分派给子类的回调（这里没有 TPNS 服务，推送由发给应用接收器的广播模拟）：
 * - ACTION_REGISTER_RESULT：EXTRA_ERROR_CODE（int，0 为成功）、EXTRA_TOKEN（厂商通道 token，
 *   成功时记下，XGPushConfig.getOtherPushToken 返回它）→ onRegisterResult；
 * - ACTION_TEXT_MESSAGE：EXTRA_CUSTOM_CONTENT → onTextMessage；
 * - ACTION_NOTIFICATION_SHOWED / ACTION_NOTIFICATION_CLICKED：EXTRA_ACTIVITY → onNotificationShowedResult /
 *   onNotificationClickedResult。
 * 帐号、标签、属性和反注册的回调对应应用没有调用的 TPNS 操作，替身不会调用它们。
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTER_RESULT = "com.tencent.android.tpush.action.REGISTER_RESULT";
    public static final String ACTION_TEXT_MESSAGE = "com.tencent.android.tpush.action.TEXT_MESSAGE";
    public static final String ACTION_NOTIFICATION_SHOWED = "com.tencent.android.tpush.action.NOTIFICATION_SHOWED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.tencent.android.tpush.action.NOTIFICATION_CLICKED";

    public static final String EXTRA_ERROR_CODE = "com.tencent.android.tpush.extra.ERROR_CODE";
    public static final String EXTRA_TOKEN = "com.tencent.android.tpush.extra.TOKEN";
    public static final String EXTRA_CUSTOM_CONTENT = "com.tencent.android.tpush.extra.CUSTOM_CONTENT";
    public static final String EXTRA_ACTIVITY = "com.tencent.android.tpush.extra.ACTIVITY";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_REGISTER_RESULT.equals(action)) {
            int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
            if (errorCode == 0) {
                XGPushConfig.setOtherPushToken(intent.getStringExtra(EXTRA_TOKEN));
            }
            // The result object carries nothing here, unlike TPNS, whose register result holds the
            // token and other registration data.
            onRegisterResult(context, errorCode, new XGPushRegisterResult());
        } else if (ACTION_TEXT_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
        } else if (ACTION_NOTIFICATION_SHOWED.equals(action)) {
            // Only the activity string reaches these results here, unlike TPNS, whose showed and
            // clicked results also carry title, content, custom content and message id.
            onNotificationShowedResult(context, new XGPushShowedResult(intent.getStringExtra(EXTRA_ACTIVITY)));
        } else if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
            onNotificationClickedResult(context, new XGPushClickedResult(intent.getStringExtra(EXTRA_ACTIVITY)));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
