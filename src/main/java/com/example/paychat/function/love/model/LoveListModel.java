/*
 * Fetches three paged lists: love posts from lovePostList, SuccessLoveList entries from
 * lovePostInLoveList, and a second LovePost list from lovePostMyList. Each method takes page and
 * pageSize, shows loading, and enqueues the matching Retrofit call. When the call returns, loading
 * is dismissed before anything else. The response is then resolved in one else-if chain: a missing
 * body, a nonzero server code with its message shown, or code 0 with getData handed to the
 * callback. The methods share no state, so a caller paging quickly can have several requests in
 * flight, each finishing on its own.
 */
package com.example.paychat.function.love.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.SuccessLoveList;
import com.example.paychat.function.love.interfaces.ILoveListModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoveListModel implements ILoveListModel {
    /**
     * Both paging values pass straight through. loadingListener must be non-null, and a null
     * callbackListener means the fetched list is dropped.
     */
    @Override
    public void getLoveList(LoadingListener loadingListener, int page, int pageSize, CallbackListener<List<LovePost>> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostList(page, pageSize)
                .enqueue(new Callback<BaseModel<List<LovePost>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<LovePost>>> call, Response<BaseModel<List<LovePost>>> response) {
                        loadingListener.dismissLoading();
                        // This is checked first because every later branch calls getCode on the
                        // body.
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                        } else if (response.body().getCode() != 0) {
                            // A nonzero code, for example 401, shows only the server message. The
                            // callback is not invoked, so the caller gets no signal beyond the
                            // toast.
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (callbackListener != null) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<List<LovePost>>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    /**
     * Same flow as getLoveList, but the element type is SuccessLoveList, which must match the type
     * lovePostInLoveList declares for the call to compile.
     */
    @Override
    public void getSuccessLoveList(LoadingListener loadingListener, int page, int pageSize, CallbackListener<List<SuccessLoveList>> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostInLoveList(page, pageSize)
                .enqueue(new Callback<BaseModel<List<SuccessLoveList>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<SuccessLoveList>>> call, Response<BaseModel<List<SuccessLoveList>>> response) {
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
                    public void onFailure(Call<BaseModel<List<SuccessLoveList>>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    /**
     * Handling is identical to getLoveList and only the endpoint differs. A change to the shared
     * response handling therefore has to be repeated in all three methods.
     */
    @Override
    public void getMyLoveList(LoadingListener loadingListener, int page, int pageSize, CallbackListener<List<LovePost>> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostMyList(page, pageSize)
                .enqueue(new Callback<BaseModel<List<LovePost>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<LovePost>>> call, Response<BaseModel<List<LovePost>>> response) {
                        loadingListener.dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                        } else if (response.body().getCode() != 0) {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (callbackListener != null) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    // On a transport or parse failure, loading is cleared and requestFailToast is
                    // called, but the callback is never told.
                    @Override
                    public void onFailure(Call<BaseModel<List<LovePost>>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }
}
