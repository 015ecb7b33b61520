/*
 * Presenter entry point that starts an upgrade check.
 */
package com.example.paychat.function.update.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IUpdatePresenter {

    void checkUpdate(LoadingListener loadingListener);

}
