/*
 * Login response. Code and message come from BaseBean, and the signed-in User is in data, which
 * toString prints through User's own toString.
 */
package com.example.paychat.bean;

/**
 * 登录/第三方注册返回：{code, message, data: User}
 */
public class LoginForCodeBean extends BaseBean {
    private User data;

    public User getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LoginForCodeBean{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }
}
