/*
 * Loads one page of active users for an int sex filter and reports it through the callback. It
 * shows loading, then enqueues the request on a Service created from the shared Retrofit instance.
 * In both Retrofit callbacks loading is dismissed before any branching, so the indicator clears
 * whatever the outcome.
 */
package com.example.paychat.function.home.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.function.home.interfaces.IActiveUserModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveUserModel implements IActiveUserModel {
    @Override
    public void getActiveUserList(LoadingListener loadingListener, int pageIndex, int pageSize, int sex, CallbackListener<List<HomeListUser>> callbackListener) {
        loadingListener.showLoading();
        Service service = BaseApplication.retrofit.create(Service.class);
        Call<BaseModel<List<HomeListUser>>> call = service.activeUserList(pageIndex, pageSize, sex);
        call.enqueue(new Callback<BaseModel<List<HomeListUser>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<HomeListUser>>> call, Response<BaseModel<List<HomeListUser>>> response) {
                loadingListener.dismissLoading();
                // A nonzero code is treated as a refusal. Its message is shown and the callback gets
                // onFail.
                if (response.body() == null) {
                    // A non-2xx status leaves body() null; onFail then receives
                    // response.message(), the HTTP status text, rather than a server message.
                    Utils.requestFailToast(loadingListener.returnContext());
                    // The callback is optional: with null, loading and toasts still happen but no
                    // result is delivered.
                    if (callbackListener != null) {
                        callbackListener.onFail(response.message());
                    }
                } else if (response.body().getCode() != 0) {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                    if (callbackListener != null) {
                        callbackListener.onFail(response.body().getMessage());
                    }
                } else {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<HomeListUser>>> call, Throwable t) {
                loadingListener.dismissLoading();
                // On a transport or parse failure, the user sees the generic failure toast, not a
                // server message, and the callback gets onFail.
                Utils.requestFailToast(loadingListener.returnContext());
                if (callbackListener != null) {
                    // onFail gets the Throwable itself here, while the response paths pass
                    // Strings, so an onFail handler must accept either type.
                    callbackListener.onFail(t);
                }
            }
        });
    }
}
