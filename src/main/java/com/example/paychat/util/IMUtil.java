/*
 * Opens a one-to-one chat screen from any caller and stores the upload key through SpUtil as JSON
 * under "tempKey".
 */
package com.example.paychat.util;

import android.content.Context;
import android.content.Intent;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.TempKey;
import com.example.paychat.im.MyChatActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * IM 工具：打开单聊，保存媒体上传用的临时密钥
 */
public class IMUtil {

    /**
     * 打开与某个用户的单聊
     */
    public static void startChatWithUser(String userId, String userName) {
        ChatInfo chatInfo = new ChatInfo();
        // Type C2C with the peer's user id as the id marks a single-user conversation.
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(userId);
        chatInfo.setChatName(userName);
        // Starts from the application context, so FLAG_ACTIVITY_NEW_TASK below is required for the
        // launch to work outside an activity.
        Intent intent = new Intent(BaseApplication.instance(), MyChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.instance().startActivity(intent);
    }

    /**
     * 保存临时密钥
     */
    public static void saveToken(TempKey tempKey, Context context) {
        SpUtil.setParam(context, "tempKey", Utils.getGson().toJson(tempKey));
    }
}
