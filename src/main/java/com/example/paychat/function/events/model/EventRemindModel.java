/*
 * Talks to the server about event reminders through Retrofit. Both methods enqueue their call and
 * return at once, and results arrive on the Retrofit callbacks. Unlike the payment model, neither
 * method shows or dismisses loading; loadingListener only supplies the context for toasts.
 */
package com.example.paychat.function.events.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.EventRemind;
import com.example.paychat.function.events.interfaces.IEventRemindModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventRemindModel implements IEventRemindModel {

    @Override
    public void getEventRemind(LoadingListener loadingListener, int remindType, CallbackListener<EventRemind> callbackListener) {
        // Fetches the reminder for remindType. On code 0 the data goes to the callback; otherwise
        // the server message is shown.
        BaseApplication.retrofit.create(Service.class)
                .activityTips(remindType)
                .enqueue(new Callback<BaseModel<EventRemind>>() {
                    @Override
                    public void onResponse(Call<BaseModel<EventRemind>> call, Response<BaseModel<EventRemind>> response) {
                        // A null body, which Retrofit gives for a non-2xx status, gets the generic
                        // failure toast and returns early, so getCode is never read on null.
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        if (response.body().getCode() != 0) {
                            Utils.show(loadingListener.returnContext(), response.body().getMessage());
                        } else {
                            // A null callbackListener is allowed; the data is then dropped without
                            // error.
                            if (callbackListener != null)
                                callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<EventRemind>> call, Throwable t) {
                        // Network or conversion failures get the same toast as a null body, and
                        // the callback is never called.
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    @Override
    public void eventRemindSetting(LoadingListener loadingListener, int remindType) {
        // Tells the server not to remind about remindType again. Success is silent; only errors
        // reach the user.
        BaseApplication.retrofit.create(Service.class)
                .activityNoMoreReminder(remindType)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        // Code 0 needs no action. Because this method has no callback, the caller
                        // is not told the outcome either way.
                        if (response.body().getCode() != 0) {
                            Utils.show(loadingListener.returnContext(), response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }
}
