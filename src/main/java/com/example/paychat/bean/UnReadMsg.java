package com.example.paychat.bean;

/**
 * 未读数和第一条内容
 */
public class UnReadMsg {
}
