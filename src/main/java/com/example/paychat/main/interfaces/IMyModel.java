/*
 * Model-layer contract for the "my" section: daily sign-in and two user-info lookups by customer
 * id. Each reports progress through a LoadingListener and results through a CallbackListener.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.bean.UserInfoBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 我的模块 model层接口
 */
public interface IMyModel {
    /**
     * 每日签到
     *
     * @param loadingListener loading窗口
     * @param callbackListener 成功之后的回调
     */
    void signEveryDay(LoadingListener loadingListener, CallbackListener callbackListener);
    void findMyInfo(LoadingListener loadingListener, String customerId, CallbackListener<UserInfoBean> callbackListener);
    void findPersonalInfo(LoadingListener loadingListener, String customerId, CallbackListener<UserInfoBean> callbackListener);
}
