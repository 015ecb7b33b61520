/*
 * Presenter form of the three list fetches; each takes paging values and no callback.
 */
package com.example.paychat.function.love.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface ILoveListPresenter {
    //获取交友贴列表
    public void getLoveList(LoadingListener loadingListener, int page, int pageSize);

    //获取成功交友列表
    public void getSuccessLoveList(LoadingListener loadingListener, int page, int pageSize);

    //获取我的交友贴列表
    public void getMyLoveList(LoadingListener loadingListener, int page, int pageSize);
}
