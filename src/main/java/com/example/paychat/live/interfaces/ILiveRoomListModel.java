package com.example.paychat.live.interfaces;

import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.live.bean.LiveRoom;
import com.example.paychat.live.bean.LiveRoomEnter;

import java.util.List;

/**
 * 直播间列表 model层接口
 */
public interface ILiveRoomListModel {
    /**
     * 直播间列表
     */
    void fetchRoomList(LoadingListener loadingListener, Integer isFree, String city, String ageRange, int pageIndex, int pageItemCount, CallbackListener<BaseModel<List<LiveRoom>>> callbackListener);

    /**
     * 预加入直播间
     */
    void roomEnter(LoadingListener loadingListener, String roomId, CallbackListener<BaseModel<LiveRoomEnter>> callbackListener);
}
