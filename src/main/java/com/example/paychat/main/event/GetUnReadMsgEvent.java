/*
 * Carries one int type, fixed when the event is created, for subscribers to read.
 */
package com.example.paychat.main.event;

/**
 * 刷新未读消息事件（打开系统消息通知后发出）
 */
public class GetUnReadMsgEvent {
    private int type;

    public GetUnReadMsgEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
