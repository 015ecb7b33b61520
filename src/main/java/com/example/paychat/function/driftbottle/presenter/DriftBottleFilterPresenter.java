/*
 * Fetches the filter pricing list and buys a pricing plan through a model created in the
 * constructor. Each model success becomes one call on the view given at construction, which is the
 * sole receiver of results. Only success listeners are supplied to the model.
 */
package com.example.paychat.function.driftbottle.presenter;

import com.example.paychat.bean.DriftingBottleFilterPrice;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleFilterModel;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleFilterPresenter;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleFilterView;
import com.example.paychat.function.driftbottle.model.DriftBottleFilterModel;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * @描述 漂流瓶过滤器业务逻辑层
 */
public class DriftBottleFilterPresenter implements IDriftBottleFilterPresenter {

    private IDriftBottleFilterModel driftBottleFilterModel;

    private IDriftBottleFilterView driftBottleFilterView;

    public DriftBottleFilterPresenter(IDriftBottleFilterView driftBottleFilterView) {
        this.driftBottleFilterView = driftBottleFilterView;
        driftBottleFilterModel = new DriftBottleFilterModel();
    }

    @Override
    public void getDriftingBottleFilterPricingList(LoadingListener loadingListener) {
        driftBottleFilterModel.getDriftingBottleFilterPricingList(loadingListener, new CallbackSuccessListener<List<DriftingBottleFilterPrice>>() {
            @Override
            public void onSuccess(List<DriftingBottleFilterPrice> list) {
                // The list goes to the view as the model delivered it; the view copies its items
                // into the list its adapter already holds.
                driftBottleFilterView.getDriftingBottleFilterPricingList(list);
            }
        });
    }

    @Override
    public void buy(LoadingListener loadingListener, int pricingId) {
        // The raw listener type ignores the returned data; only the fact that the purchase
        // succeeded reaches the view, through onBuySuccess.
        driftBottleFilterModel.buy(loadingListener, pricingId, new CallbackSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                driftBottleFilterView.onBuySuccess();
            }
        });
    }
}
