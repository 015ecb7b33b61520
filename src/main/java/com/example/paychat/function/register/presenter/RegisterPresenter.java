/*
 * Connects the register view to RegisterModel. Each method forwards the view's arguments unchanged
 * together with its own CallbackListener, and on success passes the returned bean to the matching
 * IRegisterView method. The model handles loading display and error toasts, so the view receives
 * only successful results.
 */
package com.example.paychat.function.register.presenter;

import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.bean.SendCodeBean;
import com.example.paychat.function.register.interfaces.IRegisterModel;
import com.example.paychat.function.register.interfaces.IRegisterPresenter;
import com.example.paychat.function.register.interfaces.IRegisterView;
import com.example.paychat.function.register.model.RegisterModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

public class RegisterPresenter implements IRegisterPresenter {

    /**
     * This view is notified only when the server returned code 0.
     */
    private IRegisterView registerView;
    private IRegisterModel registerModel;

    public RegisterPresenter(IRegisterView registerView) {
        this.registerView = registerView;
        // The model is created here rather than passed in, so each presenter owns a separate
        // RegisterModel.
        this.registerModel = new RegisterModel();
    }
    /**
     * loadingListener must be non-null because the model shows and dismisses loading through it
     * around the request.
     */
    @Override
    public void registerByPhone(LoadingListener loadingListener, String nickName, String sex, int age, String customerPhoto, String photo, int affectiveStatus, String nativePlace, int appearPlace, int isDate, String mobile, String inviteCode) {
        registerModel.registerByPhone(loadingListener, nickName, sex, age, customerPhoto, photo, affectiveStatus, nativePlace, appearPlace, isDate, mobile, inviteCode, new CallbackListener<SendCodeBean>() {
            @Override
            public void onSuccess(SendCodeBean data) {
                // This runs inside the Retrofit response callback, after the model has checked the
                // body for code 0.
                registerView.onRegisterByPhone(data);
            }

            @Override
            public void onFail(Object o) {

            }
        });
    }

    /**
     * This is the same forwarding as registerByPhone for the WeChat variant, delivering a
     * LoginForCodeBean to onRegisterByWechat.
     */
    @Override
    public void registerByWechat(LoadingListener loadingListener, String nickName, String sex, int age, String customerPhoto, String photo, int affectiveStatus, String nativePlace, int appearPlace, int isDate, String inviteCode, String registrationId, String weixin, String phoneType, String phoneImei, String sign) {
        registerModel.registerByWechat(loadingListener, nickName, sex, age, customerPhoto, photo, affectiveStatus, nativePlace, appearPlace, isDate, inviteCode, registrationId, weixin, phoneType, phoneImei, sign, new CallbackListener<LoginForCodeBean>() {
            @Override
            public void onSuccess(LoginForCodeBean data) {
                registerView.onRegisterByWechat(data);
            }

            @Override
            public void onFail(Object o) {

            }
        });

    }
}
