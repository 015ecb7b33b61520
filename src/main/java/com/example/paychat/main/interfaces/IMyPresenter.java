/*
 * Presenter contract for the "my" section: daily sign-in, own info by customer id, and a user
 * lookup by nickname.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IMyPresenter {
    /**
     * 每日签到
     *
     * @param loadingListener loading窗口
     */
    void signEveryDay(LoadingListener loadingListener);
    void findMyInfo(LoadingListener loadingListener, String customerId);
    void findUserInfo(LoadingListener loadingListener, String nickName);
}
