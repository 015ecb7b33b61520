package com.example.paychat.bean;

/**
 * 对方是否允许视频返回：code 表示结果：{code, message}
 */
public class IsAllowVideoBean extends BaseBean {
}
