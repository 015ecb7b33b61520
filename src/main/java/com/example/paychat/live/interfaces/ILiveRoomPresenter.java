/*
 * Presenter for watching a room: detail fetch, leaving and live end, each keyed by a String room
 * id and given a LoadingListener.
 */
package com.example.paychat.live.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * 直播间 presenter层接口
 */
public interface ILiveRoomPresenter {
    void roomDetailed(LoadingListener loadingListener, String roomId);

    void roomLeave(LoadingListener loadingListener, String roomId);

    void liveEnd(LoadingListener loadingListener, String roomId);
}
