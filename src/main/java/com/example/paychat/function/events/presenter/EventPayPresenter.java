/*
 * Starts a video-event purchase through one of two payment channels, chosen by an int mode, using
 * the EventPayModel this presenter creates for itself. When the model reports success, the
 * presenter passes the PaymentMethod it receives to the view's onPay. The LoadingListener goes to
 * the model unchanged, so the model decides when loading is shown.
 */
package com.example.paychat.function.events.presenter;

import com.example.paychat.function.events.interfaces.IEventPayModel;
import com.example.paychat.function.events.interfaces.IEventPayPresenter;
import com.example.paychat.function.events.interfaces.IEventPayView;
import com.example.paychat.function.events.model.EventPayModel;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.payment.bean.PaymentMethod;

public class EventPayPresenter implements IEventPayPresenter {
    private IEventPayView eventPayView;
    private IEventPayModel eventPayModel;

    public EventPayPresenter(IEventPayView eventPayView) {
        this.eventPayView = eventPayView;
        // The model is built here rather than injected, so each presenter owns its own
        // EventPayModel.
        this.eventPayModel = new EventPayModel();
    }

    @Override
    public void buyEvent(LoadingListener loadingListener, int payMode) {
        // payMode 0 pays through Alipay and 1 through WeChat; any other value matches no case and
        // no request is made.
        switch (payMode) {
            case 0:
                // Both branches forward the result the same way; only the model method differs.
                eventPayModel.buyVideoEventByAlipay(loadingListener, new CallbackSuccessListener<PaymentMethod>() {
                    @Override
                    public void onSuccess(PaymentMethod paymentMethod) {
                        eventPayView.onPay(paymentMethod);
                    }
                });
                break;
            case 1:
                eventPayModel.buyVideoEventByWeChat(loadingListener, new CallbackSuccessListener<PaymentMethod>() {
                    @Override
                    public void onSuccess(PaymentMethod paymentMethod) {
                        eventPayView.onPay(paymentMethod);
                    }
                });
                break;
        }
    }
}
