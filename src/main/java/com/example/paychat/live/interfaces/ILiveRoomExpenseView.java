/*
 * View-layer hook that receives the room payment result as BaseModel<RoomExpense>.
 */
package com.example.paychat.live.interfaces;

import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.RoomExpense;

/**
 * 直播间缴费 view层接口
 */
public interface ILiveRoomExpenseView {
    void roomExpense(BaseModel<RoomExpense> model);
}
