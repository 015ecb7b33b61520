/*
 * Stand-in for Tencent IM SDK's (legacy API) TIMFriendshipManager (working replacement): setting
 * one's own profile succeeds for a logged-in user. The local IM shows no IM profiles, so nothing
 * keeps the fields.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callBack) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            callBack.onError(-1, "未登录");
            return;
        }
        callBack.onSuccess();
    }
}
