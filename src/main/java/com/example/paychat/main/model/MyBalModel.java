/*
 * Fetches the balance for the user id read through the LoadingListener's context, saves the
 * combined total locally and hands the Balance object to the callback. The LoadingListener must be
 * non-null, since it shows and dismisses loading and supplies the context for the user id and the
 * toasts.
 */
package com.example.paychat.main.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.Balance;
import com.example.paychat.bean.GetMyBalBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IMyBalModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 充值的model层
 */
public class MyBalModel implements IMyBalModel {
    @Override
    public void getMyBal(LoadingListener loadingListener, CallbackListener<Balance> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).getMyBal(Utils.getUserId(loadingListener.returnContext())).enqueue(new Callback<GetMyBalBean>() {
            @Override
            public void onResponse(Call<GetMyBalBean> call, Response<GetMyBalBean> response) {
                // Loading is dismissed before the body is read, so the indicator closes whatever
                // happens during parsing.
                loadingListener.dismissLoading();
                // Any exception while reading the response is printed and a request-failed toast is
                // shown. The callback is then not called.
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 0) {
                            // Total gold is the gains balance plus the recharge balance, e.g. 12.5
                            // + 40 = 52.5. It is stored before the callback receives the unchanged
                            // Balance.
                            double totalGold = response.body().getData().getGains_bal() + response.body().getData().getRecharge_bal();
                            Utils.updateUserBalance(loadingListener.returnContext(), totalGold);
                            if (null != callbackListener) {
                                callbackListener.onSuccess(response.body().getData());
                            }
                        } else {
                            Utils.show(loadingListener.returnContext(), response.body().getMessage());
                        }
                    } else {
                        // For a non-2xx status Retrofit leaves the body null, so reading its
                        // message throws here. The catch below then shows the generic failure
                        // toast instead.
                        Utils.show(loadingListener.returnContext(), response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.requestFailToast(loadingListener.returnContext());
                }
            }

            @Override
            public void onFailure(Call<GetMyBalBean> call, Throwable t) {
                // Transport failures only dismiss loading and toast; the callback is not called.
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }
}
