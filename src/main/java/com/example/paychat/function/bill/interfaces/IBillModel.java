package com.example.paychat.function.bill.interfaces;

import com.example.paychat.bean.Bill;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * Shows loading through loadingListener, then fetches one page of bills of the given type.
 * callbackListener gets the list only when the result code is zero, and onFail otherwise.
 */
public interface IBillModel {
    void getBill(LoadingListener loadingListener,int type, int page, int pageSize, CallbackListener<List<Bill>> callbackListener);
}
