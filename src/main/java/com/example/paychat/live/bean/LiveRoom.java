/*
 * One row of the live room list: the room id, title, cover image, the host's nickname, sex and
 * age, the online count and the distance. Every field has a getter and none has a setter, so
 * instances are read-only through the shown methods.
 */
package com.example.paychat.live.bean;

/**
 * 直播间列表项
 */
public class LiveRoom {
    /**
     * The room id is an int here, but the presenter calls such as roomEnter take the room id as a
     * String, so callers must convert it.
     */
    private int roomId;
    private String title;
    private String coverImage;
    private String nickName;
    private int sex; // 0 女 1 男
    private int age;
    private int audienceCnt; // 在线人数
    /**
     * The distance is kept as text rather than a number, so any sorting or arithmetic needs
     * parsing first.
     */
    private String distance; // 距离（km）

    public int getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getAudienceCnt() {
        return audienceCnt;
    }

    public String getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        // Prints all eight fields, with the string fields in quotes; null strings print as null.
        return "LiveRoom{" +
                "roomId=" + roomId +
                ", title='" + title + '\'' +
                ", coverImage='" + coverImage + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", audienceCnt=" + audienceCnt +
                ", distance='" + distance + '\'' +
                '}';
    }
}
