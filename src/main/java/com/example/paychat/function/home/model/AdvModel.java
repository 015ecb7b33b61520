/*
 * Fetches the ad list for a module string through the shared Retrofit instance. It passes the
 * whole ADListBean, not just its data, to the callback.
 */
package com.example.paychat.function.home.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.ADListBean;
import com.example.paychat.function.home.interfaces.IAdvModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvModel implements IAdvModel {
    @Override
    public void getAdv(LoadingListener loadingListener, String module, CallbackListener<ADListBean> callbackListener) {
        Service service = BaseApplication.retrofit.create(Service.class);
        Call<ADListBean> call = service.getAdvertList(module);
        call.enqueue(new Callback<ADListBean>() {
            @Override
            public void onResponse(Call<ADListBean> call, Response<ADListBean> response) {
                // Success needs both a body and code 0. A non-2xx status gives a null body, and
                // checking that first keeps getCode from being called on null.
                if (response.body() != null && response.body().getCode() == 0) {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ADListBean> call, Throwable t) {

            }
        });
    }
}
