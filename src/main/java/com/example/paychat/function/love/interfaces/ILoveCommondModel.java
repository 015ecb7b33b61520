/*
 * Model operations on love posts and replies: each takes a loading listener and ids and reports
 * through a callback.
 */
package com.example.paychat.function.love.interfaces;

import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * The callbacks are raw-typed, so no result type is fixed here.
 */
public interface ILoveCommondModel {
    //删除自己的交友贴
    public void deleteLove(LoadingListener loadingListener, String postId, CallbackListener callbackListener);

    //删除自己的回复贴
    public void deleteReply(LoadingListener loadingListener, String replyId, CallbackListener callbackListener);

    //踢单
    public void createLove(LoadingListener loadingListener, String loveId, String replyId, CallbackListener callbackListener);
}
