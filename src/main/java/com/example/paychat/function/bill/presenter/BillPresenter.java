/*
 * Bridges the bill view to a BillModel that the presenter creates itself, turning the model's
 * success and failure callbacks into a single view call. A success hands the page list through
 * unchanged. Any failure, whatever its argument, becomes getData(null), which the view uses to end
 * its refresh and roll back its page.
 */
package com.example.paychat.function.bill.presenter;

import com.example.paychat.bean.Bill;
import com.example.paychat.function.bill.interfaces.IBillModel;
import com.example.paychat.function.bill.interfaces.IBillPresenter;
import com.example.paychat.function.bill.interfaces.IBillView;
import com.example.paychat.function.bill.model.BillModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

public class BillPresenter implements IBillPresenter {
    private IBillView iBillView;
    private IBillModel iBillModel;

    /**
     * The model is created here rather than passed in, so every presenter owns its own BillModel.
     */
    public BillPresenter(IBillView iBillView) {
        this.iBillView = iBillView;
        this.iBillModel = new BillModel();
    }

    @Override
    public void getBill(LoadingListener loadingListener,int type, int page, int pageSize) {
        // The model shows errors as toasts; a failed page reaches the view as null, to end its
        // refresh.
        iBillModel.getBill(loadingListener,type, page, pageSize, new CallbackListener<List<Bill>>() {
            @Override
            public void onSuccess(List<Bill> result) {
                iBillView.getData(result);
            }

            @Override
            public void onFail(Object obj) {
                // The failure argument is dropped; the view only learns that this page failed.
                iBillView.getData(null);
            }
        });
    }
}
