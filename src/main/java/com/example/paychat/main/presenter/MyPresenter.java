/*
 * Passes three requests from the "my" view to a MyModel the presenter builds itself: daily
 * sign-in, the user's own info by customerId, and another user's info. Each success calls a
 * different view method (signSuccess, getMyInfo or getUserInfo). Every failure ends in an empty
 * onFail, so the view hears nothing then.
 */
package com.example.paychat.main.presenter;

import com.example.paychat.bean.UserInfoBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IMyModel;
import com.example.paychat.main.interfaces.IMyPresenter;
import com.example.paychat.main.interfaces.IMyView;
import com.example.paychat.main.model.MyModel;

/**
 * 我的模块 presenter层
 */
public class MyPresenter implements IMyPresenter {
    private IMyView myView;
    private IMyModel myModel;

    public MyPresenter(IMyView myView) {
        this.myView = myView;
        myModel = new MyModel();
    }

    @Override
    public void signEveryDay(LoadingListener loadingListener) {
        // Raw CallbackListener: the sign-in result object is dropped, and only the fact of success
        // reaches the view.
        myModel.signEveryDay(loadingListener, new CallbackListener() {
            @Override
            public void onSuccess(Object o) {
                myView.signSuccess();
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }

    @Override
    public void findMyInfo(LoadingListener loadingListener, String customerId) {
        myModel.findMyInfo(loadingListener, customerId, new CallbackListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                myView.getMyInfo(userInfoBean);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }

    /**
     * Calls a different model method and view callback than findMyInfo, so a view can tell its own
     * profile from another user's by which callback fires.
     */
    @Override
    public void findUserInfo(LoadingListener loadingListener, String nickName) {
        // 调用处传入的是用户id，按用户id查询资料
        myModel.findPersonalInfo(loadingListener, nickName, new CallbackListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                myView.getUserInfo(userInfoBean);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
