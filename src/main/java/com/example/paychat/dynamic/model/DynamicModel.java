/*
 * Runs the dynamic-feed network requests with Retrofit and turns each reply into a callback or a
 * toast. Every method follows one pattern: show the loading indicator, build a Service proxy from
 * the shared BaseApplication.retrofit, and enqueue the call. It then dismisses the indicator first
 * thing in both onResponse and onFailure. Only an HTTP 200 whose body code is 0 reaches the
 * callback's onSuccess. A nonzero body code, another HTTP status or a transport failure each ends
 * in a toast, and onFail is never called.
 */
package com.example.paychat.dynamic.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.Dynamic;
import com.example.paychat.bean.GetPostPriceBean;
import com.example.paychat.dynamic.interfaces.IDynamicModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields, so one instance can serve overlapping requests; each call captures its own
 * listener and callback in its anonymous Retrofit callback.
 */
public class DynamicModel implements IDynamicModel {
    /**
     * Loads a page of the area feed. The user id is read through Utils.getUserId from the
     * listener's context, and pageNum, pageSize and dynamicArea are passed through unchanged.
     */
    @Override
    public void getDynamicAreaList(LoadingListener loadingListener, String toTokenId, int pageNum, int pageSize, String dynamicArea, final CallbackListener<List<Dynamic>> callbackListener) {
        // Each showLoading is matched by one dismissLoading, because Retrofit invokes exactly one
        // of onResponse or onFailure per enqueued call.
        loadingListener.showLoading();

        // create builds a Service proxy on every call. enqueue returns at once, and the result
        // arrives later in the callback below.
        BaseApplication.retrofit.create(Service.class)
                .getDynamic_tuijian(Utils.getUserId(loadingListener.returnContext()),pageNum,pageSize,dynamicArea)
                .enqueue(new Callback<BaseModel<List<Dynamic>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<Dynamic>>> call, Response<BaseModel<List<Dynamic>>> response) {
                        // Dismissing first clears the indicator on every response path, including
                        // the toast branches.
                        loadingListener.dismissLoading();
                        // Example: HTTP 200 with body code 0 goes to onSuccess. HTTP 200 with body
                        // code 1 toasts the body's getMessage text. HTTP 500 toasts the status
                        // reason phrase from response.message().
                        if (response.code() == 200) {
                            if (response.body().getCode() == 0) {
                                // A null callback is allowed; the data is then dropped silently,
                                // and the loading indicator has already been dismissed.
                                if (callbackListener != null) {
                                    // Only the list from getData is passed on, not the wrapping
                                    // BaseModel with its code and message.
                                    callbackListener.onSuccess(response.body().getData());
                                }
                            }else {
                                Toast.makeText(loadingListener.returnContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // a non-200 response carries no parsed body
                            Toast.makeText(loadingListener.returnContext(),response.message(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<List<Dynamic>>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        // Network and conversion failures end here. The Throwable is neither shown
                        // nor logged, only a generic toast from Utils.requestFailToast.
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    /**
     * Same flow as getDynamicAreaList but calls localList, passing city before dynamicArea. The
     * user id again comes from the listener's context rather than a parameter.
     */
    @Override
    public void getDynamicLocalList(LoadingListener loadingListener, String toTokenId, int pageNum, int pageSize, String city, String dynamicArea, final CallbackListener<List<Dynamic>> callbackListener) {
        loadingListener.showLoading();

        BaseApplication.retrofit.create(Service.class)
                .localList(Utils.getUserId(loadingListener.returnContext()),pageNum,pageSize,city,dynamicArea)
                .enqueue(new Callback<BaseModel<List<Dynamic>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<Dynamic>>> call, Response<BaseModel<List<Dynamic>>> response) {
                        loadingListener.dismissLoading();
                        if (response.code() == 200) {
                            if (response.body().getCode() == 0) {
                                if (callbackListener != null) {
                                    callbackListener.onSuccess(response.body().getData());
                                }
                            }else {
                                Toast.makeText(loadingListener.returnContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // a non-200 response carries no parsed body
                            Toast.makeText(loadingListener.returnContext(),response.message(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<List<Dynamic>>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    /**
     * Requests the post price for customerId. GetPostPriceBean is itself the response envelope, so
     * getCode and getMessage are read from it and the whole bean goes to onSuccess.
     */
    @Override
    public void getPostPrice(LoadingListener loadingListener, String customerId, final CallbackListener<GetPostPriceBean> callbackListener) {
        loadingListener.showLoading();

        BaseApplication.retrofit.create(Service.class)
                .getPostPrice(customerId)
                .enqueue(new Callback<GetPostPriceBean>() {
                    @Override
                    public void onResponse(Call<GetPostPriceBean> call, Response<GetPostPriceBean> response) {
                        loadingListener.dismissLoading();
                        if (response.code() == 200) {
                            if (response.body().getCode() == 0) {
                                if (callbackListener != null) {
                                    callbackListener.onSuccess(response.body());
                                }
                            }else {
                                Toast.makeText(loadingListener.returnContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // a non-200 response carries no parsed body
                            Toast.makeText(loadingListener.returnContext(),response.message(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetPostPriceBean> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    /**
     * Sends a like for actionId on behalf of customerId; on success the BaseBean envelope itself
     * is passed to onSuccess.
     */
    @Override
    public void postDynamicLike(LoadingListener loadingListener, String customerId, String actionId, final CallbackListener<BaseBean> callbackListener) {
        loadingListener.showLoading();

        BaseApplication.retrofit.create(Service.class)
                .post_dynamic_like(customerId, actionId)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        loadingListener.dismissLoading();
                        if (response.code() == 200) {
                            if (response.body().getCode() == 0) {
                                if (callbackListener != null) {
                                    callbackListener.onSuccess(response.body());
                                }
                            }else {
                                Toast.makeText(loadingListener.returnContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // a non-200 response carries no parsed body
                            Toast.makeText(loadingListener.returnContext(),response.message(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    /**
     * Loads the given customer's own posts page by page; unlike the two feed queries it takes no
     * area or city filter.
     */
    @Override
    public void findMyAction(LoadingListener loadingListener, String customerId, int pageNum, int pageSize, final CallbackListener<List<Dynamic>> callbackListener) {
        loadingListener.showLoading();

        // This request sends customerId as given rather than the stored user id.
        BaseApplication.retrofit.create(Service.class)
                .findMyAction(customerId, pageNum, pageSize)
                .enqueue(new Callback<BaseModel<List<Dynamic>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<Dynamic>>> call, Response<BaseModel<List<Dynamic>>> response) {
                        loadingListener.dismissLoading();
                        if (response.code() == 200) {
                            if (response.body().getCode() == 0) {
                                if (callbackListener != null) {
                                    callbackListener.onSuccess(response.body().getData());
                                }
                            }else {
                                // Concatenating with an empty string always yields a String, so a
                                // null message shows as the word null.
                                Toast.makeText(loadingListener.returnContext(),""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // a non-200 response carries no parsed body
                            Toast.makeText(loadingListener.returnContext(),""+response.message(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<List<Dynamic>>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }
}
