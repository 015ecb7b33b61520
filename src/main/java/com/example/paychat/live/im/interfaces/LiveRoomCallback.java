package com.example.paychat.live.im.interfaces;

/**
 * 直播间聊天室回调
 */
public interface LiveRoomCallback {
    /**
     * 操作结果：code 为 0 时成功，msg 为说明
     */
    interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
