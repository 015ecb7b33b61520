package com.example.paychat.bean;

/**
 * 与 LoginForCodeBean 是同一个返回（data 为同一个 User），选择性别/注册页面以此名读取
 */
public class ChooseGenderBean extends LoginForCodeBean {
}
