/*
 * Read-only payment result for a live room: an int room id and a play URL string, both printed by
 * toString.
 */
package com.example.paychat.bean;

/**
 * 直播间缴费结果
 */
public class RoomExpense {
    private int roomId;
    private String playUrl;

    public int getRoomId() {
        return roomId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    @Override
    public String toString() {
        return "RoomExpense{" +
                "roomId=" + roomId +
                ", playUrl='" + playUrl + '\'' +
                '}';
    }
}
