/*
 * Presenter entry point that starts an event purchase for a payment type.
 */
package com.example.paychat.function.events.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IEventPayPresenter {
    void buyEvent(LoadingListener loadingListener, int payType);
}
