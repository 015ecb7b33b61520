package com.example.paychat.bean;

/**
 * 识别出的身份证信息
 */
public class IdCardMsg {
}
