/*
 * Logs into IM with the saved credentials. On success it marks IM as logged in, fills the call
 * component's own profile, keeps exactly one invite listener from this class registered, pushes
 * avatar and push token, then notifies an IMLoginListener. The one-argument overload turns success
 * into opening MainActivity and finishing the caller. An incoming invite triggers a profile lookup
 * of the caller, and the called screen opens from whichever lookup callback runs.
 */
package com.example.paychat.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.paychat.im.ThirdPushTokenMgr;
import com.example.paychat.im.UserInfo;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.MainActivity;
import com.example.paychat.trtc.TRTCVideoCallActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 登录完成：用保存的 customerId 和 usersign 登录 IM，成功后进入主页；
 * 同时把自己交给视频通话组件（ProfileManager 的用户），并监听来电邀请
 */
public class LoginUtil {
    /**
     * IM 是否已登录
     */
    public static boolean isHasLoginIMFlag = false;

    /**
     * Result of the IM login; on failure the error text has already been shown before onFail is
     * called.
     */
    public interface IMLoginListener {
        void onSuccess();

        void onFail();
    }

    /**
     * 登录 IM 后进入主页，并关闭当前页面
     */
    public static void loginComplete(final Activity activity) {
        // onFail is empty here, so on failure the user stays on the current screen after seeing
        // the error text.
        loginComplete(new IMLoginListener() {
            @Override
            public void onSuccess() {
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing after starting MainActivity takes the login screen off the back stack.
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
        // A missing usersign reads as an empty string rather than null.
        String userSig = SpUtil.getParam(activity, "usersign", "").toString();
        // Loading shows only when requested and only if the activity implements LoadingListener;
        // otherwise login runs with no indicator.
        if (isShowLoading && activity instanceof LoadingListener) {
            ((LoadingListener) activity).showLoading();
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The same two conditions gate dismissal, so an indicator that was shown is
                // dismissed on either outcome.
                if (isShowLoading && activity instanceof LoadingListener) {
                    ((LoadingListener) activity).dismissLoading();
                }
                // Set first on success, so code run from the listener below already sees IM as
                // logged in.
                isHasLoginIMFlag = true;
                UserInfo.getInstance().setUserId(userId);
                // Runs before listener.onSuccess, so the invite listener is registered before the
                // next screen opens.
                initCall(activity, userId, userSig);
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

    /**
     * 来电监听：收到邀请时打开被呼叫界面
     */
    private static TRTCAVCallListener sInvitedListener;

    /**
     * 视频通话里自己的身份，并监听来电
     */
    private static void initCall(Activity activity, String userId, String userSig) {
        // Fields are written onto the object getUserModel returns; nickName and photo default to
        // empty strings.
        UserModel self = ProfileManager.getInstance().getUserModel();
        self.userId = userId;
        self.userSig = userSig;
        self.userName = SpUtil.getParam(activity, "nickName", "").toString();
        self.userAvatar = SpUtil.getParam(activity, "photo", "").toString();

        // The listener keeps the application context, so it holds no reference to the activity
        // that logged in.
        final Context context = activity.getApplicationContext();
        // Removing the previous listener before adding a new one keeps repeated logins from
        // registering several of these listeners.
        if (sInvitedListener != null) {
            TRTCAVCallImpl.sharedInstance(context).removeListener(sInvitedListener);
        }
        sInvitedListener = new InvitedListener(context);
        TRTCAVCallImpl.sharedInstance(context).addListener(sInvitedListener);
    }

    /**
     * 只处理邀请：查到呼叫方的资料后打开被呼叫界面（查不到时只有 id）；其余回调由通话界面处理
     */
    private static class InvitedListener implements TRTCAVCallListener {
        private final Context context;

        InvitedListener(Context context) {
            this.context = context;
        }

        @Override
        public void onInvited(final String sponsor, final List<String> userIdList, boolean isFromGroup, int callType) {
            // The lookup answers through a callback; on success or failure the called screen opens
            // with whatever sponsor model is available.
            ProfileManager.getInstance().getUserInfoByUserId(sponsor, new ProfileManager.GetUserInfoCallback() {
                @Override
                public void onSuccess(UserModel model) {
                    startBeingCall(model, userIdList);
                }

                @Override
                public void onFailed(int code, String msg) {
                    // The fallback model uses the sponsor id as both id and display name.
                    UserModel model = new UserModel();
                    model.userId = sponsor;
                    model.userName = sponsor;
                    startBeingCall(model, userIdList);
                }
            });
        }

        /**
         * 其他被邀请的人（不含自己）
         */
        private void startBeingCall(UserModel sponsor, List<String> userIdList) {
            // Drops the current user so only other invitees remain; for example, invitees [self,
            // a, b] give models for a and b, each named by its id.
            String self = ProfileManager.getInstance().getUserModel().userId;
            List<UserModel> others = new ArrayList<>();
            for (String id : userIdList) {
                if (!id.equals(self)) {
                    UserModel model = new UserModel();
                    model.userId = id;
                    model.userName = id;
                    others.add(model);
                }
            }
            TRTCVideoCallActivity.startBeingCall(context, sponsor, others);
        }

        @Override
        public void onError(int code, String msg) {
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        @Override
        public void onUserEnter(String userId) {
        }

        @Override
        public void onUserLeave(String userId) {
        }

        @Override
        public void onReject(String userId) {
        }

        @Override
        public void onNoResp(String userId) {
        }

        @Override
        public void onLineBusy(String userId) {
        }

        @Override
        public void onCallingCancel() {
        }

        @Override
        public void onCallingTimeout() {
        }

        @Override
        public void onCallEnd() {
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        }
    }
}
