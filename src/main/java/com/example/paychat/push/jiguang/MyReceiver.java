/*
 * Receives JPush broadcasts, logs each intent with its extras, then branches on the intent action.
 * Opening a notification is the only action here that changes what the user sees. openNotification
 * parses the JSON extra into a NotificationBean and routes on its type string to a user page, the
 * notice screen, logout or the gift record screen. Any exception raised while handling an intent
 * is caught and logged, so it does not escape onReceive.
 */
package com.example.paychat.push.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.example.paychat.R;
import com.example.paychat.bean.NotificationBean;
import com.example.paychat.main.event.GetUnReadMsgEvent;
import com.example.paychat.my.NoticeActivity;
import com.example.paychat.my.ReceivedGiftRecordActivity;
import com.example.paychat.util.Debug_Log;
import com.example.paychat.util.Utils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    /**
     * Filled from string resources the first time onReceive runs; the empty string means "not
     * loaded yet".
     */
    private String id = "";
    private String name = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Extras are formatted for the log before the action is examined, for every incoming
            // intent.
            Debug_Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if (id.equals("")) {
                id = context.getString(R.string.app_push_id);
            }
            if (name.equals("")) {
                name = context.getString(R.string.app_push_name);
            }
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Debug_Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Debug_Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                Debug_Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
                processCustomMessage(context, bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Debug_Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Debug_Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Debug_Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                Debug_Log.d(TAG, "[MyReceiver] 用户点击打开了通知: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
                openNotification(context, bundle);

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Debug_Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.EXTRA_REGISTRATION_ID.equals(intent.getAction())) {
                Debug_Log.d(TAG, "[MyReceiver] 用户收到到ID: " + intent.getExtras().getString(JPushInterface.EXTRA_REGISTRATION_ID));

            } else {
                Debug_Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
                JPushInterface.getRegistrationID(context);
            }
        } catch (Exception e) {
            // Catching Exception covers malformed extras and bad JSON alike, so one bad push only
            // produces an error log.
            Debug_Log.e(TAG, "[MyReceiver] onReceive error: " + e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:K, value:V" line per extra. The notification id and connection-change
        // flag are read with getInt and getBoolean because they are stored with those types. The
        // JSON in EXTRA_EXTRA is expanded into one line per JSON key. For example, an extra of
        // {"type":"3"} yields "key:<extra key>, value: [type - 3]". An empty extra is skipped with
        // an info log. Malformed JSON is logged and skipped, and the lines already built are kept.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Debug_Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                    }
                } catch (JSONException e) {
                    Debug_Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    private void openNotification(Context context, Bundle bundle) {
        // The notification's extra JSON is mapped onto NotificationBean; a null result ends
        // handling without opening anything.
        NotificationBean bean = com.alibaba.fastjson.JSONObject.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA), NotificationBean.class);
        if (bean == null) return;
        // The type is compared as a string with the literal first, so a missing type falls through
        // every branch without throwing. "2" opens the customer's user page, "3" the notice list
        // plus an unread-count event, "0" logs out and "4" the gift records. Any other value does
        // nothing.
        if ("2".equals(bean.getType())) {//客服回复
            Utils.goToUserPage(context, bean.getCustomer_id(), "");
        } else if ("3".equals(bean.getType())) {//系统消息
            // The full push bundle is forwarded as extras so the notice screen receives the
            // original payload.
            startActivity(context, new Intent(context, NoticeActivity.class), bundle);
            EventBus.getDefault().post(new GetUnReadMsgEvent(1));
        } else if ("0".equals(bean.getType())) {//踢下线
            // Logs out as the TPNS receiver does: every open activity is closed before going to
            // login, so back navigation cannot return to screens of the logged-out session.
            Utils.logoutLine(context);
        } else if ("4".equals(bean.getType())) {//收到礼物
            startActivity(context, new Intent(context, ReceivedGiftRecordActivity.class), bundle);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity, and
     * Android refuses to start an activity from such a context without it.
     */
    private void startActivity(Context context, Intent intent, Bundle bundle) {
        if (bundle != null) intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
