/*
 * Stand-in for Tencent IM SDK's (legacy API) TIMFriendshipManager (working replacement): keeps
 * the profile fields each logged-in user sets on themselves, in memory for the process.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    /** 用户 id → 资料字段 */
    private final Map<String, HashMap<String, Object>> profiles = new HashMap<>();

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
        synchronized (profiles) {
            HashMap<String, Object> profile = profiles.get(me);
            if (profile == null) {
                profile = new HashMap<>();
                profiles.put(me, profile);
            }
            profile.putAll(profileMap);
        }
        callBack.onSuccess();
    }
}
