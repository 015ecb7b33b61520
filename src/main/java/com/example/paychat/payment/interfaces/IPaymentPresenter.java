/*
 * Entry points the payment view calls to request an order for a price id on either channel.
 */
package com.example.paychat.payment.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * 充值支付 presenter层接口
 */
public interface IPaymentPresenter {
    void alipay(LoadingListener loadingListener, int id);

    void wechat(LoadingListener loadingListener, int id);
}
