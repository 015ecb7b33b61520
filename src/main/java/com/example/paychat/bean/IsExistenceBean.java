package com.example.paychat.bean;

/**
 * openid 是否已注册：code == -1 用户不存在，其他为已存在
 */
public class IsExistenceBean extends BaseBean {
}
