/*
 * Reads one love post, one reply, or a page of replies from the server and hands the parsed data
 * to the caller. Each method shows loading and enqueues a Retrofit call typed to its result. It
 * resolves the response through a three-way chain: a missing body gives a generic failure, a
 * nonzero code shows the server message, and code 0 passes getData to the callback. Loading is
 * dismissed first in both onResponse and onFailure, and Retrofit calls only one of them per
 * request, so each shown indicator is closed once. The methods share no state.
 */
package com.example.paychat.function.love.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.LovePostReply;
import com.example.paychat.function.love.interfaces.ILoveDetailModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoveDetailModel implements ILoveDetailModel {
    /**
     * Precondition: loadingListener is non-null. The else-if chain allows at most one outcome per
     * response, so with code 0 and a null callbackListener nothing visible happens beyond
     * dismissing loading.
     */
    @Override
    public void getLovePostDetailed(LoadingListener loadingListener, String postId, CallbackListener<LovePost> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostDetailed(postId)
                .enqueue(new Callback<BaseModel<LovePost>>() {
                    @Override
                    public void onResponse(Call<BaseModel<LovePost>> call, Response<BaseModel<LovePost>> response) {
                        loadingListener.dismissLoading();
                        // A null body, for example from an HTTP 500 where Retrofit fills only
                        // errorBody, is treated the same as a network failure.
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                        } else if (response.body().getCode() != 0) {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (callbackListener != null) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<LovePost>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    /**
     * The reply lookup is typed as LovePost, so the reply detail is parsed into that shape.
     * Changing the Service return type means changing this Callback type as well.
     */
    @Override
    public void getLovePostReplyDetailed(LoadingListener loadingListener, String replyId, CallbackListener<LovePost> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostReplyDetailed(replyId)
                .enqueue(new Callback<BaseModel<LovePost>>() {
                    @Override
                    public void onResponse(Call<BaseModel<LovePost>> call, Response<BaseModel<LovePost>> response) {
                        loadingListener.dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                        } else if (response.body().getCode() != 0) {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (callbackListener != null) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<LovePost>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    /**
     * page and pageSize are forwarded unchanged with no range check, so a zero or negative value
     * reaches the server as given.
     */
    @Override
    public void getLovePostReplyList(LoadingListener loadingListener, String postId,
                                     int page, int pageSize, CallbackListener<List<LovePostReply>> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostReplyList(postId, page, pageSize)
                .enqueue(new Callback<BaseModel<List<LovePostReply>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<LovePostReply>>> call, Response<BaseModel<List<LovePostReply>>> response) {
                        loadingListener.dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                        } else if (response.body().getCode() != 0) {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (callbackListener != null) {
                            // getData is passed without a null or empty check, so the callback has
                            // to handle either case.
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    // Covers transport and parsing errors. The callback is not told, so the caller
                    // learns of the failure only through dismissLoading and the requestFailToast
                    // call.
                    @Override
                    public void onFailure(Call<BaseModel<List<LovePostReply>>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }
}
