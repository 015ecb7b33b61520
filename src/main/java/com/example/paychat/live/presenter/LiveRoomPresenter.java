/*
 * Connects the live room screen to LiveRoomModel and forwards each successful result to the
 * matching ILiveRoomView callback. Room details go over as the full reply and end-of-live data as
 * the unwrapped LiveEnd. A leave arrives as a bare roomLeave(), with the reply dropped.
 * LiveRoomModel never calls the three onFail handlers, so failures show up only as the model's
 * toasts. The view's roomClose is not called from here.
 */
package com.example.paychat.live.presenter;

import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.live.bean.LiveEnd;
import com.example.paychat.live.bean.LiveRoomDetail;
import com.example.paychat.live.interfaces.ILiveRoomModel;
import com.example.paychat.live.interfaces.ILiveRoomPresenter;
import com.example.paychat.live.interfaces.ILiveRoomView;
import com.example.paychat.live.model.LiveRoomModel;

/**
 * 直播间 presenter层
 */
public class LiveRoomPresenter implements ILiveRoomPresenter {
    private ILiveRoomView liveRoomView;
    private ILiveRoomModel liveRoomModel;

    public LiveRoomPresenter(ILiveRoomView liveRoomView) {
        this.liveRoomView = liveRoomView;
        liveRoomModel = new LiveRoomModel();
    }

    @Override
    public void roomDetailed(LoadingListener loadingListener, String roomId) {
        liveRoomModel.roomDetailed(loadingListener, roomId, new CallbackListener<BaseModel<LiveRoomDetail>>() {
            @Override
            public void onSuccess(BaseModel<LiveRoomDetail> model) {
                liveRoomView.roomDetailed(model);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }

    @Override
    public void roomLeave(LoadingListener loadingListener, String roomId) {
        // The view hears of a leave only on code 0; after a failed leave it gets no callback, so
        // anything that waits for roomLeave() does not go ahead.
        liveRoomModel.roomLeave(loadingListener, roomId, new CallbackListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                liveRoomView.roomLeave();
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }

    @Override
    public void liveEnd(LoadingListener loadingListener, String roomId) {
        // The model has already unwrapped the reply, so the view gets the LiveEnd payload
        // directly.
        liveRoomModel.liveEnd(loadingListener, roomId, new CallbackListener<LiveEnd>() {
            @Override
            public void onSuccess(LiveEnd liveEnd) {
                liveRoomView.liveEnd(liveEnd);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
