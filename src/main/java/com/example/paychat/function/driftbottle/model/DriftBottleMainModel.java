/*
 * Talks to the server for the main drift bottle screen: refreshing the list, marking a bottle
 * opened, reading limit info and buying a bottle, each as an enqueued Retrofit call through
 * Service. Only the list refresh and the purchase show and dismiss the LoadingListener's
 * indicator. The open and limit-info calls run without it and use the listener only for its
 * context on failure. Results reach the caller through the CallbackListener, and the list refresh
 * also routes code -12 to onFail with the response data.
 */
package com.example.paychat.function.driftbottle.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.DriftingBottleLimitInfo;
import com.example.paychat.bean.RefreshDriftBottleList;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleMainModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriftBottleMainModel implements IDriftBottleMainModel {
    /**
     * Refreshes the list for gender and paidRefresh. Code 0 passes the data to onSuccess and -12
     * passes it to onFail. Code -3 does nothing, -2 shows the charge hint, and any other code
     * toasts the server message. For example, a body with code -12 and a list still hands that
     * list to the caller, through onFail.
     */
    @Override
    public void getDriftBottleList(LoadingListener loadingListener, int gender, int paidRefresh, CallbackListener<RefreshDriftBottleList> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).driftingBottleRefreshList(gender, paidRefresh).enqueue(new Callback<BaseModel<RefreshDriftBottleList>>() {
            @Override
            public void onResponse(Call<BaseModel<RefreshDriftBottleList>> call, Response<BaseModel<RefreshDriftBottleList>> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                switch (response.body().getCode()) {
                    case 0:
                        if (callbackListener != null) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                        break;
                    case -12:
                        if (callbackListener != null) {
                            // The failure path still carries the response payload, the same
                            // getData() value the success path would pass.
                            callbackListener.onFail(response.body().getData());
                        }
                        break;
                    case -3:
                        // Code -3 gives neither a toast nor a callback; the indicator was already
                        // dismissed.
                        break;
                    case -2:
                        Utils.showChargeHint(loadingListener.returnContext(), response.body().getMessage());
                        break;
                    default:
                        Utils.show(loadingListener.returnContext(), response.body().getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RefreshDriftBottleList>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    /**
     * Tells the server that driftingBottleId was opened, with no loading indicator; a transport
     * failure gives the generic failure toast.
     */
    @Override
    public void openDriftBottle(LoadingListener loadingListener, String driftingBottleId) {
        BaseApplication.retrofit.create(Service.class).driftingBottleOpen(driftingBottleId).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {

            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    /**
     * Reads limit info without a loading indicator. Only a body with code 0 reaches onSuccess. A
     * null body or any other code gets no toast and no callback, while a transport failure still
     * toasts.
     */
    @Override
    public void getDriftingBottleLimitInfo(LoadingListener loadingListener, CallbackListener<DriftingBottleLimitInfo> callbackListener) {
        BaseApplication.retrofit.create(Service.class).driftingBottleLimitInfo().enqueue(new Callback<BaseModel<DriftingBottleLimitInfo>>() {
            @Override
            public void onResponse(Call<BaseModel<DriftingBottleLimitInfo>> call, Response<BaseModel<DriftingBottleLimitInfo>> response) {
                if (response.body() != null && response.body().getCode() == 0) {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<DriftingBottleLimitInfo>> call, Throwable t) {
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    /**
     * Buys a bottle. The request takes no input from the caller. Code 0 calls onSuccess(null), and
     * any other code toasts the server message.
     */
    @Override
    public void buyDriftingBottle(LoadingListener loadingListener, CallbackListener callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).driftingBottleBuy("").enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                } else if (response.body().getCode() != 0) {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                } else {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(null);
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
