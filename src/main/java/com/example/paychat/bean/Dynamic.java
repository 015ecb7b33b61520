/*
 * One post, held as a serializable record so a whole post can travel in an Intent. Only the like
 * count and like state have setters, so those are the only fields a screen can change after
 * loading.
 */
package com.example.paychat.bean;

import java.io.Serializable;

/**
 * 动态（可放进 Intent 传给详情页）
 */
public class Dynamic implements Serializable {
    private int action_id;
    private int customer_id;
    private String nick_name;
    private String photo;
    private int sex; // 0 女 1 男
    private int age;
    private String action_title; // 动态内容
    /**
     * Split on commas to get each image. For example, "a.jpg,b.jpg" gives two images.
     */
    private String action_photo; // 动态图片，逗号分隔
    private int comment_cnt;
    /**
     * Changeable through its setter, like is_praise, so a screen can show a like without
     * reloading. For example, 5 with is_praise 0 would become 6 with 1.
     */
    private int praise_cnt;
    private int is_praise; // 0 未点赞 1 已点赞
    private long create_time;

    public int getAction_id() {
        return action_id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getAction_title() {
        return action_title;
    }

    public String getAction_photo() {
        return action_photo;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    public int getPraise_cnt() {
        return praise_cnt;
    }

    public void setPraise_cnt(int praise_cnt) {
        this.praise_cnt = praise_cnt;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public long getCreate_time() {
        return create_time;
    }

    @Override
    public String toString() {
        return "Dynamic{" +
                "action_id=" + action_id +
                ", customer_id=" + customer_id +
                ", nick_name='" + nick_name + '\'' +
                ", photo='" + photo + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", action_title='" + action_title + '\'' +
                ", action_photo='" + action_photo + '\'' +
                ", comment_cnt=" + comment_cnt +
                ", praise_cnt=" + praise_cnt +
                ", is_praise=" + is_praise +
                ", create_time=" + create_time +
                '}';
    }
}
