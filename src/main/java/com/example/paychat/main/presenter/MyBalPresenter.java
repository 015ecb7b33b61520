/*
 * Forwards a balance request to a MyBalModel that the presenter creates itself, and passes a
 * successful Balance to the view as getBal. Failures end in an empty onFail, so the view gets no
 * call.
 */
package com.example.paychat.main.presenter;

import com.example.paychat.bean.Balance;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IMyBalModel;
import com.example.paychat.main.interfaces.IMyBalPresenter;
import com.example.paychat.main.interfaces.IMyBalView;
import com.example.paychat.main.model.MyBalModel;

/**
 * 余额 presenter层
 */
public class MyBalPresenter implements IMyBalPresenter {
    private IMyBalView myBalView;
    private IMyBalModel myBalModel;

    public MyBalPresenter(IMyBalView myBalView) {
        this.myBalView = myBalView;
        myBalModel = new MyBalModel();
    }

    @Override
    public void getMyBal(LoadingListener loadingListener) {
        myBalModel.getMyBal(loadingListener, new CallbackListener<Balance>() {
            @Override
            public void onSuccess(Balance balance) {
                myBalView.getBal(balance);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
