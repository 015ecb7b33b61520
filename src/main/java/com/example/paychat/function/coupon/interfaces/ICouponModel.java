package com.example.paychat.function.coupon.interfaces;

import com.example.paychat.bean.Coupon;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * Loads one page of the current user's coupons. The listener receives the list only when the
 * request succeeds, and onFail otherwise.
 */
public interface ICouponModel {
    /**
     * isUse is the filter MyCouponActivity sets to 0, 1 or 2 for its three tabs.
     */
    void getMyCouponList(LoadingListener loadingListener, int page, int pageSize, int isUse, CallbackListener<List<Coupon>> listener);
}
