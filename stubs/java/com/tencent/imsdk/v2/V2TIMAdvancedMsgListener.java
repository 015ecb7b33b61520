/*
 * Stand-in for Tencent IM SDK's V2TIMAdvancedMsgListener (working replacement): told, on the main
 * thread, of each message that reaches the logged-in user and of each message revoked in one of
 * the logged-in user's conversations.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}
