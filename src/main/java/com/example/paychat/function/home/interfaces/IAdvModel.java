package com.example.paychat.function.home.interfaces;

import com.example.paychat.bean.ADListBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * Loads the ad list for a module string and reports it through the callback.
 */
public interface IAdvModel {
    void getAdv(LoadingListener loadingListener, String module, CallbackListener<ADListBean> callbackListener);
}
