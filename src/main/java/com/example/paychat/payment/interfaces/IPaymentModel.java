package com.example.paychat.payment.interfaces;

import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.payment.bean.PaymentMethod;

/**
 * 充值支付 model层接口
 */
public interface IPaymentModel {
    /**
     * 支付宝充值申请
     *
     * @param id 充值价格id
     */
    void alipay(LoadingListener loadingListener, int id, CallbackListener<PaymentMethod> callbackListener);

    /**
     * 微信充值申请
     *
     * @param id 充值价格id
     */
    void wechat(LoadingListener loadingListener, int id, CallbackListener<PaymentMethod> callbackListener);
}
