package com.example.paychat.bean;

/**
 * 视频通话里的自定义消息
 */
public class CustomVideoMessageBean {
}
