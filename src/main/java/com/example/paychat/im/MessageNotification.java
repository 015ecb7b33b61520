/*
 * Exposes one shared instance created at class load. Its cancelTimeout has no body, so calling it
 * changes nothing.
 */
package com.example.paychat.im;

/**
 * 新消息通知：回到前台时取消尚未到时的通知处理
 */
public class MessageNotification {
    private static final MessageNotification sNotification = new MessageNotification();

    public static MessageNotification getInstance() {
        return sNotification;
    }

    /**
     * 本构建不延时发出新消息通知，没有要取消的
     */
    public void cancelTimeout() {
    }
}
