package com.example.paychat.function.register.interfaces;

import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.bean.SendCodeBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * Registration backend. A phone registration reports a SendCodeBean and a WeChat registration
 * reports a LoginForCodeBean, each through its callback listener.
 */
public interface IRegisterModel {
    void registerByPhone(LoadingListener loading,String mobilePhone, String password, int gender, String nickName, String photo, int age, String location, int height, int weight, String description, String inviteCode, CallbackListener<SendCodeBean> callbackListener);
    void registerByWechat(LoadingListener loading, String wxOpenId, String openId, int gender, String nickName, String photo, int age, String location, int height, int weight, String description, String inviteCode, String province, String city, String type, String mobilePhone, CallbackListener<LoginForCodeBean> callbackListener);
}
