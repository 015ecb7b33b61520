/*
 * Connects the room-fee screen to LiveRoomExpenseModel. roomExpense forwards the request and
 * passes a successful reply unchanged to the view. The model never calls onFail and shows errors
 * and the low-balance hint itself, so the view only ever hears of success.
 */
package com.example.paychat.live.presenter;

import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.RoomExpense;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.live.interfaces.ILiveRoomExpenseModel;
import com.example.paychat.live.interfaces.ILiveRoomExpensePresenter;
import com.example.paychat.live.interfaces.ILiveRoomExpenseView;
import com.example.paychat.live.model.LiveRoomExpenseModel;

/**
 * 直播间缴费 presenter层
 */
public class LiveRoomExpensePresenter implements ILiveRoomExpensePresenter {
    private ILiveRoomExpenseView liveRoomExpenseView;
    private ILiveRoomExpenseModel liveRoomExpenseModel;

    public LiveRoomExpensePresenter(ILiveRoomExpenseView liveRoomExpenseView) {
        this.liveRoomExpenseView = liveRoomExpenseView;
        // Each presenter builds its own model here instead of receiving one, so the model cannot
        // be swapped from outside.
        liveRoomExpenseModel = new LiveRoomExpenseModel();
    }

    @Override
    public void roomExpense(LoadingListener loadingListener, String roomId) {
        liveRoomExpenseModel.roomExpense(loadingListener, roomId, new CallbackListener<BaseModel<RoomExpense>>() {
            @Override
            public void onSuccess(BaseModel<RoomExpense> model) {
                liveRoomExpenseView.roomExpense(model);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
