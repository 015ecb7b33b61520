/*
 * Starts an event video purchase over Retrofit and hands the server's PaymentMethod to the caller.
 * Both public methods route to pay with a type flag, and pay shows loading, picks the Alipay or
 * WeChat endpoint and enqueues the call. Every outcome dismisses loading. A null body or a network
 * failure shows the generic failure toast, a nonzero code shows the server message, and code 0
 * delivers the data.
 */
package com.example.paychat.function.events.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.function.events.interfaces.IEventPayModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.payment.bean.PaymentMethod;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventPayModel implements IEventPayModel {
    @Override
    public void buyVideoEventByAlipay(LoadingListener loadingListener, CallbackListener<PaymentMethod> callbackListener) {
        pay(loadingListener, 0, callbackListener);
    }

    @Override
    public void buyVideoEventByWeChat(LoadingListener loadingListener, CallbackListener<PaymentMethod> callbackListener) {
        pay(loadingListener, 1, callbackListener);
    }

    private void pay(LoadingListener loadingListener, int payType, CallbackListener<PaymentMethod> callbackListener) {
        loadingListener.showLoading();
        Call call;
        Service service = BaseApplication.retrofit.create(Service.class);
        // Only 0 selects Alipay; any other value, such as the 1 from buyVideoEventByWeChat,
        // selects WeChat.
        if (payType == 0) {
            call = service.videoBuyAlipay();
        } else {
            call = service.videoBuyWechat();
        }
        call.enqueue(new Callback<BaseModel<PaymentMethod>>() {
            @Override
            public void onResponse(Call<BaseModel<PaymentMethod>> call, Response<BaseModel<PaymentMethod>> response) {
                // Dismissed before any branch, so loading also ends when the body is null.
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                // For example, code 0 passes getData() to the callback, while code 1 toasts the
                // message and never calls the callback.
                if (response.body().getCode() != 0) {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                } else {
                    if (callbackListener != null)
                        callbackListener.onSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<PaymentMethod>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }
}
