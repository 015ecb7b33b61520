/*
 * Read-only user row from a search or filter, with profile fields, last login time and video call
 * price. The getters only read, and toString prints all eight fields.
 */
package com.example.paychat.bean;

/**
 * 搜索/筛选出的用户
 */
public class SearchUser {
    /**
     * A String, unlike the int ids in GetAccessMeBean and InviterList, so comparing ids across
     * these beans needs a conversion.
     */
    private String customerId;
    private String nickName;
    private String photo;
    private int sex; // 1 男 0 女
    private int age;
    private String job;
    /**
     * A long, so large numeric times fit without int overflow.
     */
    private long last_login_time;
    private int post_price; // 视频通话价格

    public String getCustomerId() {
        return customerId;
    }

    public String getNickName() {
        return nickName;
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

    public String getJob() {
        return job;
    }

    public long getLast_login_time() {
        return last_login_time;
    }

    public int getPost_price() {
        return post_price;
    }

    @Override
    public String toString() {
        return "SearchUser{" +
                "customerId='" + customerId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", photo='" + photo + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", job='" + job + '\'' +
                ", last_login_time=" + last_login_time +
                ", post_price=" + post_price +
                '}';
    }
}
