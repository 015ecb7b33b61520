/*
 * Network side of the room list screen. fetchRoomList loads one page of rooms filtered by fee
 * type, city and age range, and roomEnter asks the server to let the user into one room. Both keep
 * a loading indicator up for the length of the call. Only fetchRoomList reports failures to its
 * callback, on a missing body, a non-zero code or a network error. roomEnter toasts on failure and
 * calls back on success alone.
 */
package com.example.paychat.live.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.live.bean.LiveRoom;
import com.example.paychat.live.bean.LiveRoomEnter;
import com.example.paychat.live.interfaces.ILiveRoomListModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直播间列表 model层
 */
public class LiveRoomListModel implements ILiveRoomListModel {
    @Override
    public void fetchRoomList(LoadingListener loadingListener, Integer isFree, String city, String ageRange, int pageIndex, int pageItemCount, CallbackListener<BaseModel<List<LiveRoom>>> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).fetchRoomList(isFree, city, ageRange, pageIndex, pageItemCount).enqueue(new Callback<BaseModel<List<LiveRoom>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<LiveRoom>>> call, Response<BaseModel<List<LiveRoom>>> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    if (null != callbackListener) {
                        // For a null body, response.message() is the HTTP reason phrase. onFail
                        // therefore gets a String here and below but a Throwable in onFailure, so
                        // callers must accept Object.
                        callbackListener.onFail(response.message());
                    }
                    return;
                }
                // Only code 0 counts as success; the body is handed over whole, so the caller
                // reads getData() itself.
                if (response.body().getCode() == 0) {
                    if (null != callbackListener) {
                        callbackListener.onSuccess(response.body());
                    }
                } else {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                    // 列表页要在失败时结束刷新
                    if (null != callbackListener) {
                        callbackListener.onFail(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<LiveRoom>>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
                if (null != callbackListener) {
                    // The Throwable is passed on as is, for a timeout, no connection or a parse
                    // failure alike.
                    callbackListener.onFail(t);
                }
            }
        });
    }

    @Override
    public void roomEnter(LoadingListener loadingListener, String roomId, CallbackListener<BaseModel<LiveRoomEnter>> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).roomEnter(roomId).enqueue(new Callback<BaseModel<LiveRoomEnter>>() {
            @Override
            public void onResponse(Call<BaseModel<LiveRoomEnter>> call, Response<BaseModel<LiveRoomEnter>> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                // Unlike fetchRoomList, no failure path reaches the callback, so a caller waiting
                // on it gets nothing when entry is refused.
                if (response.body().getCode() == 0) {
                    if (null != callbackListener) {
                        callbackListener.onSuccess(response.body());
                    }
                } else {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<LiveRoomEnter>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }
}
