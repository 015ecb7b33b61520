/*
 * Requests the ad list for a given type through AdvModel and passes a successful ADListBean to the
 * view, with the caller's LoadingListener reaching the model unchanged.
 */
package com.example.paychat.function.home.presenter;

import com.example.paychat.bean.ADListBean;
import com.example.paychat.function.home.interfaces.IAdvModel;
import com.example.paychat.function.home.interfaces.IAdvPresenter;
import com.example.paychat.function.home.interfaces.IAdvView;
import com.example.paychat.function.home.model.AdvModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

public class AdvPresenter implements IAdvPresenter {
    private IAdvView advView;

    private IAdvModel advModel;

    public AdvPresenter(IAdvView advView){
        this.advView = advView;

        advModel = new AdvModel();
    }

    @Override
    public void getAdv(LoadingListener loadingListener, String type) {
        // Only onSuccess calls advView; onFail does nothing, so the view hears only of successful
        // replies.
        advModel.getAdv(loadingListener, type, new CallbackListener<ADListBean>() {
            @Override
            public void onSuccess(ADListBean aDListBean) {
                advView.getAdv(aDListBean);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
