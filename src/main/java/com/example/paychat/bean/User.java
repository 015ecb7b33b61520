/*
 * Logged-in user data: token, customer id, nickname, sex, age, mobile, photo, signature and own
 * invite code, each read through a getter. token starts as an empty string rather than null, while
 * the other reference fields stay null until filled.
 */
package com.example.paychat.bean;

/**
 * 登录用户（登录/注册接口返回的 data），本地以 json 保存（Utils.saveUserData）
 */
public class User {
    // 未登录时为空串：每个请求都把它放进请求头
    private String token = "";
    private String customerId;
    private String nickName;
    // 性别："0" 女 "1" 男，未选择时为 ""
    private String sex;
    /**
     * Reads as 0 when never set.
     */
    private int age;
    private String mobile;
    private String photo;
    private String usersign;
    private String inviteCode; // 我的邀请码

    public String getToken() {
        return token;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUsersign() {
        return usersign;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    /**
     * The output includes the token and mobile number in full, so anything that logs it writes
     * them out.
     */
    @Override
    public String toString() {
        return "User{" +
                "token='" + token + '\'' +
                ", customerId='" + customerId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sex='" + sex + '\'' +
                ", age=" + age +
                ", mobile='" + mobile + '\'' +
                ", photo='" + photo + '\'' +
                ", usersign='" + usersign + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                '}';
    }
}
