/*
 * Sends a WeChat sign-in request for an already-registered account and hands the returned User to
 * the callback. The indicator is shown before the call and dismissed on every reply. Only a body
 * with code 0 reaches the callback; other codes show the server message, and a null body or a
 * network failure shows the generic failure toast.
 */
package com.example.paychat.my.function.account.model;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.bean.User;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.my.function.account.interfaces.ILoginModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录 model层
 */
public class LoginModel implements ILoginModel {
    @Override
    public void loginByWeChat(LoadingListener loadingListener, String nickName, String weixin, String phoneImei, String sign, String photo, String inviteCode, String registrationId, CallbackListener<User> callbackListener) {
        // loadingListener must not be null; it also provides the Context for toasts.
        loadingListener.showLoading();
        // 与 LoginActivity 的微信登录相同：已注册用户不传性别，phoneType 为 "1"
        BaseApplication.retrofit.create(Service.class)
                .otherLoginImp(nickName, "", weixin, "1", phoneImei, sign, photo, inviteCode, registrationId)
                .enqueue(new Callback<LoginForCodeBean>() {
                    @Override
                    public void onResponse(Call<LoginForCodeBean> call, Response<LoginForCodeBean> response) {
                        loadingListener.dismissLoading();
                        // Also covers non-2xx statuses, for which Retrofit gives no parsed body.
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            if (null != callbackListener) {
                                // Only the data part of the reply is passed on, so the presenter
                                // receives the User and not the wrapper.
                                callbackListener.onSuccess(response.body().getData());
                            }
                        } else {
                            Utils.show(loadingListener.returnContext(), response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginForCodeBean> call, Throwable t) {
                        // Network errors end here with a toast; the callback is not called.
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }
}
