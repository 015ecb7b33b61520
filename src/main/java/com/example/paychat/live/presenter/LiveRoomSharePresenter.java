/*
 * Connects the share screen to LiveRoomShareModel. getQRcode requests the room's QR code address
 * and hands the returned string to the view's getQRcode. The model toasts its own errors and never
 * calls onFail.
 */
package com.example.paychat.live.presenter;

import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.live.interfaces.ILiveRoomShareModel;
import com.example.paychat.live.interfaces.ILiveRoomSharePresenter;
import com.example.paychat.live.interfaces.ILiveRoomShareView;
import com.example.paychat.live.model.LiveRoomShareModel;

/**
 * 直播间分享 presenter层
 */
public class LiveRoomSharePresenter implements ILiveRoomSharePresenter {
    private ILiveRoomShareView liveRoomShareView;
    private ILiveRoomShareModel liveRoomShareModel;

    public LiveRoomSharePresenter(ILiveRoomShareView liveRoomShareView) {
        this.liveRoomShareView = liveRoomShareView;
        // The model is built here, so each presenter has its own model and the view cannot supply
        // one.
        liveRoomShareModel = new LiveRoomShareModel();
    }

    @Override
    public void getQRcode(LoadingListener loadingListener, String roomId) {
        liveRoomShareModel.getQRcode(loadingListener, roomId, new CallbackListener<String>() {
            @Override
            public void onSuccess(String path) {
                liveRoomShareView.getQRcode(path);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
