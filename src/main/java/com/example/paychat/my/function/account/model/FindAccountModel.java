/*
 * Calls the two account-recovery endpoints through the shared Retrofit instance and turns each
 * reply into either a success callback or a toast. Each method shows the loading indicator,
 * enqueues the request, and dismisses the indicator first in every reply path. A missing body or a
 * network failure gives the generic failure toast, and a non-zero code shows the server's message.
 * Only code 0 reaches the callback.
 */
package com.example.paychat.my.function.account.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.my.function.account.interfaces.IFindAccountModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 找回账号 model层
 */
public class FindAccountModel implements IFindAccountModel {
    @Override
    public void retrieveSendCode(LoadingListener loadingListener, String mobile, CallbackListener<BaseModel> callbackListener) {
        // The LoadingListener is required: it is dereferenced here and supplies the Context for
        // every toast.
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).retrieveSendCode(mobile).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                loadingListener.dismissLoading();
                // Retrofit leaves body() null for unsuccessful HTTP statuses, so those statuses
                // fall into this branch too.
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                // Code 0 is the only value treated as success; callbackListener may be null, in
                // which case success is silent.
                if (response.body().getCode() == 0) {
                    if (null != callbackListener) {
                        callbackListener.onSuccess(response.body());
                    }
                } else {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // The indicator is dismissed before toasting, so it does not stay up after a
                // failed call.
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    @Override
    public void changeNewWechatId(LoadingListener loadingListener, String mobile, String code, String weixin, CallbackListener<BaseModel> callbackListener) {
        loadingListener.showLoading();
        // Same flow as retrieveSendCode, sending the mobile number, the code and the new WeChat
        // id.
        BaseApplication.retrofit.create(Service.class).changeNewWechatId(mobile, code, weixin).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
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
            public void onFailure(Call<BaseModel> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }
}
