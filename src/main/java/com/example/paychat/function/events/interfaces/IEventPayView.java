/*
 * View callback that receives the PaymentMethod returned by a purchase.
 */
package com.example.paychat.function.events.interfaces;

import com.example.paychat.payment.bean.PaymentMethod;

public interface IEventPayView {
    void onPay(PaymentMethod paymentMethod);
}
