/*
 * Asks the server to charge the fee for a room and sorts the reply. Code 0 goes to the callback,
 * -2 opens a recharge hint, and any other code shows the server's message. A missing body or a
 * network error shows a generic failure toast. The loading indicator opened before the call is
 * dismissed on every outcome, and onFail is never called.
 */
package com.example.paychat.live.model;

import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.RoomExpense;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.live.interfaces.ILiveRoomExpenseModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直播间缴费 model层
 */
public class LiveRoomExpenseModel implements ILiveRoomExpenseModel {
    @Override
    public void roomExpense(LoadingListener loadingListener, String roomId, CallbackListener<BaseModel<RoomExpense>> callbackListener) {
        // Shown before enqueueing, and each branch of both callbacks below dismisses it first, so
        // it cannot stay up after the call ends.
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).roomExpense(roomId).enqueue(new Callback<BaseModel<RoomExpense>>() {
            @Override
            public void onResponse(Call<BaseModel<RoomExpense>> call, Response<BaseModel<RoomExpense>> response) {
                loadingListener.dismissLoading();
                // Retrofit leaves body() null for non-2xx responses and puts their payload in
                // errorBody, so HTTP errors land here as well as empty replies.
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                if (response.body().getCode() == 0) {
                    // The callback may be null, in which case only the toasts and hints give
                    // feedback.
                    if (null != callbackListener) {
                        callbackListener.onSuccess(response.body());
                    }
                } else if (response.body().getCode() == -2) {
                    // 余额不足：提示充值
                    Utils.showChargeHint(loadingListener.returnContext(), loadingListener.returnContext().getResources().getString(R.string.not_sufficient_funds));
                } else {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RoomExpense>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }
}
