/*
 * Calls the "my" section endpoints asynchronously through the shared Retrofit service: daily
 * sign-in, own info and a user's personal info. None of the three methods shows the loading
 * indicator. findMyInfo and findPersonalInfo dismiss it in every callback, while signEveryDay
 * never touches it. findPersonalInfo also caches the returned profile, nickname and photo in
 * shared preferences when the id matches the stored user id.
 */
package com.example.paychat.main.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.UserInfoBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IMyModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的模块mode层
 */
public class MyModel implements IMyModel {
    @Override
    public void signEveryDay(LoadingListener loadingListener, final CallbackListener callbackListener) {
        BaseApplication.retrofit.create(Service.class).signEveryDay("").enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // The HTTP status is not checked; a missing body gets the failure toast, otherwise
                // the body code decides success or a toast.
                if (null == response.body()) {
                    Utils.requestFailToast(loadingListener.returnContext());
                } else if (response.body().getCode() == 0) {
                    if (null != callbackListener) {
                        // Sign-in success carries no data, so the callback receives null.
                        callbackListener.onSuccess(null);
                    }
                } else {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // The failure toast needs the listener's context, so the listener must be non-null
                // even though this method never shows loading.
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    @Override
    public void findMyInfo(LoadingListener loadingListener, String customerId, CallbackListener<UserInfoBean> callbackListener) {
        BaseApplication.retrofit.create(Service.class).findMyInfo(customerId).enqueue(new Callback<BaseModel<UserInfoBean>>() {
            @Override
            public void onResponse(Call<BaseModel<UserInfoBean>> call, Response<BaseModel<UserInfoBean>> response) {
                // Only HTTP 200 with body code 0 reaches the callback; any other status or code is
                // dropped with no toast.
                loadingListener.dismissLoading();
                if (response.code() == 200) {
                    if (response.body().getCode() == 0) {
                        if (null != callbackListener) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseModel<UserInfoBean>> call, Throwable throwable) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });

    }

    @Override
    public void findPersonalInfo(LoadingListener loadingListener, String customerId, CallbackListener<UserInfoBean> callbackListener) {
        BaseApplication.retrofit.create(Service.class).findPersonalInfo(customerId).enqueue(new Callback<BaseModel<UserInfoBean>>() {
            @Override
            public void onResponse(Call<BaseModel<UserInfoBean>> call, Response<BaseModel<UserInfoBean>> response) {
                loadingListener.dismissLoading();
                // The HTTP status itself is not checked. Without a body or data, nothing happens
                // beyond dismissing loading.
                if (null != response.body() && null != response.body().getData()) {
                    // Matching the stored user id means only the logged-in user's own profile
                    // overwrites the cached userData, nickName and photo. Any other profile just
                    // goes to the callback.
                    if (customerId.equals(Utils.getUserId(loadingListener.returnContext()))) {
                        // userData holds the whole profile serialised as JSON with the app's Gson
                        // instance.
                        SpUtil.setParam(loadingListener.returnContext(), "userData", Utils.getGson().toJson(response.body().getData()));
                        // Appending an empty string turns a null nickname or photo into the text
                        // "null" rather than storing null.
                        SpUtil.setParam(loadingListener.returnContext(), "nickName", response.body().getData().getNick_name() + "");
                        SpUtil.setParam(loadingListener.returnContext(), "photo", response.body().getData().getPhoto() + "");
                    }
                    if (null != callbackListener) {
                        callbackListener.onSuccess(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<UserInfoBean>> call, Throwable throwable) {
                // Failures dismiss loading and show the generic failure toast; the callback is not
                // called.
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });

    }
}
