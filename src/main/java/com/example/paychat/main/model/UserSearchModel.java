/*
 * Fetches one page of filtered users for a city through the shared Retrofit service, always
 * passing 1 as the first filter argument. It neither shows nor dismisses a loading indicator.
 * Every failure path shows a toast and also calls onFail on the callback.
 */
package com.example.paychat.main.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.SearchUser;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IUserSearchModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户搜索model帅选层
 */
public class UserSearchModel implements IUserSearchModel{

    @Override
    public void searchMaleUser(LoadingListener loadingListener, String city, int pageNum, int pageSize, CallbackListener<List<SearchUser>> callbackListener) {
        BaseApplication.retrofit.create(Service.class).fetchFilterList(1, city, pageNum, pageSize).enqueue(new Callback<BaseModel<List<SearchUser>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<SearchUser>>> call, Response<BaseModel<List<SearchUser>>> response) {
                // A non-2xx status or empty body shows the request-failure toast; otherwise the body
                // code chooses between callback and toast.
                if (!response.isSuccessful() || response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    // onFail receives null when there is no server message to pass on.
                    if (null != callbackListener) callbackListener.onFail(null);
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (null != callbackListener) {
                        callbackListener.onSuccess(response.body().getData());
                    }
                } else {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                    // A non-zero code toasts the server message and passes the same text to
                    // onFail.
                    if (null != callbackListener) callbackListener.onFail(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<SearchUser>>> call, Throwable t) {
                // Transport or conversion failures get the generic toast and onFail(null).
                Utils.requestFailToast(loadingListener.returnContext());
                if (null != callbackListener) callbackListener.onFail(null);
            }
        });
    }
}
