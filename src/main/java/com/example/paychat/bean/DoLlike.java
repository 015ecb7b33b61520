package com.example.paychat.bean;

/**
 * 点赞返回：{code, message}
 */
public class DoLlike extends BaseBean {
}
