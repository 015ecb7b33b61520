/*
 * Submits new content: a love post through lovePostRelease, or a reply through lovePostReply. Each
 * method shows loading, enqueues the request with the caller's fields, and dismisses loading
 * before reporting. Unlike the read models, a success hands the whole BaseModel to the callback
 * rather than getData, so callers receive code, message and data together.
 */
package com.example.paychat.function.love.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.function.love.interfaces.ILovePostModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LovePostModel implements ILovePostModel {
    /**
     * type, content, photoAlbum, province and city are sent unchanged with no validation here. A
     * null loadingListener fails before any request is made.
     */
    @Override
    public void postLove(LoadingListener loadingListener, int type, String content,
                         String photoAlbum, String province, String city, CallbackListener callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostRelease(type, content, photoAlbum, province, city)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        loadingListener.dismissLoading();
                        // Retrofit gives a null body on a non-2xx status. Returning here keeps
                        // getCode from being called on null.
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        // The server message appears only on failure. On code 0 nothing is shown
                        // here, so any success notice is up to the callback.
                        if (response.body().getCode() != 0) {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (callbackListener != null) {
                            // Passes the full response body rather than getData; at this point its
                            // code is already known to be 0.
                            callbackListener.onSuccess(response.body());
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
     * Mirrors postLove with postId and customerId added. Only a code of 0 reaches the callback,
     * which again receives the whole BaseModel.
     */
    @Override
    public void replyLove(LoadingListener loadingListener, String postId, String customerId,
                          String content, String photoAlbum, String province, String city, CallbackListener callbackListener) {
        loadingListener.showLoading();
        // customerId and photoAlbum are forwarded as given. This class does not decide whether
        // a reply answers the post or another reply.
        BaseApplication.retrofit.create(Service.class)
                .lovePostReply(postId, customerId, content, photoAlbum, province, city)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        loadingListener.dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        if (response.body().getCode() != 0) {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (callbackListener != null) {
                            callbackListener.onSuccess(response.body());
                        }
                    }

                    // On a transport failure the callback is not called, so the caller cannot tell
                    // this apart from a nonzero code except through the requestFailToast call.
                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }
}
