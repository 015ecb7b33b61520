package com.example.paychat.function.register.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * Takes the same registration parameters as IRegisterModel, but without the callback listener.
 */
public interface IRegisterPresenter {
    void registerByPhone(LoadingListener loading,String mobilePhone, String password, int gender, String nickName, String photo, int age, String location, int height, int weight, String description, String inviteCode);
    void registerByWechat(LoadingListener loading,String wxOpenId, String openId, int gender, String nickName, String photo, int age, String location, int height, int weight, String description, String inviteCode, String province, String city, String type, String mobilePhone);

}
