/*
 * Sends the four drift bottle actions to the server through Retrofit's Service interface and
 * reports back on the given LoadingListener and CallbackListener. Each method shows the loading
 * indicator and enqueues an asynchronous call. On any response or failure it first dismisses the
 * indicator. A missing body or a network failure both end in the generic failure toast with no
 * callback. Only code 0 reaches the callback, which never carries server data; the methods differ
 * in which message, if any, they toast.
 */
package com.example.paychat.function.driftbottle.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleCommondModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriftBottleCommondModel implements IDriftBottleCommondModel {

    /**
     * Posts a reply with the given content to bottleId. The server message is toasted whatever the
     * code, so a failed reply still shows the server text; only code 0 then calls onSuccess(0).
     */
    @Override
    public void driftingBottleReply(LoadingListener loadingListener, String bottleId, String content, CallbackListener<Integer> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).driftingBottleReply(bottleId, content).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // Dismissing first closes the indicator on every path, including the early return
                // below.
                loadingListener.dismissLoading();
                // Retrofit gives a null body when the response has no parsed BaseModel, for
                // example on a non-2xx status, so this is handled like a network failure.
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                Utils.show(loadingListener.returnContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    // The callback is optional; with a null listener the loading and toast
                    // handling still run.
                    if (callbackListener != null) {
                        callbackListener.onSuccess(0);
                    }
                }
            }

            // Network or conversion failure: the same generic toast as a null body, and the
            // callback is not told.
            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    /**
     * Same flow as driftingBottleReply, for a greeting on driftingBottleId: the server message is
     * toasted, then onSuccess(0) runs only on code 0.
     */
    @Override
    public void driftingBottleSayHi(LoadingListener loadingListener, String driftingBottleId, CallbackListener<Integer> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).driftingBottleSayHi(driftingBottleId).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                Utils.show(loadingListener.returnContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(0);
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

    /**
     * Reports bottleId. The body here is typed BaseModel<String>. On code 0 the toast shows
     * getData(), the string payload, rather than getMessage(), and the callback receives 1 where
     * the other three methods pass 0.
     */
    @Override
    public void driftingBottleReport(LoadingListener loadingListener, String bottleId, CallbackListener<Integer> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).driftingBottleReport(bottleId).enqueue(new Callback<BaseModel<String>>() {
            @Override
            public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                // A non-zero code shows the server message and skips the callback.
                if (response.body().getCode() != 0) {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                } else {
                    Utils.show(loadingListener.returnContext(), response.body().getData());
                    if (callbackListener != null) {
                        callbackListener.onSuccess(1);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });

    }

    /**
     * Releases a new bottle with content. Success is silent here: code 0 gives no toast, only
     * onSuccess(0), while a non-zero code toasts the server message.
     */
    @Override
    public void releaseDriftingBottle(LoadingListener loadingListener, String content, CallbackListener callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).driftingBottleRelease(content).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                if (response.body().getCode() != 0) {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                } else {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(0);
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
