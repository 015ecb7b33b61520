/*
 * Asks the server, asynchronously through the app-wide Retrofit instance, to apply
 * burn-after-reading to one message for a recipient. A null body or a network failure shows the
 * generic failure toast. Code 0 calls the listener, and -2 shows the recharge hint with the
 * server's message.
 */
package com.example.paychat.im.model;

import android.content.Context;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.im.interfaces.IDestroyAfterReadingModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DestroyAfterReadingModel implements IDestroyAfterReadingModel {


    @Override
    public void destroyAfterReading(Context context, String toFacebookId,String msgId, CallbackListener callbackListener) {

        // A new Service proxy is created on each call from the shared BaseApplication.retrofit.
        Service service = BaseApplication.retrofit.create(Service.class);

        service.destroyAfterReading(toFacebookId, msgId).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (response.body() == null) {
                    Utils.requestFailToast(context);
                    return;
                }
                switch (response.body().getCode()) {
                    case 0:
                        if (callbackListener != null) {
                            // Success passes null, so the listener gets no payload and only learns
                            // that the call succeeded.
                            callbackListener.onSuccess(null);
                        }
                        break;
                    case -2:
                        // 余额不足，提示充值
                        Utils.showChargeHint(context, response.body().getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                Utils.requestFailToast(context);
            }
        });

    }


}
