package com.example.paychat.im;

import android.os.Handler;
import android.os.Looper;

/**
 * 新消息通知：回到前台时取消尚未到时的通知处理
 */
public class MessageNotification {
    private static final MessageNotification sNotification = new MessageNotification();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static MessageNotification getInstance() {
        return sNotification;
    }

    public void cancelTimeout() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
