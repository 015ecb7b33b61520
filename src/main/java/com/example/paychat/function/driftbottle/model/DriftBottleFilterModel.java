/*
 * Fetches drift bottle filter pricing and buys a filter privilege through Retrofit's Service
 * interface. The LoadingListener's show and dismiss bracket each call. A null body or a network
 * failure gives the generic failure toast and no callback. The pricing fetch succeeds only on code
 * 0, when it passes the server's list on. The purchase maps several codes to different reactions.
 */
package com.example.paychat.function.driftbottle.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.DriftingBottleFilterPrice;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleFilterModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriftBottleFilterModel implements IDriftBottleFilterModel {

    /**
     * Any non-zero code is folded into the generic failure toast, so the server's message is never
     * shown for this call.
     */
    @Override
    public void getDriftingBottleFilterPricingList(LoadingListener loadingListener, CallbackListener<List<DriftingBottleFilterPrice>> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).driftingBottleFilterPricingList().enqueue(new Callback<BaseModel<List<DriftingBottleFilterPrice>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<DriftingBottleFilterPrice>>> call, Response<BaseModel<List<DriftingBottleFilterPrice>>> response) {
                loadingListener.dismissLoading();
                if (response.body() == null || response.body().getCode() != 0) {
                    Utils.requestFailToast(loadingListener.returnContext());
                } else {
                    if (callbackListener != null) {
                        // getData() is passed on as is; it is not checked for null or emptiness
                        // here.
                        callbackListener.onSuccess(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<DriftingBottleFilterPrice>>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    /**
     * Buys privilegeId and dispatches on the response code. For example, code -2 gives the charge
     * hint with the server message and no callback, while code 7 falls to default and only toasts
     * the message.
     */
    @Override
    public void buy(LoadingListener loadingListener, int privilegeId, CallbackListener callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).driftingBottleFilterPrivilegeBuy(privilegeId).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                switch (response.body().getCode()) {
                    case 0:
                        if (callbackListener != null) {
                            // Success carries no payload; the listener receives null.
                            callbackListener.onSuccess(null);
                        }
                        break;
                    // Code -3 ends silently, with no toast and no callback; the loading indicator
                    // has already been dismissed above.
                    case -3:
                        break;
                    // Code -2 hands the server message to Utils.showChargeHint instead of a plain
                    // toast.
                    case -2:
                        Utils.showChargeHint(loadingListener.returnContext(), response.body().getMessage());
                        break;
                    default:
                        Utils.show(loadingListener.returnContext(), response.body().getMessage());
                        break;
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
