package com.example.paychat.live.bean;

/**
 * 关闭直播间的结果
 */
public class LiveRoomClose {
}
