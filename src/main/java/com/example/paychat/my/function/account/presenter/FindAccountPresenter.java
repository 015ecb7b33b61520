/*
 * Connects the recovery screen to FindAccountModel. Each call is forwarded with a callback that,
 * on success, tells the view which step finished. Failures are handled inside the model by toasts,
 * so the empty onFail handlers leave the view unchanged.
 */
package com.example.paychat.my.function.account.presenter;

import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.my.function.account.interfaces.IFindAccountModel;
import com.example.paychat.my.function.account.interfaces.IFindAccountPresenter;
import com.example.paychat.my.function.account.interfaces.IFindAccountView;
import com.example.paychat.my.function.account.model.FindAccountModel;

/**
 * 找回账号 presenter层
 */
public class FindAccountPresenter implements IFindAccountPresenter {
    private IFindAccountView findAccountView;
    private IFindAccountModel findAccountModel;

    public FindAccountPresenter(IFindAccountView findAccountView) {
        this.findAccountView = findAccountView;
        // The model is created here rather than passed in, so each presenter owns its own
        // FindAccountModel.
        findAccountModel = new FindAccountModel();
    }

    @Override
    public void retrieveSendCode(LoadingListener loadingListener, String mobile) {
        findAccountModel.retrieveSendCode(loadingListener, mobile, new CallbackListener<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Reached only after the server replied with code 0.
                findAccountView.onRetrieveSendCode();
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }

    @Override
    public void changeNewWechatId(LoadingListener loadingListener, String mobile, String code, String weixin) {
        findAccountModel.changeNewWechatId(loadingListener, mobile, code, weixin, new CallbackListener<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The view hears only of success; a rejected code shows the server message from
                // the model and does not arrive here.
                findAccountView.onChangeNewWechatId();
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
