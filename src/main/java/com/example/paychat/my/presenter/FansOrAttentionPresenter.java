/*
 * Connects the list view to the model by forwarding each request with a callback that hands the
 * result to the view's getList. The presenter builds its own FansOrAttentionModel, so it needs
 * only the view. It keeps no paging state: page and pageSize pass straight through.
 */
package com.example.paychat.my.presenter;

import com.example.paychat.bean.FansOrAttentionList;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.my.interfaces.IFansOrAttentionModel;
import com.example.paychat.my.interfaces.IFansOrAttentionPresenter;
import com.example.paychat.my.interfaces.IFansOrAttentionView;
import com.example.paychat.my.model.FansOrAttentionModel;

import java.util.List;

public class FansOrAttentionPresenter implements IFansOrAttentionPresenter {
    private IFansOrAttentionModel fansOrAttentionModel;
    private IFansOrAttentionView fansOrAttentionView;

    /**
     * The view reference is held for the presenter's lifetime and is called back when each
     * asynchronous request completes.
     */
    public FansOrAttentionPresenter(IFansOrAttentionView fansOrAttentionView) {
        this.fansOrAttentionView = fansOrAttentionView;
        this.fansOrAttentionModel = new FansOrAttentionModel();
    }

    public void getFansList(LoadingListener loadingListener, String customerId, int page, int pageSize) {
        fansOrAttentionModel.getFansList(loadingListener, customerId, page, pageSize, new CallbackListener<List<FansOrAttentionList>>() {
            @Override
            public void onSuccess(List<FansOrAttentionList> data) {
                // data is passed on as is, so a successful reply whose data is null reaches the
                // view the same way a failure does.
                fansOrAttentionView.getList(data);
            }

            // A failed request gives the view null, so that it ends its refresh or load more.
            @Override
            public void onFail(Object data) {
                fansOrAttentionView.getList(null);
            }
        });
    }

    /**
     * Same relay as getFansList, but for the following list.
     */
    public void getAttentionList(LoadingListener loadingListener, String customerId, int page, int pageSize) {
        fansOrAttentionModel.getAttentionList(loadingListener, customerId, page, pageSize, new CallbackListener<List<FansOrAttentionList>>() {
            @Override
            public void onSuccess(List<FansOrAttentionList> data) {
                fansOrAttentionView.getList(data);
            }

            @Override
            public void onFail(Object data) {
                fansOrAttentionView.getList(null);
            }
        });
    }
}
