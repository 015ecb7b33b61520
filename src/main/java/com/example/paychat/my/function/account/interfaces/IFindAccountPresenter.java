/*
 * Account-recovery operations a screen calls on its presenter: request a code for a mobile number,
 * then switch the WeChat id.
 */
package com.example.paychat.my.function.account.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * 找回账号 presenter层接口
 */
public interface IFindAccountPresenter {
    void retrieveSendCode(LoadingListener loadingListener, String mobile);

    void changeNewWechatId(LoadingListener loadingListener, String mobile, String code, String weixin);
}
