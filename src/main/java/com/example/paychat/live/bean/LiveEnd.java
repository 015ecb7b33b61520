package com.example.paychat.live.bean;

/**
 * 直播结束的数据
 */
public class LiveEnd {
}
