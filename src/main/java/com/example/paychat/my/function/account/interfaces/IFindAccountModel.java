package com.example.paychat.my.function.account.interfaces;

import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 找回账号 model层接口
 */
public interface IFindAccountModel {
    /**
     * 发送找回账号的验证码
     */
    void retrieveSendCode(LoadingListener loadingListener, String mobile, CallbackListener<BaseModel> callbackListener);

    /**
     * 把手机号对应的账号换成新的微信 id
     */
    void changeNewWechatId(LoadingListener loadingListener, String mobile, String code, String weixin, CallbackListener<BaseModel> callbackListener);
}
