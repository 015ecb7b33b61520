/*
 * Requests unread-message data as an UnReadMsg and hands it to the callback, showing the loading
 * indicator while the request runs. Errors surface as toasts where a message is available.
 * Transport failures are silent apart from closing the indicator.
 */
package com.example.paychat.main.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.UnReadMsg;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IUnReadMsgModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息model层
 */
public class UnReadMsgModel implements IUnReadMsgModel {
    @Override
    public void getUnReadMsg(LoadingListener loadingListener, CallbackListener<UnReadMsg> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).getUnMsgCountAndFirstContent().enqueue(new Callback<BaseModel<UnReadMsg>>() {
            @Override
            public void onResponse(Call<BaseModel<UnReadMsg>> call, Response<BaseModel<UnReadMsg>> response) {
                loadingListener.dismissLoading();
                if (response.code() == 200) {
                    // Code 0 passes the data on; other codes toast the server message.
                    if (response.body().getCode() == 0) {
                        if (null != callbackListener) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    } else {
                        Utils.show(loadingListener.returnContext(), response.body().getMessage());
                    }
                } else {
                    // For a non-2xx status Retrofit's body is null, so reading its message throws.
                    // The catch only prints the trace, so no toast appears.
                    try {
                        Utils.show(loadingListener.returnContext(), response.body().getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseModel<UnReadMsg>> call, Throwable t) {
                // Transport failures only dismiss loading: there is no toast and no callback.
                loadingListener.dismissLoading();
            }
        });
    }
}
