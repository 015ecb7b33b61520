/*
 * Declares the coupon page request that the view asks the presenter for.
 */
package com.example.paychat.function.coupon.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface ICouponPresenter {
    void getMyCouponList(LoadingListener loadingListener, int page, int pageSize, int isUse);
}
