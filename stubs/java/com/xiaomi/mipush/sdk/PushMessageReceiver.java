/*
 * 小米推送 SDK 的接收器基类 PushMessageReceiver 的替身（plain stand-in）：一个 BroadcastReceiver，
 * 把本替身的推送广播分派给子类的回调（这里没有小米推送服务，推送由发给应用接收器的广播模拟）：
 * - ACTION_PASS_THROUGH_MESSAGE / ACTION_NOTIFICATION_ARRIVED / ACTION_NOTIFICATION_CLICKED：
 *   EXTRA_EXTRA（HashMap<String, String>，消息的附加参数）→ onReceivePassThroughMessage /
 *   onNotificationMessageArrived / onNotificationMessageClicked；
 * - ACTION_COMMAND_RESULT：EXTRA_COMMAND、EXTRA_COMMAND_ARGUMENTS（ArrayList<String>）、
 *   EXTRA_RESULT_CODE（long，0 为成功）、EXTRA_REASON；命令为 "register" 时 → onReceiveRegisterResult，
 *   其它命令 → onCommandResult。
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_PASS_THROUGH_MESSAGE = "com.xiaomi.mipush.sdk.action.PASS_THROUGH_MESSAGE";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.xiaomi.mipush.sdk.action.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.xiaomi.mipush.sdk.action.NOTIFICATION_CLICKED";
    public static final String ACTION_COMMAND_RESULT = "com.xiaomi.mipush.sdk.action.COMMAND_RESULT";

    public static final String EXTRA_EXTRA = "com.xiaomi.mipush.sdk.extra.EXTRA";
    public static final String EXTRA_COMMAND = "com.xiaomi.mipush.sdk.extra.COMMAND";
    public static final String EXTRA_COMMAND_ARGUMENTS = "com.xiaomi.mipush.sdk.extra.COMMAND_ARGUMENTS";
    public static final String EXTRA_RESULT_CODE = "com.xiaomi.mipush.sdk.extra.RESULT_CODE";
    public static final String EXTRA_REASON = "com.xiaomi.mipush.sdk.extra.REASON";

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        // Every callback runs here, on the thread that delivers the broadcast, which is the main
        // thread; the Xiaomi SDK instead runs these callbacks off the UI thread, so slow work in a
        // subclass blocks the main thread only in this stub.
        String action = intent.getAction();
        if (ACTION_COMMAND_RESULT.equals(action)) {
            MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra(EXTRA_COMMAND),
                    intent.getStringArrayListExtra(EXTRA_COMMAND_ARGUMENTS),
                    intent.getLongExtra(EXTRA_RESULT_CODE, 0L), intent.getStringExtra(EXTRA_REASON));
            if ("register".equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            } else {
                onCommandResult(context, message);
            }
            return;
        }
        Map<String, String> extra = (Map<String, String>) intent.getSerializableExtra(EXTRA_EXTRA);
        MiPushMessage message = new MiPushMessage(extra != null ? extra : new HashMap<String, String>());
        if (ACTION_PASS_THROUGH_MESSAGE.equals(action)) {
            onReceivePassThroughMessage(context, message);
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, message);
        } else if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
