/*
 * Declares the model side of registration, with one call for phone sign-up and one for WeChat
 * sign-up. Each takes the new account's profile fields, a loading listener and a typed callback.
 * The phone call reports a SendCodeBean, while the WeChat call also carries device and signature
 * values and reports a LoginForCodeBean.
 */
package com.example.paychat.function.register.interfaces;

import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.bean.SendCodeBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

public interface IRegisterModel {
    void registerByPhone(LoadingListener loading,String nickName, String sex, int age, String customerPhoto, String photo, int affectiveStatus, String nativePlace, int appearPlace, int isDate, String mobile, String inviteCode, CallbackListener<SendCodeBean> callbackListener);
    void registerByWechat(LoadingListener loading, String nickName, String sex, int age, String customerPhoto, String photo, int affectiveStatus, String nativePlace, int appearPlace, int isDate, String inviteCode, String registrationId, String weixin, String phoneType, String phoneImei, String sign, CallbackListener<LoginForCodeBean> callbackListener);
}
