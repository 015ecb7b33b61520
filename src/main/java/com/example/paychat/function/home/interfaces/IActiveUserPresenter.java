/*
 * Presenter entry for loading an active-user page; it takes no callback.
 */
package com.example.paychat.function.home.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IActiveUserPresenter {
    void getActiveUserList(LoadingListener loadingListener, int pageIndex, int pageSize, int sex);
}
