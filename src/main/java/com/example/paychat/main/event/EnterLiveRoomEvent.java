/*
 * Carries one live room id, set when the event is created and only readable afterwards.
 */
package com.example.paychat.main.event;

/**
 * 进入直播间事件（OpenInstall 唤醒带来的直播间id）
 */
public class EnterLiveRoomEvent {
    private String roomId;

    public EnterLiveRoomEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
