/*
 * Presenter call that requests a room's QR code, keyed by room id.
 */
package com.example.paychat.live.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * 直播间分享 presenter层接口
 */
public interface ILiveRoomSharePresenter {
    void getQRcode(LoadingListener loadingListener, String roomId);
}
