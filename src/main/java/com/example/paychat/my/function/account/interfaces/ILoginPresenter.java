/*
 * Presenter entry point for signing in with WeChat; the result goes to the view, not back to the
 * caller.
 */
package com.example.paychat.my.function.account.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * 登录 presenter层接口
 */
public interface ILoginPresenter {
    void loginByWeChat(LoadingListener loadingListener, String nickName, String weixin, String phoneImei, String sign, String photo, String inviteCode, String registrationId);
}
