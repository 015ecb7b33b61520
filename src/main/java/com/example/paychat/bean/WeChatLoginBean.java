/*
 * Profile of a WeChat-authorized user: nickname, sex, openid and icon, all Strings returned by
 * getters. Because sex is kept as text here, callers compare strings, not numbers.
 */
package com.example.paychat.bean;

/**
 * 微信授权后平台导出的用户资料（Platform.getDb().exportData()）
 */
public class WeChatLoginBean {
    private String nickname;
    private String sex;
    private String openid;
    private String icon;

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getOpenid() {
        return openid;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "WeChatLoginBean{" +
                "nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", openid='" + openid + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
