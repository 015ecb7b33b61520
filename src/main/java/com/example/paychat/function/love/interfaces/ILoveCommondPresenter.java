/*
 * Defines the same three operations as the model, minus the callback; the post id is named loveId
 * here but postId in the model.
 */
package com.example.paychat.function.love.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface ILoveCommondPresenter {
    //删除自己的交友贴
    public void deleteLove(LoadingListener loadingListener, String loveId);

    //删除自己的回复贴
    public void deleteReply(LoadingListener loadingListener, String replyId);

    //踢单
    public void createLove(LoadingListener loadingListener, String loveId, String replyId);
}
