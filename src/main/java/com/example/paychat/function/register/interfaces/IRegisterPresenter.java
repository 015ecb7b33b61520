/*
 * Declares the presenter's registration entry points by phone or by WeChat. They take the same
 * arguments as the model calls except the result callback, and results are delivered to the view
 * interface instead.
 */
package com.example.paychat.function.register.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IRegisterPresenter {
    void registerByPhone(LoadingListener loading,String nickName, String sex, int age, String customerPhoto, String photo, int affectiveStatus, String nativePlace, int appearPlace, int isDate, String mobile, String inviteCode);
    void registerByWechat(LoadingListener loading,String nickName, String sex, int age, String customerPhoto, String photo, int affectiveStatus, String nativePlace, int appearPlace, int isDate, String inviteCode, String registrationId, String weixin, String phoneType, String phoneImei, String sign);

}
