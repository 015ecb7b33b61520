package com.example.paychat.my.function.account.interfaces;

import com.example.paychat.bean.User;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 登录 model层接口
 */
public interface ILoginModel {
    /**
     * 微信登录（已注册的微信账号）
     */
    void loginByWeChat(LoadingListener loadingListener, String nickName, String weixin, String phoneImei, String sign, String photo, String inviteCode, String registrationId, CallbackListener<User> callbackListener);
}
