/*
 * Gift actions a view can start: loading the gift list, and sending a gift. The two sendGift
 * overloads differ only in whether a source type and source id are given.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * 礼物 presenter层接口
 */
public interface IGiftPresenter {
    void getGiftList(LoadingListener loadingListener);

    /**
     * 赠送礼物（个人主页、动态、视频通话）
     */
    void sendGift(LoadingListener loadingListener, String opCustomerId, String giftId);

    /**
     * 赠送礼物，带来源（直播间 1 + 直播间id，聊天 2 + ""）
     */
    void sendGift(LoadingListener loadingListener, String opCustomerId, String giftId, int sourceType, String sourceId);
}
