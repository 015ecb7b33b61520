package com.example.paychat.function.love.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * Mirrors ILovePostModel minus the callback.
 */
public interface ILovePostPresenter {
    //发布交友贴
    public void postLove(LoadingListener loadingListener, int type, String content, String photoAlbum, String province, String city);

    //回复交友贴
    public void replyLove(LoadingListener loadingListener, String lovePostId, String customerId, String content, String photoAlbum, String province, String city);
}
