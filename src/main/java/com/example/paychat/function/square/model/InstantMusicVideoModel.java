/*
 * Loads the square video list and the video price list through the Retrofit Service, showing the
 * caller's loading indicator while each request runs. Each method calls showLoading, enqueues the
 * call, and dismisses the indicator first thing in whichever callback fires. It then unpacks the
 * BaseModel envelope and passes its data on when the code is 0. Errors appear as toasts on
 * loadingListener.returnContext().
 */
package com.example.paychat.function.square.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.SquareVideo;
import com.example.paychat.bean.VideoPrice;
import com.example.paychat.function.square.interfaces.IInstantMusicVideoModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstantMusicVideoModel implements IInstantMusicVideoModel {

    @Override
    public void getSquareVideoList(LoadingListener loadingListener, int type, int page, int pageSize, CallbackListener<List<SquareVideo>> callbackListener) {
        // loadingListener is used without a null check here and in both callbacks, so it must be
        // non-null and still give a usable Context when the answer arrives; callbackListener may
        // be null.
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).fetchSquareList(type, page, pageSize).enqueue(new Callback<BaseModel<List<SquareVideo>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<SquareVideo>>> call, Response<BaseModel<List<SquareVideo>>> response) {
                // Runs before any branch, so the indicator closes on every outcome, including the
                // early return.
                loadingListener.dismissLoading();
                // Code 0 means success. Any other code toasts the server message and calls the
                // callback's onFail.
                if (response.body() == null) {
                    // Retrofit leaves the body null for non-2xx HTTP statuses, so server errors
                    // end here with a generic toast and onFail(null).
                    Utils.requestFailToast(loadingListener.returnContext());
                    if (callbackListener != null) {
                        callbackListener.onFail(null);
                    }
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(response.body().getData());
                    }
                } else {
                    Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (callbackListener != null) {
                        // The failure payload differs by path: null for a missing body, this
                        // message String, and the Throwable in onFailure.
                        callbackListener.onFail(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<SquareVideo>>> call, Throwable t) {
                loadingListener.dismissLoading();
                // Transport failures show a generic toast and call the callback's onFail.
                Utils.requestFailToast(loadingListener.returnContext());
                if (callbackListener != null) {
                    callbackListener.onFail(t);
                }
            }
        });
    }

    /**
     * Same envelope handling as the video list, but every failure only toasts: onFail is never
     * called, so a caller learns of errors only through the dismissed indicator.
     */
    @Override
    public void getPricingList(LoadingListener loadingListener, CallbackListener<List<VideoPrice>> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).fetchPricingList().enqueue(new Callback<BaseModel<List<VideoPrice>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<VideoPrice>>> call, Response<BaseModel<List<VideoPrice>>> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(response.body().getData());
                    }
                } else {
                    Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<VideoPrice>>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }
}
