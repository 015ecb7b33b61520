/*
 * One user in a follow or fan list. All fields are read-only except the follow status, which has a
 * setter so a screen can update a row in place.
 */
package com.example.paychat.bean;

/**
 * 我的关注/我的粉丝列表里的用户
 */
public class FansOrAttentionList {
    /**
     * An int here, while BlackListBean keeps the id as a String.
     */
    private int customerId;
    private String nickName;
    private String avatar;
    private int sex; // 0 女 1 男
    private int age;
    private String duration; // 最近时间描述
    private int attentionStatus; // 关注状态

    public int getCustomerId() {
        return customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getDuration() {
        return duration;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    /**
     * Changes only this local copy. Nothing here tells the server.
     */
    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    @Override
    public String toString() {
        return "FansOrAttentionList{" +
                "customerId=" + customerId +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", duration='" + duration + '\'' +
                ", attentionStatus=" + attentionStatus +
                '}';
    }
}
