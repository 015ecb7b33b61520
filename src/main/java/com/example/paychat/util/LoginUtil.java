package com.example.paychat.util;

import android.app.Activity;
import android.content.Intent;

import com.example.paychat.im.ThirdPushTokenMgr;
import com.example.paychat.im.UserInfo;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 登录完成：用保存的 customerId 和 usersign 登录 IM，成功后进入主页
 */
public class LoginUtil {
    /**
     * IM 是否已登录
     */
    public static boolean isHasLoginIMFlag = false;

    public interface IMLoginListener {
        void onSuccess();

        void onFail();
    }

    /**
     * 登录 IM 后进入主页，并关闭当前页面
     */
    public static void loginComplete(final Activity activity) {
        loginComplete(new IMLoginListener() {
            @Override
            public void onSuccess() {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

            @Override
            public void onFail() {
            }
        }, activity, false);
    }

    /**
     * @param isShowLoading 登录 IM 时是否显示加载框（activity 需为 LoadingListener）
     */
    public static void loginComplete(final IMLoginListener listener, final Activity activity, final boolean isShowLoading) {
        final String userId = Utils.getUserId(activity);
        String userSig = SpUtil.getParam(activity, "usersign", "").toString();
        if (isShowLoading && activity instanceof LoadingListener) {
            ((LoadingListener) activity).showLoading();
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (isShowLoading && activity instanceof LoadingListener) {
                    ((LoadingListener) activity).dismissLoading();
                }
                isHasLoginIMFlag = true;
                UserInfo.getInstance().setUserId(userId);
                UserInfo.getInstance().setAutoLogin(true);
                Utils.setIMAvatar(SpUtil.getParam(activity, "photo", "").toString());
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                listener.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (isShowLoading && activity instanceof LoadingListener) {
                    ((LoadingListener) activity).dismissLoading();
                }
                Utils.show(activity, desc);
                listener.onFail();
            }
        });
    }
}
