/*
 * Part of the stand-in for Tencent's IM SDK (working replacement): the state of the local,
 * in-memory IM shared by the whole process - the logged-in user, every message sent (1:1 and
 * group), the groups' members, the users' nicknames, and the message listeners. Package-private;
 * the public classes of this package use it.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class IMStore {
    /** 当前登录的用户，未登录为 null */
    static String loginUser;
    /** 进程内发出的全部消息，按发送先后 */
    static final List<V2TIMMessage> messages = new ArrayList<>();
    static final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    /** 群 id -> 已加入的用户 */
    static final Map<String, Set<String>> groups = new HashMap<>();
    /** 用户 id -> setSelfInfo 给的昵称 */
    static final Map<String, String> nickNames = new HashMap<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static long msgSeq;

    private IMStore() {
    }

    static synchronized String nextMsgID() {
        msgSeq++;
        return "msg-" + msgSeq;
    }

    /**
     * 监听器的事件在主线程上交出（已在主线程则立即执行）
     */
    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * 把消息交给当前登录用户的监听器
     */
    static void deliver(final List<V2TIMMessage> arrived) {
        if (arrived.isEmpty()) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (V2TIMMessage msg : arrived) {
                    for (V2TIMAdvancedMsgListener listener : listeners) {
                        listener.onRecvNewMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * 把群消息交给当前登录用户的简单消息监听器：有文字的是文本消息，其余是自定义消息
     */
    static void deliverGroup(final List<V2TIMMessage> arrived) {
        if (arrived.isEmpty()) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (V2TIMMessage msg : arrived) {
                    V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(msg.sender, msg.senderNickName);
                    for (V2TIMSimpleMsgListener listener : simpleListeners) {
                        if (msg.text != null) {
                            listener.onRecvGroupTextMessage(msg.msgID, msg.groupID, sender, msg.text);
                        } else {
                            listener.onRecvGroupCustomMessage(msg.msgID, msg.groupID, sender, msg.customElem.getData());
                        }
                    }
                }
            }
        });
    }

    /** 一条消息对 user 来说是不是未读：别人发给 user、user 还没读过 */
    static boolean isUnreadFor(V2TIMMessage msg, String user) {
        return user.equals(msg.receiver) && !user.equals(msg.sender) && !msg.read;
    }

    /** 一条消息在 user 看来的会话对方；与 user 无关时为 null */
    static String peerOf(V2TIMMessage msg, String user) {
        if (user.equals(msg.sender)) {
            return msg.receiver;
        }
        if (user.equals(msg.receiver)) {
            return msg.sender;
        }
        return null;
    }

    static List<V2TIMMessage> snapshot() {
        synchronized (IMStore.class) {
            return new ArrayList<>(messages);
        }
    }
}
