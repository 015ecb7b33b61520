package com.example.paychat.live.bean;

/**
 * 意外中断的直播间
 */
public class FetchAccidentInterruptLiveRoom {
}
