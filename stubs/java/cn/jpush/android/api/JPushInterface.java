/*
 * 极光推送 SDK 的 JPushInterface 的替身（plain stand-in）：应用接收器用到的广播 action 与 extra 键，
 * 以及 getRegistrationID。这里没有极光服务，设备没有注册 ID。
 * 推送由发给应用接收器（push.jiguang.MyReceiver）的广播模拟：action 为下列 ACTION_*，数据放在对应的 EXTRA_* 里。
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /**
     * The SDK's own action and extra strings differ (its registration action is
     * cn.jpush.android.intent.REGISTRATION), so code must compare against these constants rather
     * than literal strings.
     */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.api.ACTION_REGISTRATION_ID";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.api.ACTION_MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.api.ACTION_NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.api.ACTION_NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.api.ACTION_RICHPUSH_CALLBACK";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.api.EXTRA_REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.api.EXTRA_MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.api.EXTRA_EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.api.EXTRA_NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.api.EXTRA_CONNECTION_CHANGE";

    public static String getRegistrationID(Context context) {
        // 没有极光服务，未注册
        return "";
    }
}
