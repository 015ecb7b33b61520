/*
 * Fetches the address of a room's share QR code. On code 0 the payload string from getData() goes
 * to the callback; a missing body, a non-zero code or a network error only shows a toast. The
 * loading indicator spans the request, and onFail is never called.
 */
package com.example.paychat.live.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.live.interfaces.ILiveRoomShareModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直播间分享 model层
 */
public class LiveRoomShareModel implements ILiveRoomShareModel {
    @Override
    public void getQRcode(LoadingListener loadingListener, String roomId, CallbackListener<String> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).fetchQrCodeUrl(roomId).enqueue(new Callback<BaseModel<String>>() {
            @Override
            public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                loadingListener.dismissLoading();
                // An if/else-if chain takes the place of early returns, so dismissLoading above
                // runs once before any branch.
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                } else if (response.body().getCode() == 0) {
                    if (null != callbackListener) {
                        // The payload is passed as is, even if it is null, and it reaches
                        // ILiveRoomShareView.getQRcode through the presenter.
                        callbackListener.onSuccess(response.body().getData());
                    }
                } else {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }
}
