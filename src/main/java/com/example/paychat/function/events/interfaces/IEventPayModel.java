/*
 * Contract for starting an event video purchase, with one method per payment channel; each takes a
 * callback typed to PaymentMethod.
 */
package com.example.paychat.function.events.interfaces;

import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.payment.bean.PaymentMethod;

public interface IEventPayModel {
    void buyVideoEventByAlipay(LoadingListener loadingListener, CallbackListener<PaymentMethod> callbackListener);

    void buyVideoEventByWeChat(LoadingListener loadingListener, CallbackListener<PaymentMethod> callbackListener);
}
