package com.example.paychat.function.love.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * Mirrors ILovePostModel minus the callback, and keeps the same int/String type split.
 */
public interface ILovePostPresenter {
    //发布交友贴
    public void postLove(LoadingListener loadingListener, int type, String content, String title, String coverIds, String productIds);

    //回复交友贴
    public void replyLove(LoadingListener loadingListener, String type, String loveId, String replyId, String content, String coverIds, String productIds);
}
