/*
 * Stand-in for Tencent IM SDK's V2TIMMessage (working replacement): one message of the local IM,
 * with its sender, receiver or group, time and text or custom element; the IM fills these in when
 * it is sent.
 */
package com.tencent.imsdk.v2;

import java.util.HashSet;
import java.util.Set;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    String msgID;
    String sender;
    String receiver;
    /** 发送时间，秒 */
    long timestamp;
    /** 接收方已读 */
    boolean read;
    /** 已交给接收方的监听器 */
    boolean delivered;
    int elemType;
    V2TIMCustomElem customElem;
    /** 群消息：所在的群、文本消息的文字、发送者当时的昵称、还没收到的群成员 */
    String groupID;
    String text;
    String senderNickName;
    final Set<String> waiting = new HashSet<>();
    final V2TIMOfflinePushInfo offlinePushInfo = new V2TIMOfflinePushInfo();

    V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /**
     * 单聊的对方：在当前登录用户看来，自己发的消息是接收方，别人发来的是发送方
     */
    public String getUserID() {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me != null && me.equals(receiver)) {
            return sender;
        }
        return receiver;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }
}
