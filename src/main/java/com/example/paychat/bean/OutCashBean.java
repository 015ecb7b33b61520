package com.example.paychat.bean;

/**
 * 申请提现返回：{code, message}
 */
public class OutCashBean extends BaseBean {
}
