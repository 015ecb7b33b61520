/*
 * Holds one read-only room id string; toString prints it quoted.
 */
package com.example.paychat.bean;

/**
 * OpenInstall 唤醒参数里的自定义数据：直播间 id
 */
public class OpenInstallData {
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "OpenInstallData{" +
                "roomId='" + roomId + '\'' +
                '}';
    }
}
