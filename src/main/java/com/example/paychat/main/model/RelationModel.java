/*
 * Binds a relation of the given type to another customer through the shared Retrofit service,
 * showing the loading indicator for the duration of the call. On body code 0 the returned
 * RelationData goes to the callback. Other codes and HTTP errors appear as short Android toasts,
 * and transport failures as the generic failure toast.
 */
package com.example.paychat.main.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.RelationData;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IRelationModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定关系
 */
public class RelationModel implements IRelationModel {

    @Override
    public void bindRelation(LoadingListener loadingListener, String opCustomerId, String bindType, CallbackListener<RelationData> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).bindRelation(opCustomerId, bindType).enqueue(new Callback<BaseModel<RelationData>>() {
            @Override
            public void onResponse(Call<BaseModel<RelationData>> call, Response<BaseModel<RelationData>> response) {
                loadingListener.dismissLoading();
                // Only HTTP 200 reads the body; other statuses toast the HTTP reason phrase
                // instead.
                if (response.code() == 200) {
                    if (response.body().getCode() == 0) {
                        if (null != callbackListener) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    } else {
                        // A non-zero code shows the server message, and the callback is not
                        // called.
                        Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(loadingListener.returnContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RelationData>> call, Throwable t) {
                // Loading is dismissed before the toast so the indicator does not stay open after
                // a failure.
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }
}
