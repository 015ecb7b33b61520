package com.example.paychat.function.coupon.presenter;

import com.example.paychat.bean.Coupon;
import com.example.paychat.function.coupon.interfaces.ICouponModel;
import com.example.paychat.function.coupon.interfaces.ICouponPresenter;
import com.example.paychat.function.coupon.interfaces.ICouponView;
import com.example.paychat.function.coupon.model.CouponModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * Links the view to a CouponModel it creates itself, and keeps the view for its own lifetime.
 */
public class CouponPresenter implements ICouponPresenter {
    private ICouponModel couponModel;
    private ICouponView couponView;
    /**
     * The number of the latest request: an answer to an earlier one (asked before a tab switch or
     * a refresh) is dropped.
     */
    private int latest;

    public CouponPresenter(ICouponView view) {
        this.couponView = view;
        couponModel = new CouponModel();
    }

    @Override
    public void getMyCouponList(LoadingListener loadingListener, int page, int pageSize, int isUse) {
        // Only the pages of the latest request reach the view.
        final int request = ++latest;
        couponModel.getMyCouponList(loadingListener, page, pageSize, isUse, new CallbackListener<List<Coupon>>() {
            @Override
            public void onSuccess(List<Coupon> data) {
                if (request == latest) {
                    couponView.getMyCouponList(data);
                }
            }

            // CouponModel reports errors by toast; a failed page reaches the view as null, to end
            // its refresh.
            @Override
            public void onFail(Object msg) {
                if (request == latest) {
                    couponView.getMyCouponList(null);
                }
            }
        });
    }
}
