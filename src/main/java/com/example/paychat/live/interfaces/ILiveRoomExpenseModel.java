/*
 * Model-layer contract for paying to enter a room: it takes the room id as a String plus a
 * LoadingListener, and reports a BaseModel wrapping RoomExpense through the callback.
 */
package com.example.paychat.live.interfaces;

import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.RoomExpense;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 直播间缴费 model层接口
 */
public interface ILiveRoomExpenseModel {
    void roomExpense(LoadingListener loadingListener, String roomId, CallbackListener<BaseModel<RoomExpense>> callbackListener);
}
