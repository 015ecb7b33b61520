package com.example.paychat.live.interfaces;

import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.live.bean.LiveEnd;
import com.example.paychat.live.bean.LiveRoomDetail;

/**
 * 直播间 model层接口
 */
public interface ILiveRoomModel {
    /**
     * 直播间详情（观看时轮询）
     */
    void roomDetailed(LoadingListener loadingListener, String roomId, CallbackListener<BaseModel<LiveRoomDetail>> callbackListener);

    /**
     * 离开直播间
     */
    void roomLeave(LoadingListener loadingListener, String roomId, CallbackListener<BaseBean> callbackListener);

    /**
     * 直播结束
     */
    void liveEnd(LoadingListener loadingListener, String roomId, CallbackListener<LiveEnd> callbackListener);
}
