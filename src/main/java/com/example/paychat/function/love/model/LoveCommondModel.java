/*
 * Sends three write requests for love posts: marking a post-and-reply pair through
 * lovePpostInLoveCreate, deleting a post, and deleting a reply. Each method shows loading,
 * enqueues an asynchronous Retrofit call, and dismisses loading as the first step of whichever
 * callback runs. It then reports either through the caller's context or through the callback. A
 * server code of 0 counts as success and passes getData on, while any other code surfaces the
 * server message. The methods share no state, so calls can overlap, each pairing its own show and
 * dismiss.
 */
package com.example.paychat.function.love.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.function.love.interfaces.ILoveCommondModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoveCommondModel implements ILoveCommondModel {
    /**
     * loadingListener must be non-null because it is used before the request is made.
     * callbackListener may be null, in which case a success is silent. The raw CallbackListener
     * receives whatever getData returns, untyped.
     */
    @Override
    public void createLove(LoadingListener loadingListener, String lovePostId, String lovePostReplyId, CallbackListener callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePpostInLoveCreate(lovePostId, lovePostReplyId)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        loadingListener.dismissLoading();
                        // Retrofit leaves the body null for a non-2xx status, and the return keeps
                        // the getCode calls below from dereferencing null.
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        // Unlike deleteLove, the server message is shown only on failure. For
                        // example, code 3 shows the message and skips the callback, while code 0
                        // shows nothing and calls onSuccess.
                        if (response.body().getCode() != 0) {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (callbackListener != null) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        // Transport or conversion errors end up here; loading is still dismissed
                        // so the indicator is not left showing.
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    @Override
    public void deleteLove(LoadingListener loadingListener, String postId, CallbackListener callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostDelete(postId)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        loadingListener.dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        // The message is shown for every non-null body, success included, and the
                        // callback then runs only for code 0 with a listener present.
                        Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().getCode() == 0 && callbackListener!=null) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    @Override
    public void deleteReply(LoadingListener loadingListener, String replyId, CallbackListener callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostReplyDelete(replyId)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        loadingListener.dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        // Same order as deleteLove: the message comes first, then onSuccess only
                        // when the code is 0 and callbackListener is non-null.
                        Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().getCode() == 0 && callbackListener!=null) {
                            callbackListener.onSuccess(response.body().getData());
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
