package com.example.paychat.live.interfaces;

import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 直播间分享 model层接口
 */
public interface ILiveRoomShareModel {
    /**
     * 获取二维码地址
     */
    void getQRcode(LoadingListener loadingListener, String roomId, CallbackListener<String> callbackListener);
}
