/*
 * Holds one invite code string with only a getter; toString prints it quoted.
 */
package com.example.paychat.bean;

/**
 * OpenInstall 安装参数里的自定义数据：邀请码
 */
public class InviteCode {
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    @Override
    public String toString() {
        return "InviteCode{" +
                "inviteCode='" + inviteCode + '\'' +
                '}';
    }
}
