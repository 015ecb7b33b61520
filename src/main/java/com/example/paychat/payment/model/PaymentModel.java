/*
 * Requests a recharge order from the server for one of two payment channels and hands the returned
 * PaymentMethod to the caller. Both methods take the same path. They show loading through the
 * LoadingListener, build a Service from the shared Retrofit instance, queue the call
 * asynchronously and dismiss loading in whichever callback runs. A non-zero code in the response
 * body is shown as a short toast. A zero code tags the data with a channel type, 0 from alipay and
 * 1 from wechat, and passes it on.
 */
package com.example.paychat.payment.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.payment.bean.PaymentMethod;
import com.example.paychat.payment.interfaces.IPaymentModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentModel implements IPaymentModel {
    /**
     * 支付宝充值申请
     */
    @Override
    public void alipay(LoadingListener loadingListener, int id, final CallbackListener<PaymentMethod> callbackListener) {
        // Loading is shown before the call is queued and dismissed first thing in both onResponse
        // and onFailure, so the indicator cannot outlive the request.
        loadingListener.showLoading();
        Service serviceAlipay = BaseApplication.retrofit.create(Service.class);
        Call<BaseModel<PaymentMethod>> callAlipay = serviceAlipay.alipayApplyForRecharge(id);
        callAlipay.enqueue(new Callback<BaseModel<PaymentMethod>>() {
            @Override
            public void onResponse(Call<BaseModel<PaymentMethod>> call, Response<BaseModel<PaymentMethod>> response) {
                loadingListener.dismissLoading();
                // Code 0 means success; for any other code the server's message is toasted and
                // callbackListener is not called, so the caller learns nothing beyond the toast.
                if (response.body().getCode() != 0) {
                    Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Both methods deliver the same PaymentMethod class, so this type value (0
                    // here) is what tells a consumer which channel produced the order.
                    response.body().getData().setType(0);
                    if (callbackListener != null) callbackListener.onSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<PaymentMethod>> call, Throwable t) {
                loadingListener.dismissLoading();
                // A transport failure shows only the generic failure toast; the callback is not
                // invoked.
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    @Override
    public void wechat(LoadingListener loadingListener, int id, final CallbackListener<PaymentMethod> callbackListener) {
        loadingListener.showLoading();
        Service serviceAlipay = BaseApplication.retrofit.create(Service.class);
        Call<BaseModel<PaymentMethod>> callAlipay = serviceAlipay.wechatApplyForRecharge(id);
        callAlipay.enqueue(new Callback<BaseModel<PaymentMethod>>() {
            @Override
            public void onResponse(Call<BaseModel<PaymentMethod>> call, Response<BaseModel<PaymentMethod>> response) {
                loadingListener.dismissLoading();
                if (response.body().getCode() != 0) {
                    Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Same tagging as in alipay, but with type 1, so consumers can tell the two
                    // channels apart.
                    response.body().getData().setType(1);
                    if (callbackListener != null) callbackListener.onSuccess(response.body().getData());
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
