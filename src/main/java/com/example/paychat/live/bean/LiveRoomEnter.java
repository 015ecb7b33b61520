/*
 * Result of pre-entering a room: the room id, the stream URL to play, and the paid-viewing terms.
 * Like LiveRoomDetail, an allowWatch of 0 means the viewer must pay price before watching.
 */
package com.example.paychat.live.bean;

/**
 * 预加入直播间的结果
 */
public class LiveRoomEnter {
    private int roomId;
    private String playUrl;
    private int allowWatch; // 0 需付费观看
    private int price;

    public int getRoomId() {
        return roomId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getAllowWatch() {
        return allowWatch;
    }

    public int getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "LiveRoomEnter{" +
                "roomId=" + roomId +
                ", playUrl='" + playUrl + '\'' +
                ", allowWatch=" + allowWatch +
                ", price=" + price +
                '}';
    }
}
