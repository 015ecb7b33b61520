/*
 * Wraps the balance response. Code and message come from BaseBean's getters, and the Balance
 * payload sits in data, which toString prints through Balance's own toString.
 */
package com.example.paychat.bean;

/**
 * 获取我的余额返回：{code, message, data: Balance}
 */
public class GetMyBalBean extends BaseBean {
    private Balance data;

    public Balance getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetMyBalBean{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }
}
