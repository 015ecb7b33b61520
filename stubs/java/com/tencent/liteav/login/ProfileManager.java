/*
 * TRTC 通话组件的 ProfileManager 的替身（plain stand-in）：没有资料云服务。
 * getUserModel 返回本机用户的资料对象（字段由登录方或测试填写，userId 即本机在通话替身里的身份）；
 * 查询别的用户资料时没有服务可问，回调 onFailed。
 */
package com.tencent.liteav.login;

public class ProfileManager {
    private static final ProfileManager sInstance = new ProfileManager();

    private final UserModel mUserModel = new UserModel();

    public static ProfileManager getInstance() {
        return sInstance;
    }

    public UserModel getUserModel() {
        return mUserModel;
    }

    public void getUserInfoByUserId(String userId, GetUserInfoCallback callback) {
        // 没有资料服务：查不到任何用户
        callback.onFailed(-1, "没有用户" + userId + "的资料");
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }
}
