/*
 * Read-only comment on a successful love match, giving the commenter's id, nickname and avatar
 * plus the text and a duration. toString prints all five fields, with strings in quotes.
 */
package com.example.paychat.bean;

/**
 * 成功恋爱的评论
 */
public class LoveComment {
    private int customerId;
    private String nickName;
    private String avatar;
    private String content;
    /**
     * Held as text, so the duration is shown in whatever form it arrives rather than computed
     * here.
     */
    private String duration;

    public int getCustomerId() {
        return customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "LoveComment{" +
                "customerId=" + customerId +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", content='" + content + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
