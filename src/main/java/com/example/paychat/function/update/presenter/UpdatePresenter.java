/*
 * Presenter side of the update check. It creates its own UpdateModel at construction and passes
 * each checkUpdate call through, together with the caller's LoadingListener and a listener for the
 * UpdateData result.
 */
package com.example.paychat.function.update.presenter;

import com.example.paychat.bean.UpdateData;
import com.example.paychat.function.update.interfaces.IUpdateModel;
import com.example.paychat.function.update.interfaces.IUpdatePresenter;
import com.example.paychat.function.update.model.UpdateModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

public class UpdatePresenter implements IUpdatePresenter {


    private IUpdateModel updateModel;

    public UpdatePresenter() {
        updateModel=new UpdateModel();
    }

    @Override
    public void checkUpdate(LoadingListener loadingListener) {
        // The LoadingListener must give a usable context, because the model uses it both to build
        // the request and to show any dialog or toast.
        updateModel.checkUpdate(loadingListener, new CallbackListener<UpdateData>() {
            @Override
            public void onSuccess(UpdateData data) {

            }

            @Override
            public void onFail(Object data) {

            }
        });
    }
}
