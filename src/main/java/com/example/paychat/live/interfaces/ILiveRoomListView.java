/*
 * View-layer hooks for the room list screen: the list page and the pre-enter result, each wrapped
 * in BaseModel.
 */
package com.example.paychat.live.interfaces;

import com.example.paychat.bean.BaseModel;
import com.example.paychat.live.bean.LiveRoom;
import com.example.paychat.live.bean.LiveRoomEnter;

import java.util.List;

/**
 * 直播间列表 view层接口
 */
public interface ILiveRoomListView {
    /**
     * 直播间列表，请求失败时为 null
     */
    void getData(BaseModel<List<LiveRoom>> model);

    /**
     * Receives the pre-enter result, which carries the play URL and the paid-viewing terms.
     */
    void roomEnter(BaseModel<LiveRoomEnter> model);
}
