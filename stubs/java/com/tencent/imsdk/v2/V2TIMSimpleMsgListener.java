/*
 * Stand-in for Tencent IM SDK's V2TIMSimpleMsgListener (working replacement): told, on the main
 * thread, of each text or custom message that reaches the logged-in user in a group it has joined.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }

    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
    }
}
