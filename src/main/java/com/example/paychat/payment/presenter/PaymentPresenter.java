/*
 * Forwards each order request from the view to a model that the presenter creates itself. When the
 * model succeeds, the returned PaymentMethod goes straight to the view's goToPay, so the view is
 * called only on success.
 */
package com.example.paychat.payment.presenter;

import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.payment.bean.PaymentMethod;
import com.example.paychat.payment.interfaces.IPaymentModel;
import com.example.paychat.payment.interfaces.IPaymentPresenter;
import com.example.paychat.payment.interfaces.IPaymentView;
import com.example.paychat.payment.model.PaymentModel;

/**
 * 充值支付 presenter层
 */
public class PaymentPresenter implements IPaymentPresenter {
    private IPaymentView paymentView;
    private IPaymentModel paymentModel;

    public PaymentPresenter(IPaymentView paymentView) {
        this.paymentView = paymentView;
        // The model is built here rather than passed in, so each presenter owns its own
        // PaymentModel.
        paymentModel = new PaymentModel();
    }

    @Override
    public void alipay(LoadingListener loadingListener, int id) {
        // The presenter never uses the loading listener itself; it only passes it along with the
        // price id.
        paymentModel.alipay(loadingListener, id, new CallbackListener<PaymentMethod>() {
            @Override
            public void onSuccess(PaymentMethod paymentMethod) {
                paymentView.goToPay(paymentMethod);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }

    @Override
    public void wechat(LoadingListener loadingListener, int id) {
        // Same flow as alipay, through the model's wechat request.
        paymentModel.wechat(loadingListener, id, new CallbackListener<PaymentMethod>() {
            @Override
            public void onSuccess(PaymentMethod paymentMethod) {
                paymentView.goToPay(paymentMethod);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
