/*
 * Presenter form of the three calls, keyed by loveId with no callbacks; comments are paged by page
 * and pageSize.
 */
package com.example.paychat.function.love.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface ISuccessLovePresenter {
    //获取成功交友详情
    public void getDetail(LoadingListener loadingListener, String loveId);

    //获取成功交友评论
    public void getComment(LoadingListener loadingListener, String loveId, int page, int pageSize);

    //评论成功交友
    public void sendComment(LoadingListener loadingListener, String loveId, String text);
}
