/*
 * Stand-in for Tencent IM SDK's V2TIMUserFullInfo (working replacement): the profile a user gives
 * to setSelfInfo; here only the nickname, which group messages carry as their sender's.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String nickName;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }
}
