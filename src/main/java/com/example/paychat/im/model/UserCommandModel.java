/*
 * Wraps three chat server calls: charging for a chat message, fetching a temporary key, and
 * sending a burn-after-reading message. Each call builds a Service from BaseApplication.retrofit
 * and enqueues the request asynchronously. Toasts and dialogs use loadingListener.returnContext()
 * when the response arrives, so the listener must be non-null and still return a usable context
 * then. In chatExpense and getTempKey, a null body or a network failure shows the generic failure
 * toast, and the callback runs only on code 0.
 */
package com.example.paychat.im.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.ChatExpenseBean;
import com.example.paychat.bean.GetTempKeyBean;
import com.example.paychat.bean.TempKey;
import com.example.paychat.im.interfaces.IUserCommandModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.IMUtil;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCommandModel implements IUserCommandModel {
    @Override
    public void chatExpense(LoadingListener loadingListener,String toFacebookId, String chatType, boolean freeStatus, CallbackListener<ChatExpenseBean> callbackListener) {

        Service service = BaseApplication.retrofit.create(Service.class);

        // The user id is read through the listener's context before the request is built, so a
        // null loadingListener throws here and no request is sent.
        String customerId = Utils.getUserId(loadingListener.returnContext());
        Call<ChatExpenseBean> call = service.chatExpense(customerId,toFacebookId,chatType);
        call.enqueue(new Callback<ChatExpenseBean>() {
            @Override
            public void onResponse(Call<ChatExpenseBean> call, Response<ChatExpenseBean> response) {
                // -2 (not enough coins) asks to recharge; another non-zero code shows the server
                // message. Neither calls the callback.
                if(response.body() == null){
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                if(response.body().getCode() == 0){
                    // The callback is optional; without one, a successful charge has no visible
                    // effect.
                    if(callbackListener!=null)
                        callbackListener.onSuccess(response.body());
                }else if(response.body().getCode() == -2){
                    Utils.showChargeHint(loadingListener.returnContext(), response.body().getMessage());
                }else {
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ChatExpenseBean> call, Throwable t) {
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });

    }

    @Override
    public void getTempKey(LoadingListener loadingListener, int effectiveTime, CallbackListener<TempKey> callbackListener) {
        Service service = BaseApplication.retrofit.create(Service.class);

        // effectiveTime is passed to the server unchanged.
        service.getTempKey(effectiveTime).enqueue(new Callback<GetTempKeyBean>() {
            @Override
            public void onResponse(Call<GetTempKeyBean> call, Response<GetTempKeyBean> response) {
                if(response.body() == null){
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                if(response.body().getCode() == 0){
                    // The key is saved through IMUtil.saveToken before onSuccess runs, so the
                    // stored key is already updated when the listener is called.
                    IMUtil.saveToken(response.body().getData(), loadingListener.returnContext());
                    if(callbackListener!=null)
                        callbackListener.onSuccess(response.body().getData());
                }else {
                    // Any non-zero code shows the server's message, and the callback is not
                    // called.
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                }
            }


            @Override
            public void onFailure(Call<GetTempKeyBean> call, Throwable t) {
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    @Override
    public void sendDestroyAfterReadingMsg(LoadingListener loadingListener, String toFacebookId, String msgData) {
        Service service = BaseApplication.retrofit.create(Service.class);

        // There is no callback, so the caller gets no result; only non-zero codes produce visible
        // feedback, through the toast below.
        service.sendDestroyAfterReadingMsg(toFacebookId, msgData).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if(response.body() == null){
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                // Code 0 is handled silently.
                if(response.body().getCode() != 0 ){
                    Utils.show(loadingListener.returnContext(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
            }
        });
    }
 

}
