/*
 * Three requests for the mobile-binding flow: a status check, sending a code to a number and
 * binding that number. Each one returns a BaseModel through its callback.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 微信账号绑定手机 model层接口
 */
public interface IUserBindModel {
    void isUnboundMobile(LoadingListener loadingListener, CallbackListener<BaseModel> callbackListener);

    void sendCodeOfBindMobile(LoadingListener loadingListener, String mobile, CallbackListener<BaseModel> callbackListener);

    void bindMobile(LoadingListener loadingListener, String mobile, CallbackListener<BaseModel> callbackListener);
}
