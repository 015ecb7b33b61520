/*
 * Drives WeChat sign-in: forwards the request to LoginModel and, when a User comes back, writes
 * its session fields to local preferences and the full user through Utils.saveUserData. Only then
 * does it tell the view, so code run in onLogin can read the saved values.
 */
package com.example.paychat.my.function.account.presenter;

import android.content.Context;

import com.example.paychat.bean.User;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.my.function.account.interfaces.ILoginModel;
import com.example.paychat.my.function.account.interfaces.ILoginPresenter;
import com.example.paychat.my.function.account.interfaces.ILoginView;
import com.example.paychat.my.function.account.model.LoginModel;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;

/**
 * 登录 presenter层：登录成功后把用户数据存到本地，再交给view
 */
public class LoginPresenter implements ILoginPresenter {
    /**
     * Used for every preference write; held for the presenter's lifetime.
     */
    private Context context;
    private ILoginView loginView;
    private ILoginModel loginModel;

    public LoginPresenter(Context context, ILoginView loginView) {
        this.context = context;
        this.loginView = loginView;
        loginModel = new LoginModel();
    }

    @Override
    public void loginByWeChat(LoadingListener loadingListener, String nickName, String weixin, String phoneImei, String sign, String photo, String inviteCode, String registrationId) {
        loginModel.loginByWeChat(loadingListener, nickName, weixin, phoneImei, sign, photo, inviteCode, registrationId, new CallbackListener<User>() {
            @Override
            public void onSuccess(User user) {
                // 与 LoginActivity 的微信登录保存相同的数据，头像用微信头像
                SpUtil.setParam(context, "token", user.getToken() + "");
                // Each value is turned into a String with + "" before it is stored.
                SpUtil.setParam(context, "nickName", user.getNickName() + "");
                SpUtil.setParam(context, "sex", user.getSex() + "");
                SpUtil.setParam(context, "mobile", user.getMobile() + "");
                // Stores the photo argument passed to loginByWeChat, not a photo field of the
                // returned User.
                SpUtil.setParam(context, "photo", photo);
                SpUtil.setParam(context, "customerId", user.getCustomerId() + "");
                SpUtil.setParam(context, "usersign", user.getUsersign() + "");
                Utils.saveUserData(context, user);
                loginView.onLogin(user);
            }

            // Errors are toasted in the model; nothing is stored and onLogin is not called.
            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
