package com.example.paychat.bean;

/**
 * 发送验证码（绑定手机号）返回：{code, message}
 */
public class SendCodeBean extends BaseBean {
}
