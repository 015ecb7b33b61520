/*
 * The balance request a view starts, passing its loading listener along.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * 余额 presenter层接口
 */
public interface IMyBalPresenter {
    void getMyBal(LoadingListener loadingListener);
}
