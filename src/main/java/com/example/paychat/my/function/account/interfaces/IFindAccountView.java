package com.example.paychat.my.function.account.interfaces;

/**
 * 找回账号 view层接口
 */
public interface IFindAccountView {
    /**
     * 微信 id 更换成功
     */
    void onChangeNewWechatId();

    /**
     * 验证码已发送
     */
    void onRetrieveSendCode();
}
