/*
 * Stand-in for Tencent IM SDK's V2TIMManager (working replacement): the entry of a local IM kept
 * in memory for the whole process. initSDK connects at once, login records the user and hands
 * that user the messages sent to them while someone else was logged in, logout clears the user.
 * A user's signature is not checked: nothing here signs anyone in to a service.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        // 本地 IM 不走网络，立即连上
        IMStore.runOnMain(new Runnable() {
            @Override
            public void run() {
                listener.onConnecting();
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    /**
     * 记下登录用户；发给此用户、还没交出的消息在登录成功后交给监听器
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        List<V2TIMMessage> arrived = new ArrayList<>();
        synchronized (IMStore.class) {
            IMStore.loginUser = userID;
            for (V2TIMMessage msg : IMStore.messages) {
                if (userID.equals(msg.receiver) && !userID.equals(msg.sender) && !msg.delivered) {
                    msg.delivered = true;
                    arrived.add(msg);
                }
            }
        }
        callback.onSuccess();
        IMStore.deliver(arrived);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (IMStore.class) {
            IMStore.loginUser = null;
        }
        callback.onSuccess();
    }

    public String getLoginUser() {
        synchronized (IMStore.class) {
            return IMStore.loginUser;
        }
    }
}
