/*
 * Sends gifts and loads the gift catalogue asynchronously through the shared Retrofit service.
 * Each call shows the loading indicator before enqueueing and dismisses it in both the response
 * and the failure callbacks. Successful results go to the CallbackListener. Server error codes and
 * HTTP errors appear as toasts, and the LoadingListener supplies the context for them. A
 * successful gift send also stores the user's updated balance.
 */
package com.example.paychat.main.model;

import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IGiftModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftModel implements IGiftModel {
    @Override
    public void sendGift(LoadingListener loadingListener, String opCustomerId, String giftId, int sourceType, String sourceId, CallbackListener<PostGiftBean> callbackListener) {
        if (null != loadingListener) {
            loadingListener.showLoading();
        }
        BaseApplication.retrofit.create(Service.class).sendGift(opCustomerId, giftId, sourceType, sourceId).enqueue(new Callback<PostGiftBean>() {
            @Override
            public void onResponse(Call<PostGiftBean> call, Response<PostGiftBean> response) {
                if (null != loadingListener) {
                    loadingListener.dismissLoading();
                }
                // Only HTTP 200 reads the body; any other status toasts the HTTP reason phrase and
                // skips the callback.
                if (response.code() == 200) {
                    switch (response.body().getCode()) {
                        // Code 0 is success. The stored balance is the gains balance plus the
                        // recharge balance, e.g. 30 + 70 gives 100, and it is saved before the
                        // callback receives the whole response body.
                        case 0:
                            Utils.updateUserBalance(loadingListener.returnContext(), response.body().getData().getBal().getGains_bal() + response.body().getData().getBal().getRecharge_bal());
                            if (null != callbackListener) {
                                callbackListener.onSuccess(response.body());
                            }
                            break;
                        // Code -2 shows the insufficient-funds charge prompt instead of a plain
                        // toast, and the callback is not called.
                        case -2:
                            Utils.showChargeHint(loadingListener.returnContext(), loadingListener.returnContext().getResources().getString(R.string.not_sufficient_funds));
                            break;
                        // Any other code toasts the server's message.
                        default:
                            Utils.show(loadingListener.returnContext(), response.body().getMessage());
                            break;
                    }
                } else {
                    Utils.show(loadingListener.returnContext(), response.message());
                }
            }

            @Override
            public void onFailure(Call<PostGiftBean> call, Throwable throwable) {
                if (null != loadingListener) {
                    loadingListener.dismissLoading();
                }
                // Network or conversion failures show the generic failure toast; the callback is
                // not called.
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    @Override
    public void getGiftList(LoadingListener loadingListener, CallbackListener<List<Gift>> callbackListener) {
        if (null != loadingListener) {
            loadingListener.showLoading();
        }
        BaseApplication.retrofit.create(Service.class).getGiftAll().enqueue(new Callback<BaseModel<List<Gift>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<Gift>>> call, Response<BaseModel<List<Gift>>> response) {
                if (null != loadingListener) {
                    loadingListener.dismissLoading();
                }
                if (response.code() == 200) {
                    // A non-zero body code toasts the server message and skips the callback.
                    if (response.body().getCode() == 0) {
                        if (null != callbackListener) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    } else {
                        Utils.show(loadingListener.returnContext(), response.body().getMessage());
                    }
                } else {
                    Utils.show(loadingListener.returnContext(), response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<Gift>>> call, Throwable t) {
                // Unlike sendGift, the failure toast here is shown only when a LoadingListener was
                // given.
                if (null != loadingListener) {
                    loadingListener.dismissLoading();
                    Utils.requestFailToast(loadingListener.returnContext());
                }
            }
        });
    }
}
