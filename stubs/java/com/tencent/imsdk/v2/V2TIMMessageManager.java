/*
 * Stand-in for Tencent IM SDK's V2TIMMessageManager (working replacement): creates custom
 * messages, stores each message sent in the conversation between its sender and receiver, gives a
 * conversation's history, marks it read, revokes a message, and keeps the advanced message
 * listeners. A message reaches the listeners when its receiver is logged in: the logged-in user
 * sends with their own id, so a message from another user arrives when that user has sent it and
 * the receiver logs in again (see V2TIMManager.login).
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    /** 只能撤回两分钟内发出的消息（Utils.revokeMessage 失败时提示“消息发送已超过2分钟”） */
    private static final long REVOKE_LIMIT_SECONDS = 120;

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!IMStore.listeners.contains(listener)) {
            IMStore.listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMStore.listeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem(data);
        msg.sender = V2TIMManager.getInstance().getLoginUser();
        return msg;
    }

    /**
     * 以当前登录用户的身份把消息发给 receiver，存进两人的会话；已发出的消息再发一次不会重复存
     */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (IMStore.class) {
            String me = IMStore.loginUser;
            if (me == null) {
                callback.onError(-1, "未登录");
                return;
            }
            if (TextUtils.isEmpty(receiver)) {
                callback.onError(-2, "没有接收者");
                return;
            }
            if (message.msgID == null) {
                message.msgID = IMStore.nextMsgID();
                message.sender = me;
                message.receiver = receiver;
                message.timestamp = System.currentTimeMillis() / 1000;
                // 发给自己的消息不再交给自己的监听器
                message.delivered = me.equals(receiver);
                IMStore.messages.add(message);
            }
        }
        callback.onSuccess(message);
    }

    /**
     * 当前用户与 userID 之间的全部消息，按发送先后
     */
    public void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            callback.onError(-1, "未登录");
            return;
        }
        List<V2TIMMessage> history = new ArrayList<>();
        for (V2TIMMessage msg : IMStore.snapshot()) {
            if (userID.equals(IMStore.peerOf(msg, me))) {
                history.add(msg);
            }
        }
        callback.onSuccess(history);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        synchronized (IMStore.class) {
            String me = IMStore.loginUser;
            if (me == null) {
                callback.onError(-1, "未登录");
                return;
            }
            for (V2TIMMessage msg : IMStore.messages) {
                if (me.equals(msg.receiver) && userID.equals(msg.sender)) {
                    msg.read = true;
                }
            }
        }
        callback.onSuccess();
    }

    /**
     * 撤回当前用户两分钟内发出的一条消息：从会话中去掉，并告诉监听器
     */
    public void revokeMessage(final V2TIMMessage msg, V2TIMCallback callback) {
        synchronized (IMStore.class) {
            if (!IMStore.messages.contains(msg)) {
                callback.onError(-3, "消息不存在");
                return;
            }
            if (!msg.sender.equals(IMStore.loginUser)) {
                callback.onError(-4, "只能撤回自己发出的消息");
                return;
            }
            if (System.currentTimeMillis() / 1000 - msg.timestamp > REVOKE_LIMIT_SECONDS) {
                callback.onError(-5, "消息发送已超过2分钟");
                return;
            }
            IMStore.messages.remove(msg);
        }
        IMStore.runOnMain(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener listener : IMStore.listeners) {
                    listener.onRecvMessageRevoked(msg.getMsgID());
                }
            }
        });
        callback.onSuccess();
    }
}
