package com.example.paychat.live.interfaces;

/**
 * 直播间分享 view层接口
 */
public interface ILiveRoomShareView {
    /**
     * @param path 二维码地址
     */
    void getQRcode(String path);
}
