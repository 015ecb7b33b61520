/*
 * One entry in a room's audience list; it holds only an avatar photo string.
 */
package com.example.paychat.live.bean;

/**
 * 直播间观众（粉丝贡献榜）
 */
public class AudienceList {
    private String photo; // 头像

    public String getPhoto() {
        return photo;
    }
}
