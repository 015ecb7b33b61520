package com.example.paychat.live.bean;

/**
 * 创建直播间的结果
 */
public class LiveRoomCreate {
}
