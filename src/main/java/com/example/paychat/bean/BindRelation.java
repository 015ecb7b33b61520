package com.example.paychat.bean;

/**
 * 绑定关系（带 customerId 的旧接口）返回：{code, message}
 */
public class BindRelation extends BaseBean {
}
