/*
 * Makes three mobile-binding calls through the shared Retrofit service: a binding-state check read
 * from the body's result flag, sending a code for a mobile number, and binding that number. Each
 * call shows the loading indicator, dismisses it in every callback and calls back with null on
 * success. Callers therefore learn only that the step succeeded. Non-200 statuses are ignored
 * without a toast, and transport failures show the generic failure toast.
 */
package com.example.paychat.main.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IUserBindModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定手机
 */
public class UserBindModel implements IUserBindModel {
    @Override
    public void isUnboundMobile(LoadingListener loadingListener, CallbackListener<BaseModel> callbackListener) {
        // The LoadingListener must be non-null here, as it is called without a check.
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).isUnboundMobile().enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                loadingListener.dismissLoading();
                if (response.code() == 200) {
                    // Success here is read from the body's result flag, not its code. The callback
                    // runs only when result is false, and a true result is silent.
                    if (!response.body().isResult()) {
                        if (null != callbackListener) {
                            callbackListener.onSuccess(null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                loadingListener.dismissLoading();
                // No callback runs on failure, so the caller sees a failed request and a true
                // result the same way.
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    @Override
    public void sendCodeOfBindMobile(LoadingListener loadingListener, String mobile, CallbackListener<BaseModel> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).sendCodeOfBindMobile(mobile).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                loadingListener.dismissLoading();
                // A non-200 status produces neither a callback nor a toast.
                if (response.code() == 200) {
                    if (response.body().getCode() == 0) {
                        if (null != callbackListener) {
                            callbackListener.onSuccess(null);
                        }
                    } else {
                        // A non-zero code toasts the server message, and the callback is skipped.
                        Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // Failures dismiss loading before showing the generic failure toast.
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    @Override
    public void bindMobile(LoadingListener loadingListener, String mobile, CallbackListener<BaseModel> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).bindMobile(mobile).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                loadingListener.dismissLoading();
                // Handled the same way as sendCodeOfBindMobile: callback on code 0, a
                // server-message toast otherwise, and silence on non-200 statuses.
                if (response.code() == 200) {
                    if (response.body().getCode() == 0) {
                        if (null != callbackListener) {
                            callbackListener.onSuccess(null);
                        }
                    } else {
                        Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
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
