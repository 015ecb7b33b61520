/*
 * Runs two server permission checks before contacting another user and acts on the answer itself
 * instead of returning it. For video, the result places a call, shows a recharge hint or shows the
 * server message. For chat, it opens a chat, opens a gift view or shows the message. Each check
 * shows loading before the request and dismisses it in both Retrofit callbacks.
 */
package com.example.paychat.function.home.model;

import android.view.View;

import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.bean.IsAllowVideoBean;
import com.example.paychat.function.home.interfaces.ICommondModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.view.ChatNeedGiftView;
import com.example.paychat.util.IMUtil;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommondModel implements ICommondModel {
    @Override
    public void isAllowVideo(LoadingListener loadingListener, HomeListUser user, CallbackListener<IsAllowVideoBean> callbackListener) {
        loadingListener.showLoading();
        Service service = BaseApplication.retrofit.create(Service.class);
        // The target id becomes a String by concatenation with an empty string. The caller's own
        // id is read from stored preferences under customerId, with an empty-string default when
        // absent.
        Call<IsAllowVideoBean> call = service.isAllowVideo(user.getCustomer_id() + "", SpUtil.getParam(loadingListener.returnContext(),
                "customerId", "").toString());
        call.enqueue(new Callback<IsAllowVideoBean>() {
            @Override
            public void onResponse(Call<IsAllowVideoBean> call, Response<IsAllowVideoBean> response) {
                loadingListener.dismissLoading();
                // A non-2xx status yields a null body; returning here keeps the switch from
                // calling getCode on null.
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                switch (response.body().getCode()) {
                    case 0:
                        // Code 0 places the video call with the target's id, its nickname and the
                        // stored usersign value. A null nickname becomes the text "null" through
                        // the + "" concatenation.
                        Utils.callUserIMVideo(loadingListener.returnContext(), user.getCustomer_id() + "", user.getNick_name() + "",
                                SpUtil.getParam(loadingListener.returnContext(), "usersign", "").toString());
                        break;
                    // Code -2 shows the recharge hint with a localized string resource instead of
                    // the server message.
                    case -2:
                        Utils.showChargeHint(loadingListener.returnContext(),
                                loadingListener.returnContext().getResources().getString(R.string.not_sufficient_funds_3_minute));
                        break;
                    default:
                        Utils.show(loadingListener.returnContext(), response.body().getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(Call<IsAllowVideoBean> call, Throwable t) {
                loadingListener.dismissLoading();
                // A transport or parsing failure shows only the generic toast, and no call starts.
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }

    @Override
    public void isAllowChat(LoadingListener loadingListener, View mRechargeView, String toUserId, String toUserName, int entranc, CallbackListener callbackListener) {
        loadingListener.showLoading();
        Service service = BaseApplication.retrofit.create(Service.class);
        Call<BaseModel> call = service.isAllowChat(toUserId, entranc);
        call.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                loadingListener.dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                switch (response.body().getCode()) {
                    case 0:
                        // Code 0 opens the chat with the target id and name right away.
                        IMUtil.startChatWithUser(toUserId, toUserName);
                        break;
                    case -11:
                        // Code -11 builds a ChatNeedGiftView from the same listener, user id, name
                        // and entranc value, and opens it on the view passed in as mRechargeView.
                        new ChatNeedGiftView(loadingListener, toUserId, toUserName, entranc).open(mRechargeView);
                        break;
                    default:
                        Utils.show(loadingListener.returnContext(), response.body().getMessage());
                        break;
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
