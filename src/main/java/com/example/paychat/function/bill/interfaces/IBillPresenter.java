/*
 * Asks for one page of bills of a given type, reporting progress through loadingListener.
 */
package com.example.paychat.function.bill.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IBillPresenter {
    void getBill(LoadingListener loadingListener,int type, int page, int pageSize);
}
