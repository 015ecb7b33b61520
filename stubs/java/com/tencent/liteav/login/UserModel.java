/*
 * 腾讯云 TRTC 通话组件的用户资料 UserModel 的替身（plain stand-in）：只有应用读写的字段。
 */
package com.tencent.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userAvatar;
    public String phone;
    public String userSig;
}
