/*
 * Presenter entry for room payment; unlike the model method, it takes no callback.
 */
package com.example.paychat.live.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * 直播间缴费 presenter层接口
 */
public interface ILiveRoomExpensePresenter {
    void roomExpense(LoadingListener loadingListener, String roomId);
}
