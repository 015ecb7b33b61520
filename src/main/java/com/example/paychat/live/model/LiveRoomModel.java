/*
 * Server calls for an open live room. roomDetailed fetches the room's state, roomLeave reports
 * that the user left, and liveEnd fetches the end-of-live data. Only roomLeave shows and dismisses
 * the loading indicator; the other two still need loadingListener, but only for its Context when
 * toasting. Each passes only code-0 replies to its callback: roomDetailed and roomLeave hand over
 * the whole envelope, while liveEnd unwraps getData(). All errors become toasts, and onFail is
 * never called.
 */
package com.example.paychat.live.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.live.bean.LiveEnd;
import com.example.paychat.live.bean.LiveRoomDetail;
import com.example.paychat.live.interfaces.ILiveRoomModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直播间 model层
 */
public class LiveRoomModel implements ILiveRoomModel {
    @Override
    public void roomDetailed(LoadingListener loadingListener, String roomId, CallbackListener<BaseModel<LiveRoomDetail>> callbackListener) {
        // 详情由定时器线程轮询，不显示loading
        BaseApplication.retrofit.create(Service.class).roomDetailed(roomId).enqueue(new Callback<BaseModel<LiveRoomDetail>>() {
            @Override
            public void onResponse(Call<BaseModel<LiveRoomDetail>> call, Response<BaseModel<LiveRoomDetail>> response) {
                // No dismissLoading in either callback, because this method never showed one.
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (null != callbackListener) {
                        callbackListener.onSuccess(response.body());
                    }
                } else {
                    // Each non-zero reply shows its message, once per call.
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<LiveRoomDetail>> call, Throwable t) {
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    @Override
    public void roomLeave(LoadingListener loadingListener, String roomId, CallbackListener<BaseBean> callbackListener) {
        // Leaving is user-driven, so the indicator blocks the screen until the server answers.
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).roomLeave(roomId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (null != callbackListener) {
                        callbackListener.onSuccess(response.body());
                    }
                } else {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    @Override
    public void liveEnd(LoadingListener loadingListener, String roomId, CallbackListener<LiveEnd> callbackListener) {
        // 由轮询结果或播放器回调触发，不显示loading
        BaseApplication.retrofit.create(Service.class).liveEnd(roomId).enqueue(new Callback<BaseModel<LiveEnd>>() {
            @Override
            public void onResponse(Call<BaseModel<LiveEnd>> call, Response<BaseModel<LiveEnd>> response) {
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (null != callbackListener) {
                        // The envelope is dropped and only the payload is passed on, matching the
                        // LiveEnd argument of ILiveRoomView.liveEnd.
                        callbackListener.onSuccess(response.body().getData());
                    }
                } else {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<LiveEnd>> call, Throwable t) {
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }
}
