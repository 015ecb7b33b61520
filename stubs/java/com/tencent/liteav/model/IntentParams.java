/*
 * TRTC 通话组件 IntentParams 的替身（plain stand-in）：把用户列表装进 Intent 的可序列化包装。
 */
package com.tencent.liteav.model;

import com.tencent.liteav.login.UserModel;

import java.io.Serializable;
import java.util.List;

public class IntentParams implements Serializable {
    public List<UserModel> mUserModels;

    public IntentParams(List<UserModel> userModels) {
        mUserModels = userModels;
    }
}
