/*
 * Stand-in for Tencent IM SDK's V2TIMConversation (working replacement): one 1:1 conversation of
 * the logged-in user, computed from the messages sent and received; only its unread count is read.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    private final int unreadCount;

    V2TIMConversation(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
