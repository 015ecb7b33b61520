package com.example.paychat.function.home.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * Requests ads for one module. The result goes to IAdvView.
 */
public interface IAdvPresenter {
    void getAdv(LoadingListener loadingListener, String module);
}
