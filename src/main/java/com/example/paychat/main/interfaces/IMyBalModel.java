/*
 * Fetches the user's balance, reporting loading through the listener and delivering the Balance
 * through the callback.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.bean.Balance;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 余额 model层接口
 */
public interface IMyBalModel {
    void getMyBal(LoadingListener loadingListener, CallbackListener<Balance> callbackListener);
}
