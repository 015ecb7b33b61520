package com.example.paychat.payment.interfaces;

import com.example.paychat.payment.bean.PaymentMethod;

/**
 * 充值支付 view层接口
 */
public interface IPaymentView {
    /**
     * 拿到支付参数后去支付（type 0 支付宝，1 微信）
     */
    void goToPay(PaymentMethod payment);
}
