/*
 * Receives Tencent TPNS callbacks and turns push payloads into app actions. After a successful
 * registration, the vendor push token is stored in ThirdPushTokenMgr and forwarded to the IM
 * service. Pass-through messages, notification clicks and shown notifications are all parsed by
 * getPushData into PushData. handlerPush then dispatches them: type 0 logs out and every other
 * type is posted on EventBus for subscribers. MyHandler can poll every 100 ms until the IM login
 * flag is set, then push the token.
 */
package com.example.paychat.push.tencent;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.PushData;
import com.example.paychat.im.ThirdPushTokenMgr;
import com.example.paychat.util.Debug_Log;
import com.example.paychat.util.LoginUtil;
import com.example.paychat.util.Utils;
import com.google.gson.JsonSyntaxException;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;

//消息透传的回调
public class MyPushBaseReceiver extends XGPushBaseReceiver {
    public static final String LogTag = "MyPushBaseReceiver";

    /**
     * Message codes for MyHandler: SET_PUSH_TOKEN starts or continues the token poll, STOP_FLAG
     * cancels it.
     */
    public final static int SET_PUSH_TOKEN = 1000;//设置pushtofim
    public final static int STOP_FLAG = 1002;
    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * builds this receiver.
     */
    private MyHandler myHandler = new MyHandler();

    //注册回调
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {
        if (context == null || result == null) {
            return;
        }
        String text = "";
        // errorCode 0 means registration succeeded; only then is the vendor token read.
        if (errorCode == 0) {
            String token = XGPushConfig.getOtherPushToken(context);
            text = "TPNS注册成功Receiver回调 token：" + token;
            // An empty token returns before the log line, so this case is neither stored nor
            // logged.
            if (TextUtils.isEmpty(token)) return;
            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        } else {
            text = result + "注册失败，错误码：" + errorCode;
        }
        Debug_Log.d(LogTag, text);
    }

    //透传消息回调
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // TODO 处理透传消息
        Log.d(LogTag, "推送onTextMessage:" + message);
        // For pass-through messages the routing data comes from the custom content string.
        handlerPush(context, getPushData(message.getCustomContent()));
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult result) {
        // TODO 处理通知栏被点击事件
        Log.d(LogTag, "推送onNotificationClickedResult:" + result);
        // For clicks the parameters travel in the activity string, e.g. "…?type=2&customer_id=7".
        handlerPush(context, getPushData(result.getActivityName()));
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult result) {
        // TODO 处理通知在通知栏展示
        Log.d(LogTag, "推送onNotificationShowedResult:" + result);
        PushData pushData = getPushData(result.getActivity());
        // Only type 0 is acted on as soon as the notification is shown, so a logout notice takes
        // effect without a tap; other types wait for the click.
        if (pushData != null && pushData.getType() == 0) {
            handlerPush(context, pushData);
        }
    }

    /**
     * 不同的消息，走不同的入口
     *
     * @param context
     * @param pushData
     */
    public void handlerPush(Context context, PushData pushData) {
        Log.d(LogTag, "推送pushData:" + pushData);
        if (pushData == null) {
            return;
        }
        // Every non-zero type goes to EventBus, including -1, which getPushData produces when
        // parsing fails.
        if (pushData.getType() != 0) {//其他消息，走event
            EventBus.getDefault().post(pushData);
        } else {//踢下线
            // The application instance is passed rather than the callback's context.
            Utils.logoutLine(BaseApplication.instance());
        }
    }

    /**
     * Accepts two payload forms, told apart by whether a '?' is present.
     */
    public static PushData getPushData(String activity) {
        PushData pushData = new PushData();
        try {
            // Example: "x?type=3&customer_id=12" gives type 3 and customer id "12". If type is
            // missing, Integer.valueOf(null) throws NumberFormatException and the type becomes -1.
            if (activity.contains("?")) {//用?隔开，后面是参数
                Uri uri = Uri.parse(activity);
                String paramType = uri.getQueryParameter("type");
                String paramCustomerId = uri.getQueryParameter("customer_id");
                pushData.setType(Integer.valueOf(paramType));
                pushData.setCustomerId(paramCustomerId);
            } else {//json格式
                // If Gson throws here, the assignment never happens, so the catch marks the fresh
                // PushData created above.
                pushData = Utils.getGson().fromJson(activity, PushData.class);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            pushData.setType(-1);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            pushData.setType(-1);
        }
        return pushData;
    }

    //删除帐号回调
    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
    }

    //删除标签回调
    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {
    }

    //绑定帐号回调
    @Override
    public void onSetAccountResult(Context context, int i, String s) {
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
    }

    //设置标签回调
    @Override
    public void onSetTagResult(Context context, int i, String s) {
    }

    //取消注册回调
    @Override
    public void onUnregisterResult(Context context, int i) {
    }

    /**
     * On SET_PUSH_TOKEN, if the IM login flag is set it pushes the token to IM and clears any
     * pending STOP_FLAG. Otherwise it re-posts itself after 100 ms, polling until login. STOP_FLAG
     * removes the pending SET_PUSH_TOKEN and ends the poll.
     */
    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SET_PUSH_TOKEN:
                    if (LoginUtil.isHasLoginIMFlag) {
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        myHandler.removeMessages(STOP_FLAG);
                    } else {
                        myHandler.sendEmptyMessageDelayed(SET_PUSH_TOKEN, 100);
                    }
                    break;
                case STOP_FLAG:
                    myHandler.removeMessages(SET_PUSH_TOKEN);
                    break;
                default:
                    break;
            }
        }

    }
}
