/*
 * Holds the IM login user's id, token and auto-login flag in one instance created at class load;
 * of these, only the user id can be read back.
 */
package com.example.paychat.im;

/**
 * IM 登录用户的信息
 */
public class UserInfo {
    private static final UserInfo sUserInfo = new UserInfo();
    private String userId;
    private String token;
    private boolean autoLogin;

    public static UserInfo getInstance() {
        return sUserInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
