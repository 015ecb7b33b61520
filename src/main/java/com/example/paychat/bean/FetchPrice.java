package com.example.paychat.bean;

/**
 * 获取价格（api/standard/fetchPrice）返回：{code, message}
 */
public class FetchPrice extends BaseBean {
}
