/*
 * Sends the two registration requests through a Retrofit Service built from
 * BaseApplication.retrofit and turns each reply into either a toast or a success callback. Both
 * methods follow one pattern: show the loading indicator, enqueue the call asynchronously, then
 * dismiss the indicator first in every outcome. A body whose code is 0 goes to the
 * CallbackListener, a non-zero code shows the server's message, and a missing body or transport
 * failure shows the generic request-failure toast. The caller's CallbackListener only ever hears
 * of success.
 */
package com.example.paychat.function.register.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.bean.SendCodeBean;
import com.example.paychat.function.register.interfaces.IRegisterModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterModel implements IRegisterModel {

    /**
     * Phone registration sends the profile fields, the mobile number and the invite code through
     * sendCodeToBindMobile. loadingListener is used unconditionally and must be non-null, while
     * callbackListener may be null.
     */
    @Override
    public void registerByPhone(LoadingListener loadingListener, String nickName, String sex, int age, String customerPhoto, String photo, int affectiveStatus, String nativePlace, int appearPlace, int isDate, String mobile, String inviteCode, CallbackListener<SendCodeBean> callbackListener) {
        loadingListener.showLoading();

        // A new Service proxy is created on every call. enqueue returns at once, and the reply
        // arrives later in one of the two callbacks below.
        BaseApplication.retrofit.create(Service.class)
                .sendCodeToBindMobile(nickName, sex, age, customerPhoto, photo, affectiveStatus, nativePlace, appearPlace, isDate, mobile, inviteCode)
                .enqueue(new Callback<SendCodeBean>() {
                    @Override
                    public void onResponse(Call<SendCodeBean> call, Response<SendCodeBean> response) {
                        // Dismissing first clears the indicator on every path, including the early
                        // return below.
                        loadingListener.dismissLoading();
                        // Retrofit leaves body() null for non-2xx HTTP statuses, so those are
                        // treated like a failed request.
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        // A 2xx reply can still carry an application error, and only code 0 counts
                        // as success. For example, code 1 toasts getMessage() and fires no
                        // callback.
                        if (response.body().getCode()!= 0){
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // With a null listener a successful reply is silently dropped.
                            if (callbackListener != null) {
                                callbackListener.onSuccess(response.body());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendCodeBean> call, Throwable t) {
                        // Network errors and response-conversion errors end here and get the same
                        // toast as a missing body.
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    /**
     * WeChat registration follows the same flow through registerOther, sending device and WeChat
     * fields instead of a mobile number, and yields a LoginForCodeBean.
     */
    @Override
    public void registerByWechat(LoadingListener loadingListener, String nickName, String sex, int age, String customerPhoto, String photo, int affectiveStatus, String nativePlace, int appearPlace, int isDate, String inviteCode, String registrationId, String weixin, String phoneType, String phoneImei, String sign, CallbackListener<LoginForCodeBean> callbackListener) {
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .registerOther(nickName, sex, age, customerPhoto, photo, affectiveStatus, nativePlace, appearPlace, isDate, inviteCode, registrationId, weixin, phoneType, phoneImei, sign)
                .enqueue(new Callback<LoginForCodeBean>() {
                    @Override
                    public void onResponse(Call<LoginForCodeBean> call, Response<LoginForCodeBean> response) {
                        loadingListener.dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        if (response.body().getCode()!= 0){
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            if (callbackListener != null) {
                                callbackListener.onSuccess(response.body());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginForCodeBean> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });


    }
}
