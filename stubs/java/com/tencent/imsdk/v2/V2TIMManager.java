/*
 * Stand-in for Tencent IM SDK's V2TIMManager (working replacement): the entry of a local IM kept
 * in memory for the whole process. initSDK connects at once, login records the user and hands
 * that user the messages sent to them (or to their groups) while someone else was logged in,
 * logout clears the user. A group is made when its first member joins; its messages go to the
 * members who had joined when they were sent.
 * A user's signature is not checked: nothing here signs anyone in to a service.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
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

    /**
     * sdkAppID and config are ignored here, whereas the SDK uses sdkAppID to choose which IM app
     * to connect to.
     */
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
        List<V2TIMMessage> arrivedInGroups = new ArrayList<>();
        synchronized (IMStore.class) {
            IMStore.loginUser = userID;
            for (V2TIMMessage msg : IMStore.messages) {
                if (userID.equals(msg.receiver) && !userID.equals(msg.sender) && !msg.delivered) {
                    msg.delivered = true;
                    arrived.add(msg);
                }
                if (msg.waiting.remove(userID)) {
                    arrivedInGroups.add(msg);
                }
            }
        }
        callback.onSuccess();
        IMStore.deliver(arrived);
        IMStore.deliverGroup(arrivedInGroups);
    }

    /**
     * 记下当前用户的昵称，之后发的群消息带上它
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (IMStore.class) {
            if (IMStore.loginUser == null) {
                callback.onError(-1, "未登录");
                return;
            }
            IMStore.nickNames.put(IMStore.loginUser, info.nickName);
        }
        callback.onSuccess();
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!IMStore.simpleListeners.contains(listener)) {
            IMStore.simpleListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        IMStore.simpleListeners.remove(listener);
    }

    /**
     * The message argument is ignored here, whereas the SDK sends it as the note of the join
     * request.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (IMStore.class) {
            if (IMStore.loginUser == null) {
                callback.onError(-1, "未登录");
                return;
            }
            if (!IMStore.groups.containsKey(groupID)) {
                IMStore.groups.put(groupID, new HashSet<String>());
            }
            IMStore.groups.get(groupID).add(IMStore.loginUser);
        }
        callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (IMStore.class) {
            if (IMStore.loginUser == null || !IMStore.groups.containsKey(groupID)
                    || !IMStore.groups.get(groupID).remove(IMStore.loginUser)) {
                callback.onError(-3, "不在群里");
                return;
            }
        }
        callback.onSuccess();
    }

    /**
     * In both group send methods, priority is ignored here, whereas the SDK uses it to decide
     * which group messages go first when the message rate is limited.
     */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.text = text;
        return sendToGroup(msg, groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = getMessageManager().createCustomMessage(customData);
        return sendToGroup(msg, groupID, callback);
    }

    /**
     * 当前用户在群里发出一条消息：群里的其他成员登录时收到；不在群里发不出去
     */
    private String sendToGroup(V2TIMMessage msg, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (IMStore.class) {
            String me = IMStore.loginUser;
            if (me == null || !IMStore.groups.containsKey(groupID) || !IMStore.groups.get(groupID).contains(me)) {
                callback.onError(-3, "不在群里");
                return null;
            }
            msg.msgID = IMStore.nextMsgID();
            msg.sender = me;
            msg.senderNickName = IMStore.nickNames.get(me);
            msg.groupID = groupID;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.waiting.addAll(IMStore.groups.get(groupID));
            msg.waiting.remove(me);
            IMStore.messages.add(msg);
        }
        callback.onSuccess(msg);
        return msg.msgID;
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
