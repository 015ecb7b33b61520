/*
 * Fetches one page of the current user's coupons through the Retrofit Service and hands the result
 * to a callback. The loading indicator is shown before the request is queued and dismissed first
 * in both the response and failure paths, so it is hidden once whatever the outcome. The user id
 * is read from the loading listener's context, so loadingListener must be non-null, while the
 * callback listener may be null.
 */
package com.example.paychat.function.coupon.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.Coupon;
import com.example.paychat.function.coupon.interfaces.ICouponModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponModel implements ICouponModel {
    @Override
    public void getMyCouponList(LoadingListener loadingListener, int page, int pageSize, int isUse, CallbackListener<List<Coupon>> listener) {
        // Shown before enqueue so it is already up when either callback dismisses it.
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class).couponsList(page, pageSize, Utils.getUserId(loadingListener.returnContext()), isUse).enqueue(new Callback<BaseModel<List<Coupon>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<Coupon>>> call, Response<BaseModel<List<Coupon>>> response) {
                loadingListener.dismissLoading();
                // A nonzero code is a server-side error. Its message is toasted and the listener's
                // onFail is called, so the view never receives this page.
                if (response.body() == null) {
                    // An empty body is handled like a transport failure: a generic toast, and
                    // onFail receives null rather than a message.
                    Utils.requestFailToast(loadingListener.returnContext());
                    if (listener != null) listener.onFail(null);
                } else if (response.body().getCode() != 0) {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                    if (listener != null) listener.onFail(response.body().getMessage());
                } else {
                    // Only code 0 passes the data through; onFail receives a String above and a
                    // Throwable below.
                    if (listener != null) listener.onSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<Coupon>>> call, Throwable t) {
                // On a transport failure the user sees a generic toast and the listener gets
                // onFail.
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
                if (listener != null) listener.onFail(t);
            }
        });
    }
}
