package com.example.paychat.function.coupon.interfaces;

import com.example.paychat.bean.Coupon;

import java.util.List;

/**
 * Called once per fetched page with that page's items, or with null when the page failed. The
 * activity appends them rather than replacing its list.
 */
public interface ICouponView {
    void getMyCouponList(List<Coupon> data);
}
