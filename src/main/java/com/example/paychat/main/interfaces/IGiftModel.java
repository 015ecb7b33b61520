package com.example.paychat.main.interfaces;

import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * 礼物 model层接口
 */
public interface IGiftModel {
    /**
     * 赠送礼物
     *
     * @param sourceType 来源类型（直播间 1，聊天 2）
     * @param sourceId   来源id（直播间id）
     */
    void sendGift(LoadingListener loadingListener, String opCustomerId, String giftId, int sourceType, String sourceId, CallbackListener<PostGiftBean> callbackListener);

    /**
     * 礼物列表
     */
    void getGiftList(LoadingListener loadingListener, CallbackListener<List<Gift>> callbackListener);
}
