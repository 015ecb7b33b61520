/*
 * Fetches one page of a customer's followers list or following list through the Retrofit Service
 * and reports the outcome to a CallbackListener. Both methods take the same path: show the loading
 * indicator, enqueue the asynchronous call, then dismiss the indicator first in every outcome. A
 * missing body or a transport failure shows the generic failure toast. A body with a nonzero code
 * shows the server's message, and only a zero code reaches onSuccess. The callback is optional,
 * since every call to it is null-checked, but loadingListener must be non-null.
 */
package com.example.paychat.my.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.FansOrAttentionList;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.my.interfaces.IFansOrAttentionModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansOrAttentionModel implements IFansOrAttentionModel {
    @Override
    public void getFansList(final LoadingListener loadingListener, String customerId, int page, int pageSize, final CallbackListener<List<FansOrAttentionList>> callbackListener) {
        // The indicator is shown before the request is enqueued, and each branch of onResponse and
        // onFailure below dismisses it before doing anything else.
        loadingListener.showLoading();
        // A new Service proxy is created from the shared Retrofit instance on each call. Because
        // enqueue runs the request asynchronously, this method returns before any result arrives.
        BaseApplication.retrofit.create(Service.class)
                .getFansList(customerId, page, pageSize)
                .enqueue(new Callback<BaseModel<List<FansOrAttentionList>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<FansOrAttentionList>>> call, Response<BaseModel<List<FansOrAttentionList>>> response) {
                        loadingListener.dismissLoading();
                        // For a non-2xx HTTP status Retrofit leaves body() null. onFail then gets
                        // response.message(), the HTTP reason phrase, rather than a message from
                        // the server.
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            if (callbackListener != null) {
                                callbackListener.onFail(response.message());
                            }
                            return;
                        }
                        // A nonzero code means the server rejected the request. Its message is
                        // toasted and the callback gets onFail.
                        if (response.body().getCode() != 0) {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            if (callbackListener != null) {
                                callbackListener.onFail(response.body().getMessage());
                            }
                            return;
                        }
                        if (callbackListener != null) {
                            // With code 0, getData() is passed through unchanged, so onSuccess
                            // receives null if the server sent no data.
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<List<FansOrAttentionList>>> call, Throwable t) {
                        // Network or parse failure: a generic toast is shown, and the callback
                        // gets onFail.
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                        if (callbackListener != null) {
                            // Here onFail receives the Throwable itself, while the response
                            // branches pass a String, so receivers typed on Object can get either.
                            callbackListener.onFail(t);
                        }
                    }
                });
    }

    @Override
    public void getAttentionList(final LoadingListener loadingListener, String customerId, int page, int pageSize, final CallbackListener<List<FansOrAttentionList>> callbackListener) {
        // Same flow as getFansList, differing only in the Service endpoint it calls.
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .getAttentionList(customerId, page, pageSize)
                .enqueue(new Callback<BaseModel<List<FansOrAttentionList>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<FansOrAttentionList>>> call, Response<BaseModel<List<FansOrAttentionList>>> response) {
                        loadingListener.dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            if (callbackListener != null) {
                                callbackListener.onFail(response.message());
                            }
                            return;
                        }
                        if (response.body().getCode() != 0) {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            if (callbackListener != null) {
                                callbackListener.onFail(response.body().getMessage());
                            }
                            return;
                        }
                        if (callbackListener != null) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<List<FansOrAttentionList>>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                        if (callbackListener != null) {
                            callbackListener.onFail(t);
                        }
                    }
                });
    }
}
