/*
 * Fetches one page of bills over Retrofit and reports it to a CallbackListener. The user id comes
 * from the loading listener's context. The loading indicator is shown before the call is queued,
 * and it is dismissed first in both the response and the failure callbacks. A missing body or a
 * nonzero code shows a toast and calls onFail. A successful body is copied into a fresh list taken
 * from the out-cash, in-cash or expense data, chosen by type. Every use of the callback is guarded
 * against a null listener, so the model can be called without one.
 */
package com.example.paychat.function.bill.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.Bill;
import com.example.paychat.bean.GetBill;
import com.example.paychat.function.bill.interfaces.IBillModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillModel implements IBillModel {
    @Override
    public void getBill(LoadingListener loadingListener,final int type, int page, int pageSize, final CallbackListener<List<Bill>> callbackListener) {
        loadingListener.showLoading();
        // The request is asynchronous, so getBill returns at once and the outcome arrives later in
        // onResponse or onFailure.
        BaseApplication.retrofit.create(Service.class).getBill(Utils.getUserId(loadingListener.returnContext()), type, page, pageSize).enqueue(new Callback<BaseModel<GetBill>>() {
            @Override
            public void onResponse(Call<BaseModel<GetBill>> call, Response<BaseModel<GetBill>> response) {
                loadingListener.dismissLoading();
                // A nonzero code shows the server message and reaches callbackListener's onFail, so
                // the view gets no rows for this page.
                if (response.body() == null){
                    // A missing body, as Retrofit gives for a non-success HTTP status, gets a
                    // generic failure toast and onFail with null.
                    Utils.requestFailToast(loadingListener.returnContext());
                    if (callbackListener != null) {
                        callbackListener.onFail(null);
                    }
                } else if (response.body().getCode() != 0){
                    Utils.show(loadingListener.returnContext(),response.body().getMessage());
                    if (callbackListener != null) {
                        callbackListener.onFail(response.body().getMessage());
                    }
                }else {
                    if (callbackListener != null) {
                        // A new list is built so the caller never holds the response's own list;
                        // the chosen getter must return a non-null list, since addAll needs one.
                        List<Bill> list = new ArrayList<>();
                        // 6: in-cash records, 7: out-cash records, anything else: expense records
                        switch (type) {
                            // For example, type 7 copies getOutCash and type 6 copies getInCash,
                            // while type 1, the fragment's default, falls through to getExpense.
                            case 7:
                                list.addAll(response.body().getData().getOutCash());
                                break;
                            case 6:
                                list.addAll(response.body().getData().getInCash());
                                break;
                            default:
                                list.addAll(response.body().getData().getExpense());
                                break;
                        }
                        callbackListener.onSuccess(list);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GetBill>> call, Throwable t) {
                loadingListener.dismissLoading();
                // A failure shows a toast and reaches callbackListener's onFail.
                Utils.requestFailToast(loadingListener.returnContext());
                if (callbackListener != null) {
                    // The Throwable itself is passed here, whereas the response branches pass the
                    // message string or null, so onFail's argument type depends on the cause.
                    callbackListener.onFail(t);
                }
            }
        });
    }
}
