/*
 * Backs the home tabs. Each of six methods builds a Service from the shared Retrofit instance and
 * enqueues one tab's list request with the caller's filters and paging. It then turns the reply
 * into a single onSuccess or onFail on the optional callback. The methods share no fields, so
 * calls are independent, and several tabs can be loading at once, each with its own show and
 * dismiss on the listener it was given. Filter Strings go out as received; no parsing or checking
 * of prices or sex happens here.
 */
package com.example.paychat.function.home.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.function.home.interfaces.IHomeFilterModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All six tabs follow one pattern. Show loading, call the tab's endpoint with the filters, dismiss
 * loading on every outcome, and pass data to the callback only when the code is 0, else call its
 * onFail.
 */
public class HomeFilterModel implements IHomeFilterModel {
    @Override
    public void getRecommendList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener) {
        // showLoading runs before the Service and Call are built, and each dismiss below pairs
        // with this one call.
        loadingListener.showLoading();
        // A Service proxy is created from the shared Retrofit instance on every call rather than
        // kept in a field.
        Service service = BaseApplication.retrofit.create(Service.class);
        // Arguments go out in the order sex, city, minPrice, maxPrice, pageIndex, pageSize. For
        // example, getRecommendList(l, "1", "", "0", "100", 2, 20) sends exactly those six values,
        // with pageIndex 2 and pageSize 20.
        Call<BaseModel<List<HomeListUser>>> call = service.homeRecommendList(sex, city, minPrice, maxPrice, pageIndex, pageSize);
        call.enqueue(new Callback<BaseModel<List<HomeListUser>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<HomeListUser>>> call, Response<BaseModel<List<HomeListUser>>> response) {
                // Loading is dismissed first, so every branch below, including the null-body one,
                // leaves the indicator cleared.
                loadingListener.dismissLoading();
                // A nonzero code shows the server message as a short toast and calls onFail, so the
                // caller receives no list for that page.
                if (response.body() == null) {
                    // A non-2xx status leaves body() null, so the generic failure toast is shown
                    // and onFail gets response.message(), the HTTP status text.
                    Utils.requestFailToast(loadingListener.returnContext());
                    // Every callback use is guarded, so a null callbackListener still gets loading
                    // and toasts but no result.
                    if (callbackListener != null) {
                        callbackListener.onFail(response.message());
                    }
                } else if (response.body().getCode() != 0) {
                    Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (callbackListener != null) {
                        callbackListener.onFail(response.body().getMessage());
                    }
                } else {
                    if (callbackListener != null) {
                        // getData() is passed through as is, with no copy or filtering made here.
                        callbackListener.onSuccess(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<HomeListUser>>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
                if (callbackListener != null) {
                    // onFail receives the Throwable here but a String in both response branches,
                    // so handlers must cope with both types.
                    callbackListener.onFail(t);
                }
            }
        });
    }

    /**
     * Same flow as getRecommendList, differing only in calling homeHotList.
     */
    @Override
    public void getHotList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener) {
        loadingListener.showLoading();
        Service service = BaseApplication.retrofit.create(Service.class);
        // Filters map to homeHotList in the recommend tab's order, with sex before city.
        Call<BaseModel<List<HomeListUser>>> call = service.homeHotList(sex, city, minPrice, maxPrice, pageIndex, pageSize);
        call.enqueue(new Callback<BaseModel<List<HomeListUser>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<HomeListUser>>> call, Response<BaseModel<List<HomeListUser>>> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    if (callbackListener != null) {
                        callbackListener.onFail(response.message());
                    }
                } else if (response.body().getCode() != 0) {
                    // Toast.makeText with LENGTH_SHORT is used directly for the server message,
                    // whereas the null-body branch goes through Utils.requestFailToast for its
                    // generic text.
                    Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (callbackListener != null) {
                        callbackListener.onFail(response.body().getMessage());
                    }
                } else {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<HomeListUser>>> call, Throwable t) {
                // dismissLoading runs before the toast and callback, so the indicator is already
                // cleared even if the callback throws.
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
                if (callbackListener != null) {
                    callbackListener.onFail(t);
                }
            }
        });
    }

    @Override
    public void getNewUserList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener) {
        loadingListener.showLoading();
        Service service = BaseApplication.retrofit.create(Service.class);
        // homeNewUserList receives the six values unchanged; empty filter Strings are passed on as
        // given, and no defaults are added.
        Call<BaseModel<List<HomeListUser>>> call = service.homeNewUserList(sex, city, minPrice, maxPrice, pageIndex, pageSize);
        call.enqueue(new Callback<BaseModel<List<HomeListUser>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<HomeListUser>>> call, Response<BaseModel<List<HomeListUser>>> response) {
                loadingListener.dismissLoading();
                // This null check must come first because the next branch dereferences body() to
                // read its code.
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    if (callbackListener != null) {
                        callbackListener.onFail(response.message());
                    }
                } else if (response.body().getCode() != 0) {
                    Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (callbackListener != null) {
                        callbackListener.onFail(response.body().getMessage());
                    }
                } else {
                    if (callbackListener != null) {
                        // Only code 0 reaches onSuccess. For example, a body with code 1 takes the
                        // branch above and produces a toast plus onFail with the server message.
                        callbackListener.onSuccess(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<HomeListUser>>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
                if (callbackListener != null) {
                    callbackListener.onFail(t);
                }
            }
        });
    }

    /**
     * Same handling as the new-user tab; only the endpoint, homeNewUserNotCertificationList,
     * differs, and the argument order is the same.
     */
    @Override
    public void getNewUserNotCertificationList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener) {
        loadingListener.showLoading();
        Service service = BaseApplication.retrofit.create(Service.class);
        Call<BaseModel<List<HomeListUser>>> call = service.homeNewUserNotCertificationList(sex, city, minPrice, maxPrice, pageIndex, pageSize);
        call.enqueue(new Callback<BaseModel<List<HomeListUser>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<HomeListUser>>> call, Response<BaseModel<List<HomeListUser>>> response) {
                loadingListener.dismissLoading();
                // Both failure branches show a toast before onFail, so a caller that also toasts
                // in onFail would show two messages.
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    if (callbackListener != null) {
                        callbackListener.onFail(response.message());
                    }
                } else if (response.body().getCode() != 0) {
                    Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (callbackListener != null) {
                        callbackListener.onFail(response.body().getMessage());
                    }
                } else {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<HomeListUser>>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
                if (callbackListener != null) {
                    // A cancelled or unreachable request ends here with the Throwable, after the
                    // generic toast.
                    callbackListener.onFail(t);
                }
            }
        });
    }

    /**
     * Unlike the other tabs, the first filter parameter is cityName and it comes before sex.
     */
    @Override
    public void getLocalList(LoadingListener loadingListener, String cityName, String sex, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener) {
        loadingListener.showLoading();
        // Example: getLocalList(l, "C", "2", "0", "50", 1, 10) sends ("", "", "", "C", "2", "",
        // "0", "50", 1, 10) to homeLocalList.
        Service service = BaseApplication.retrofit.create(Service.class);
        // This endpoint takes ten arguments. Slots one to three and six are sent as empty strings.
        // cityName, sex, minPrice and maxPrice fill slots four, five, seven and eight, and paging
        // fills the last two, so the order must be kept.
        Call<BaseModel<List<HomeListUser>>> call = service.homeLocalList("", "", "", cityName, sex, "", minPrice, maxPrice, pageIndex, pageSize);
        call.enqueue(new Callback<BaseModel<List<HomeListUser>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<HomeListUser>>> call, Response<BaseModel<List<HomeListUser>>> response) {
                loadingListener.dismissLoading();
                // A null body counts as failure, while a code-0 body holding an empty list still
                // goes to onSuccess.
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    if (callbackListener != null) {
                        callbackListener.onFail(response.message());
                    }
                } else if (response.body().getCode() != 0) {
                    Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (callbackListener != null) {
                        callbackListener.onFail(response.body().getMessage());
                    }
                } else {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<HomeListUser>>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
                if (callbackListener != null) {
                    callbackListener.onFail(t);
                }
            }
        });
    }

    @Override
    public void getAttentionList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener) {
        loadingListener.showLoading();
        Service service = BaseApplication.retrofit.create(Service.class);
        // homeAttentionList gets the same six filters in the recommend tab's order.
        Call<BaseModel<List<HomeListUser>>> call = service.homeAttentionList(sex, city, minPrice, maxPrice, pageIndex, pageSize);
        call.enqueue(new Callback<BaseModel<List<HomeListUser>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<HomeListUser>>> call, Response<BaseModel<List<HomeListUser>>> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    if (callbackListener != null) {
                        callbackListener.onFail(response.message());
                    }
                } else if (response.body().getCode() != 0) {
                    // On a refusal, the previous list stays on screen because onSuccess is
                    // skipped.
                    Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (callbackListener != null) {
                        callbackListener.onFail(response.body().getMessage());
                    }
                } else {
                    if (callbackListener != null) {
                        // An empty attention list with code 0 is still a success and is passed to
                        // onSuccess unchanged.
                        callbackListener.onSuccess(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<HomeListUser>>> call, Throwable t) {
                loadingListener.dismissLoading();
                // The generic toast is shown before onFail, the same order the response branches
                // use.
                Utils.requestFailToast(loadingListener.returnContext());
                if (callbackListener != null) {
                    callbackListener.onFail(t);
                }
            }
        });
    }
}
