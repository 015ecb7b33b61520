/*
 * Presenter for the room list screen, mirroring the model's two calls without their callbacks.
 */
package com.example.paychat.live.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * 直播间列表 presenter层接口
 */
public interface ILiveRoomListPresenter {
    /**
     * isFree is a boxed Integer, so it may be null.
     */
    void fetchRoomList(LoadingListener loadingListener, Integer isFree, String city, String ageRange, int pageIndex, int pageItemCount);

    void roomEnter(LoadingListener loadingListener, String roomId);
}
