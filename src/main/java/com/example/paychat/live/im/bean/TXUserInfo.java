/*
 * Identifies the sender of a room chat message by user id; the id has a setter but no getter.
 */
package com.example.paychat.live.im.bean;

/**
 * 直播间 IM 消息的发送者
 */
public class TXUserInfo {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "TXUserInfo{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
